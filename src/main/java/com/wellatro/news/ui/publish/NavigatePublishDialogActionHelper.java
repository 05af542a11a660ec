/*
 * Shows the bottom publish menu as a PopupWindow over the calling activity and dims that activity
 * while it is open. showMenuWindow checks the context and account, picks a layout, builds the
 * window and dims it through showAlpha. Dismissing the window by any route restores full opacity
 * through its dismiss listener. initWidgets wires the cancel button to dismiss.
 */
package com.wellatro.news.ui.publish;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.publish.view.PublishDialogView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class NavigatePublishDialogActionHelper {
    public static void showMenuWindow(Context context, View anchor, boolean isInDetailPage, boolean isTopActivity, int pageId) {
        // A non-Activity context returns silently, because the dimming works on an activity's
        // window.
        if (!(context instanceof Activity)) {
            return;
        }
        if (!GlobalDataCache.getInstance().hasAccount()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.no_author_account), false);
            return;
        }
        final Activity act = (Activity) context;
        ViewGroup menuView;
        // The share layout is used on detail pages or when isTopActivity is set; otherwise the
        // plain publish layout is used.
        if (isInDetailPage || isTopActivity) {
            menuView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_publish_share, null, false);
        } else {
            menuView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_publish, null, false);
        }
        PublishDialogView publishDialogView = (PublishDialogView) menuView.findViewById(R.id.publish_view);
        publishDialogView.setData(isTopActivity, pageId);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow window = new PopupWindow(menuView,
                ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        // Tapping any menu item closes the popup, which also restores the dim through the dismiss
        // listener.
        publishDialogView.setItemClickListener(() -> window.dismiss());
        TypedValue outValue = new TypedValue();
        // The background drawable comes from the theme's popupWindowBackground attribute, so it
        // follows the active theme.
        context.getTheme().resolveAttribute(R.attr.popupWindowBackground, outValue, true);
        window.setBackgroundDrawable(context.getDrawable(outValue.resourceId));
        window.setOutsideTouchable(true);
        // With a background set, focusable plus outside-touchable lets a tap outside or the back
        // key dismiss the popup.
        window.setFocusable(true);
        showAlpha(act, 0.2f);
        initWidgets(context, window, act, menuView, isInDetailPage, isTopActivity, pageId);
        window.setAnimationStyle(R.style.popwindow_anim_style);
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        window.setOnDismissListener(() -> {
            showAlpha(act, 1.0f);
        });
    }

    public static void showMenuWindow(Context context, View anchor, boolean isTopActivity, int pageId) {
        // Accounts whose isWeMedia is false are passed as isInDetailPage, so they get the share
        // layout.
        showMenuWindow(context, anchor, !ApiServiceManager.get(AccountApiService.class).getAccount().isWeMedia(), isTopActivity, pageId);
    }

    /**
     * Sets the alpha of the whole activity window: 0.2 dims it behind the popup and 1.0 restores
     * it.
     */
    public static void showAlpha(Activity act, float alpha) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = alpha;
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        act.getWindow().setAttributes(lp);
    }

    public static void initWidgets(final Context context, final PopupWindow mWindow, final Activity act, ViewGroup menuView,
                                   boolean isInDetailPage, boolean isTopActivity, int pageId) {
        // A null window leaves the cancel button unwired.
        if (mWindow == null) {
            return;
        }
        menuView.findViewById(R.id.cancel_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                showAlpha(act, 1.0f);
            }
        });
    }
}
