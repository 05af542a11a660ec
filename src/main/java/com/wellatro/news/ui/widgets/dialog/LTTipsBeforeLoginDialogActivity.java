/*
 * Activity styled as a dialog, shown before sign-in. It tells the active account's user, by
 * nickname, to log in again with a phone number. Close and cancel only finish it. The
 * change-account button first signs off through AppApiService and then finishes. Every finish
 * plays a slide-up/slide-down transition, and callers start the activity with launch.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.data.GlobalDataCache;

public class LTTipsBeforeLoginDialogActivity extends Activity implements View.OnClickListener {

    public ImageView ImageClose;
    public TextView tvContent, tvCancel, tvChangeAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lt_tips_before_sign_in);
        initView();
    }

    public final void initView() {
        ImageClose = findViewById(R.id.iv_close);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvChangeAccount = findViewById(R.id.tv_change_account);

        ImageClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvChangeAccount.setOnClickListener(this);

        // The nickname is formatted into R.string.ltTips. Html.fromHtml then parses the combined
        // string, so the appended sentence ("Please log in again with your phone number") renders
        // in #222222.
        String nickName = getString(R.string.ltTips, GlobalDataCache.getInstance().getActiveAccount().nickname);
        String color = "#222222";
        String tips = "请用手机号重新登录。";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(nickName).append("<font color=" + color + ">" + tips + "</font>");
        CharSequence info = Html.fromHtml(stringBuilder.toString());
        tvContent.setText(info);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                break;
            case R.id.tv_change_account:
                ApiServiceManager.get(AppApiService.class)
                        .doSignOff(view.getContext());
                break;
            default:
                // Clicks from any other view return without finishing.
                return;
        }
        finish();
    }


    /**
     * Overriding finish applies the transition to every exit path, including the system back key,
     * which also ends in finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_up_in
                , R.anim.slide_down_out);
    }


    public static void launch(Context context) {
        // A null context is ignored instead of starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LTTipsBeforeLoginDialogActivity.class);
        context.startActivity(intent);

    }
}
