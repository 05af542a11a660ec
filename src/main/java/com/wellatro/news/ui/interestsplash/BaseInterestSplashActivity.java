/*
 * Base class for interest-splash screens that switches off the translucent bar and swipe-back, and
 * reports page entry itself. onCreate sends the enter report with the experiment's UI type and
 * also logs that UI type as an event. onResume stamps lastResumeTime, and subclasses call
 * getElapsedSeconds to measure intervals from that point.
 */
package com.wellatro.news.ui.interestsplash;

import com.wellatro.report.ReportProxy;
import android.content.ContentValues;
import android.os.Bundle;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.SplashInterestChoiceExperiment;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public abstract class BaseInterestSplashActivity extends HipuBaseAppCompatActivity {
    protected long lastResumeTime;

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public int getPageEnumId() {
        return 72;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentValues values = new ContentValues();
        // Concatenating with "" turns whatever getUiType returns into a string, and the same value
        // goes to both the enter report and logEvent.
        String uiType = "" + ExperimentManager.getInstance().getExperiment(SplashInterestChoiceExperiment.class).getUiType();
        values.put("SplashUiType", uiType);
        YdReportHelper.reportEnterPage(getPageEnumId(), values);
        ReportProxy.logEvent(this, uiType);
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    /**
     * Returns whole seconds, truncated, and moves the baseline forward, so consecutive calls
     * measure consecutive intervals; for example, 2500 ms after resume gives 2. Before the first
     * onResume the baseline is 0, so the result is seconds since the epoch.
     */
    protected long getElapsedSeconds() {
        long currentTime = System.currentTimeMillis();
        long elapsedSeconds = (currentTime - lastResumeTime) / 1000;
        lastResumeTime = currentTime;
        return elapsedSeconds;
    }
}
