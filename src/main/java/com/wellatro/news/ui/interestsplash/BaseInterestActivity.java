/*
 * Base class for the interest-selection splash screens. On creation it reports page entry under
 * the name from getPageName(), both to YdReportHelper and to ReportProxy. It also times how long
 * the user stays on the page: onResume starts the timer, and getWaitTime reads it and restarts it.
 * Swipe-back, translucent bars and automatic enter reporting are switched off, and the view
 * callbacks are left empty for subclasses to override.
 */
package com.wellatro.news.ui.interestsplash;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.report.ReportProxy;

import java.util.List;

public abstract class BaseInterestActivity extends HipuBaseAppCompatActivity implements InterestContract.IView {

    public long mPageStartTime;

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentValues param = new ContentValues();
        param.put("pagename", getPageName());
        YdReportHelper.reportEnterPage(getPageEnumId(), param);
        ReportProxy.reportEnterSplashInterest(this, getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPageStartTime = System.currentTimeMillis();
    }

    /**
     * Returns whole seconds since the last reset, truncated; for example, 12,800 ms gives 12. The
     * start is then moved to now, so each call measures a fresh interval.
     */
    public long getWaitTime() {
        long now = System.currentTimeMillis();
        long period = (now - mPageStartTime) / 1000;
        mPageStartTime = now;
        return period;
    }

    public abstract String pageName();

    @Override
    public void updateItemSelected(View v, boolean isSelected) {

    }

    @Override
    public int getPageEnumId() {
        return 72;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public void setData(List<InterestBean> beans) {

    }
}
