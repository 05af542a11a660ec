/*
 * A relay screen: after its window attaches, it opens the account service's light mobile-binding
 * flow with position UNKNOW. If binding succeeds, it submits report 3231 and calls
 * ZhiboCallback.sendComment("zhiboplug") before closing. A cancelled bind just closes it. The four
 * boolean overrides below all return false for the base activity's status-bar, translucency and
 * swipe-back hooks.
 */
package com.wellatro.news.replugin.transform;

import android.os.Bundle;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.replugin.export.ZhiboCallback;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.report.Report;

/**
 * 接收视频评论调用的弹轻登页中转Activity
 */
public class CommentTransferActivity extends HipuBaseAppCompatActivity {
    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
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
    public boolean changeStatusBarTextColorBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, but the binding flow is only launched later from
        // onAttachedToWindow.
        setContentView(2131558492);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting to the UI thread runs the launch after the current attach callback returns, not
        // inside it.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                startRealName(getIntent().getExtras());
            }
        });
    }

    private void startRealName(Bundle extras) {
        // Both callbacks end with finish(), so this screen closes whether binding succeeds or is
        // cancelled.
        ApiServiceManager.get(AccountApiService.class).launchLightMobileBindActivity(this, NormalLoginPosition.UNKNOW, new OnBindStateListener() {
            @Override
            public void onBindSuccess() {
                new Report.Builder(3231).submit();
                ZhiboCallback.sendComment("zhiboplug");

                finish();
            }

            @Override
            public void onBindCancel() {
                finish();
            }
        });
    }
}
