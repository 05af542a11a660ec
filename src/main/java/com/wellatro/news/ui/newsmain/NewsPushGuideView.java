/*
 * Banner that asks the user to turn on push reminders and reports each time it is shown or
 * dismissed. setShow makes it visible, stores the show-expiry time in UserConfig, keeps the docId
 * and submits an exposure report. The open button can send the user to system notification
 * settings through GoNotificationListener and can switch on in-app push. Both buttons then hide
 * the banner with a dismissal report that depends on which one was tapped. Every report carries
 * mDocId, which is empty until setShow supplies one.
 */
package com.wellatro.news.ui.newsmain;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * Push开启引导
 *
 */
public class NewsPushGuideView extends YdConstraintLayout implements View.OnClickListener {

    public YdImageView closeView;
    public YdTextView openPushView;
    /**
     * Called only when system-level notifications are off, and called without a null check, so it
     * must be set before the open button is tapped.
     */
    public GoNotificationListener goNotificationListener;
    public String mDocId = "";

    public interface GoNotificationListener {
        void onGoNotification();
    }

    public NewsPushGuideView(Context context) {
        super(context);
        init();
    }

    public NewsPushGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsPushGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        ViewGroup.inflate(getContext(), R.layout.layout_push_guide_view, this);
        closeView = findViewById(R.id.guide_close_iv);
        openPushView = findViewById(R.id.guide_open_push_tv);
        closeView.setOnClickListener(this);
        openPushView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_open_push_tv:
                // The system-level check and the in-app check below are independent, so one tap
                // can trigger both the settings callback and enabling push.
                if (!YdPushUtil.isNotificationsEnabled()) {
                    goNotificationListener.onGoNotification();
                }
                if (!PushHelper.getInstance().isPushEnabled()) {
                    // Order: set the in-app flag, store it in UserConfig, rebind the token for the
                    // push type compared on the next line, resume the push service, then show a
                    // prompt. When push is already enabled, this whole block and its prompt are
                    // skipped.
                    PushHelper.getInstance().setPushEnabled(true);
                    UserConfig.getInstance().setEnablePush(true);
                    if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
                        new PushBindXiaomiTokenApi(null).dispatch();
                    }
                    PushHelper.getInstance().resumePushService();
                    CustomizedToastUtil.showPrompt("\u6210\u529f\u5f00\u542f\u63a8\u9001\u63d0\u9192", true);
                }
                // The same hide path as the close icon, but reported as an accept (1904) instead
                // of a close (1906).
                setGone(false);
                break;
            case R.id.guide_close_iv:
                setGone(true);
                break;
        }
    }

    /**
     * Records the expiry time every time the banner is shown, and stores docId before the exposure
     * report so that this report and the later dismissal report both carry it.
     */
    public void setShow(String docId) {
        setVisibility(VISIBLE);
        UserConfig.getInstance().setShowPushGuideExpiredTime();
        mDocId = docId;
        new Report.Builder(1905).card(6514).extraParams("type", "HotArticle").docId(mDocId).submit();
    }

    private void setGone(boolean isClose) {
        setVisibility(GONE);
        // Reported after the view is hidden, with the event code chosen by isClose and the docId
        // saved by setShow.
        new Report.Builder(isClose ? 1906 : 1904).card(6514).extraParams("type", "HotArticle").docId(mDocId).submit();
    }

    public void setGoNotificationListener(GoNotificationListener goNotificationListener) {
        this.goNotificationListener = goNotificationListener;
    }
}
