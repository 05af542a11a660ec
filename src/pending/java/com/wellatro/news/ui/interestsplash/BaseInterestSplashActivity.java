package com.wellatro.news.ui.interestsplash;

import android.content.ContentValues;
import android.os.Bundle;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;

import unnamed.EventLogger;
import unnamed.StatsReporter;
import unnamed.UserInfoManager;

/**
 * Base for interest splash screens: reports page 72 with the splash UI type on creation and
 * measures time spent since the last resume.
 */
public abstract class BaseInterestSplashActivity extends HipuBaseAppCompatActivity {
    protected long lastResumeTime;

    @Override
    protected boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    protected boolean shouldApplyBaseBehavior() {
        return false;
    }

    @Override
    public int getPageEnumId() {
        return 72;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentValues values = new ContentValues();
        // Concatenating with "" turns the UI type into its string form for the report.
        String uiType = "" + UserInfoManager.getInstance().getUiType();
        values.put("SplashUiType", uiType);
        StatsReporter.report(getPageEnumId(), values);
        EventLogger.logEvent(this, uiType);
    }

    @Override
    protected boolean shouldApplyBaseStyle() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the interval that getElapsedSeconds measures.
        lastResumeTime = System.currentTimeMillis();
    }

    /**
     * Whole seconds since the last resume or previous call, truncated (2999 ms gives 2). The
     * interval restarts at each call, so consecutive calls measure separate spans.
     */
    protected long getElapsedSeconds() {
        long currentTime = System.currentTimeMillis();
        long elapsedSeconds = (currentTime - lastResumeTime) / 1000;
        lastResumeTime = currentTime;
        return elapsedSeconds;
    }
}
