/*
 * A screen showing CoinInterestFragment for gender 0 and page 0, plus a progress view and an empty
 * view used for retry. onCreate inflates the layout, adds the fragment, then getMessage requests
 * the interest list for the logged-in account. The callback reads the list back from
 * InterestNavigator: if the list is non-empty it shows the content and tells the fragment to load,
 * otherwise it shows the empty view. Tapping the empty view repeats the request, and the back
 * button finishes the activity. Exactly one of the three areas is visible at any time.
 */
package com.wellatro.news.ui.interestsplash;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.interestsplash.fragment.CoinInterestFragment;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

import java.util.List;

public class CoinInterestActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    private static final int CURRENT_GENDER = 0;
    private static final int CURRENT_PAGE = 0;
    private CoinInterestFragment coinInterestFragment;
    private View mProgress;
    private EmptyRefreshView mEmptyView;
    private View mInterestContentView;

    /**
     * Starts only when the context is an Activity that is not finishing; a null or non-Activity
     * context is silently ignored.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CoinInterestActivity.class);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                context.startActivity(intent);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_interest);
        initView();
        getMessage();
    }

    private void initView() {
        mProgress = findViewById(R.id.progress);
        mEmptyView = (EmptyRefreshView) findViewById(R.id.empty_view);
        mEmptyView.setErrorStr(ResourceUtil.getString(R.string.error_text_network));
        mEmptyView.setErrorImg(R.drawable.empty_page_ic_offline);
        mInterestContentView = findViewById(R.id.interest_content_view);
        mEmptyView.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        // The fragment must exist before getMessage runs, because the request callback calls
        // loadData on coinInterestFragment.
        addInterestFragment();
    }

    private void getMessage() {
        showProgressHideOther();
        // The progress view is shown first and stays visible until the callback picks either the
        // content or the empty view.
        InterestNavigator.getInstance().sendInterestListApiForLoginAccount(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // The data comes from InterestNavigator's cached result for the same gender and
                // page constants the fragment was created with; null and empty both count as
                // failure.
                List<InterestBean> interestBeans = InterestNavigator.getInstance().getInterestListApiInfo(CURRENT_GENDER, CURRENT_PAGE);
                if (interestBeans != null && !interestBeans.isEmpty()) {
                    showContentHideOther();
                    if (coinInterestFragment != null) {
                        coinInterestFragment.loadData();
                    }
                } else {
                    showEmptyViewHideOther();
                }
            }
        });
    }

    /**
     * Each of the three show methods makes one view VISIBLE and the other two INVISIBLE rather
     * than GONE, so all three keep their layout space.
     */
    private void showProgressHideOther() {
        mProgress.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.INVISIBLE);
        mInterestContentView.setVisibility(View.INVISIBLE);
    }

    private void showEmptyViewHideOther() {
        mEmptyView.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.INVISIBLE);
        mInterestContentView.setVisibility(View.INVISIBLE);
    }

    private void showContentHideOther() {
        mInterestContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.INVISIBLE);
    }

    private void addInterestFragment() {
        coinInterestFragment = CoinInterestFragment.newInstance(CURRENT_GENDER, CURRENT_PAGE);
        // commitNowAllowingStateLoss attaches the fragment synchronously and does not throw if
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.interest_content_view, coinInterestFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.empty_view) {
            // Retrying from the empty view reruns the whole request and shows the progress view
            // again.
            getMessage();
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.activity_coin_interest_toolbar;
    }
}
