/*
 * Hosts a share bottom sheet in a transparent activity with no animations, which can be started
 * from any context. share() stores the plugin type in a static field and launches the activity
 * with the bundle as extras. Once the window is attached, the sheet is built from the "cardtype"
 * extra and shown on the UI thread. The sheet's dismiss listener sets dialogDismiss, and focus
 * changes check that flag after a delay so the page closes once the sheet is gone. onDestroy
 * dismisses the sheet if the page goes away first.
 */
package com.wellatro.news.ui.share;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.ZhiboShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.AppShareDataAdapter;
import com.wellatro.news.util.ContextUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareTransferActivity extends HipuBaseAppCompatActivity {
    public static final int UNKNOWN = 0;
    public static final int NEWS_ZHIBO = 1;
    public static final int IMAGETXT_ZHiBO = 3;
    private static int sType;

    // 分享框消失时置为 true
    private boolean dialogDismiss = false;
    public ShareFragment shareFragment;
    public int page = 0;
    public int cardType = 0;
    public static void share(@Nullable Bundle bundle, @PluginType int type) {
        Context context = ContextUtil.getContext();
        Intent intent = new Intent(context, ShareTransferActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        sType = type;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No window animation, no transition and a transparent background keep the host page out
        // of sight, so only the sheet appears.
        getWindow().setWindowAnimations(0);
        overridePendingTransition(0, 0);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.activity_share_transfer);
        // When the extra is missing the value is 0, which falls to the default branch with the
        // app-wide share adapter and card type 0.
        cardType = getIntent().getIntExtra("cardtype",0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so the sheet is shown after the current attach callback returns, reading the
        // extras from the launching intent.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                startShare(getIntent().getExtras());
            }
        });
    }

    private void startShare(@Nullable Bundle bundle) {
        // With no extras no sheet is shown and dialogDismiss stays false, so the focus check never
        // finishes the page.
        if (bundle == null) return;
        showShareWindow(bundle, 0);
    }

    private void showShareWindow(Bundle bundle, int index) {
        // Only index 0 builds a sheet, and startShare always passes 0.
        if (index == 0) {
            switch (cardType){
                // Card type 1 uses the live adapter with card type 1050; IMAGETXT_ZHiBO (3) uses
                // the same adapter but sets no card type.
                case 1:
                    shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().
                            shareDataAdapter(new ZhiboShareDataAdapter(bundle)).
                            cardType(1050));
                    break;
                case IMAGETXT_ZHiBO:
                    shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().
                            shareDataAdapter(new ZhiboShareDataAdapter(bundle)));
                    break;
                default:
                    shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().
                            shareDataAdapter(new AppShareDataAdapter()).cardType(0));
            }

            if (shareFragment != null) {
                // Reset before showing, so an earlier dismissal cannot close the page for this
                // sheet.
                dialogDismiss = false;
                shareFragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogDismiss = true;
                    }
                });
                shareFragment.show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    public boolean changeStatusBarTextColorBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The 200 ms delay gives the dismiss listener time to set dialogDismiss when focus returns
        // as the sheet closes. hasFocus is the value captured from this call, not the value at the
        // time the check runs.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (hasFocus && dialogDismiss) {//窗口获得焦点且分享框已消失时关闭当前页面
                    ShareTransferActivity.this.finish();
                    ShareTransferActivity.this.overridePendingTransition(0, 0);
                }
            }
        }, 200L);
    }

    @Override
    public void onDestroy() {
        // Closes the sheet together with the host page; the page's state is saved by now (onStop).
        if (shareFragment != null) {
            shareFragment.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @IntDef({UNKNOWN, NEWS_ZHIBO, IMAGETXT_ZHiBO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PluginType {

    }
}
