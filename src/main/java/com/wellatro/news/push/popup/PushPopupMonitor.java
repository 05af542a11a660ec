package com.wellatro.news.push.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.data.PushData;
import com.wellatro.news.push.YdPushUtil;

/**
 * Pops up a push that came while the app was in front. The push waits until a screen that allows
 * popups (PushPopupEnable) is resumed and is then shown there as a news bar at the bottom; screens
 * marked PushPopupSavingEnable keep it waiting, any other screen drops it. A push that was opened
 * from the notification is not popped up.
 */
public class PushPopupMonitor {
    /** The source of a screen opened from a push, as for the notification. */
    private static final int PUSH_SOURCE = 1;
    private static final PushPopupMonitor sInstance = new PushPopupMonitor();

    private PushData pendingPush;
    private NaviBottomNewsPopupView popupView;

    public static PushPopupMonitor getInstance() {
        return sInstance;
    }

    public synchronized void onPushMessageArrived(PushData pushData) {
        if (pushData != null && YdPushUtil.isSupportPushPopup(pushData)) {
            pendingPush = pushData;
        }
    }

    public synchronized void onPushMessageClicked(PushData pushData) {
        if (pendingPush == pushData || (pushData != null && pendingPush != null && pushData.rid != null
                && pushData.rid.equals(pendingPush.rid))) {
            pendingPush = null;
        }
    }

    public void onResume(Activity activity) {
        PushData pushData;
        synchronized (this) {
            if (pendingPush == null || activity instanceof PushPopupSavingEnable) {
                return;
            }
            pushData = pendingPush;
            pendingPush = null;
        }
        if (activity instanceof PushPopupEnable && !activity.isFinishing()) {
            show(activity, pushData);
        }
    }

    private void show(final Activity activity, final PushData pushData) {
        dismiss();
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final NaviBottomNewsPopupView view = new NaviBottomNewsPopupView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        view.setLayoutParams(layoutParams);
        view.setPurpose(2);
        view.setContent(pushData.title != null ? pushData.title : pushData.desc, pushData.img_url,
                new NaviBottomNewsPopupView.ActionListener() {
                    @Override
                    public void onClose() {
                        dismiss();
                    }

                    @Override
                    public void onClick() {
                        dismiss();
                        Intent intent = YdPushUtil.getLaunchIntent(activity, pushData, PUSH_SOURCE);
                        if (intent != null && !activity.isFinishing()) {
                            activity.startActivity(intent);
                        }
                    }
                });
        decorView.addView(view);
        popupView = view;
    }

    private void dismiss() {
        if (popupView != null && popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        popupView = null;
    }
}
