/*
 * Opens a test page titled "测试" that shows one of several test list fragments, chosen by the int
 * "type" extra that each static launcher sets to its own value.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.test.adlist.TestAdListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.newslist.TestNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestingOppoListFragment;
import com.wellatro.video.view.FloatView;

public class TestChannelPageActivity extends BaseRefreshPageActivity {
    /**
     * Values for the "type" extra; FM has its own launcher but onCreate has no branch of its own
     * for it.
     */
    private static final String TYPE = "type";
    private static final int AD = 0;
    private static final int NORMAL = 1;
    private static final int OPPO = 2;
    private static final int FM = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_page_container);
        FloatView floatView = findViewById(R.id.floatView);
        // The float view goes to the base activity's video setup before any fragment is attached.
        initVideoComponent(floatView);

        setToolbarTitleText("测试");

        // A missing extra defaults to NORMAL. Type AD gives the ad list and NORMAL the news list;
        // any other value, OPPO and FM included, gives the Oppo list.
        int type = getIntent().getIntExtra(TYPE, NORMAL);
        BaseRefreshReportFragment fragment = null;
        if (type == AD) {
            fragment = new TestAdListFragment();
        } else if (type == NORMAL) {
            fragment = new TestNewsListFragment();
        } else {
            fragment = new TestingOppoListFragment();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_wrapper, fragment).commitAllowingStateLoss();
    }

    /**
     * Runs the base handling and then the normal back behavior.
     */
    @Override
    public void onBack(View view) {
        super.onBack(view);
        onBackPressed();
    }

    public static void launchNewsList(Activity activity) {
        Intent intent = new Intent(activity, TestChannelPageActivity.class);
        intent.putExtra(TYPE, NORMAL);
        activity.startActivity(intent);
    }

    public static void launchAdList(Activity activity) {
        Intent intent = new Intent(activity, TestChannelPageActivity.class);
        intent.putExtra(TYPE, AD);
        activity.startActivity(intent);
    }

    public static void launchOppoList(Activity activity) {
        Intent intent = new Intent(activity, TestChannelPageActivity.class);
        intent.putExtra(TYPE, OPPO);
        activity.startActivity(intent);
    }

    public static void launchFmList(Activity activity) {
        Intent intent = new Intent(activity, TestChannelPageActivity.class);
        intent.putExtra(TYPE, FM);
        activity.startActivity(intent);
    }
}
