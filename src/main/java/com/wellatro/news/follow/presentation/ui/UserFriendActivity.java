/*
 * Hosts FollowFeedFragment for one user's follow list or fan list, chosen by the "utk" and
 * "follow_page_type" extras that launchActivity sets. On create it reuses a fragment restored in
 * the container or adds a new one. It then builds a FollowFeedPresenter for that fragment with the
 * user's utk and a page id derived from the page type. The toolbar title depends on the page type
 * and on whether the utk matches the active account.
 */
package com.wellatro.news.follow.presentation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.follow.presentation.presenter.FollowFeedPresenter;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class UserFriendActivity extends HipuBaseAppCompatActivity {

    private FollowFeedFragment mFragment;
    private FollowFeedPresenter mPresenter;
    private int pageEnumid = 0;
    private int mPageType;
    private boolean mIsMyProfile;

    @Override
    public void onCreate(@SuppressWarnings("NullableProblems") Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131560420);

        String utk = getIntent().getStringExtra("utk");
        // Assumes an active account exists, since its utk is read without a null check.
        String myUtk = GlobalDataCache.getInstance().getActiveAccount().utk;
        mIsMyProfile = myUtk != null && myUtk.equals(utk);

        mPageType = getIntent().getIntExtra("follow_page_type", 0);
        // Page type 0 maps to page id 120, and any other type maps to 119.
        pageEnumid = mPageType == 0 ? 120 : 119;
        mFragment = (FollowFeedFragment) getSupportFragmentManager().findFragmentById(2131362972);
        if (mFragment == null) {
            mFragment = FollowFeedFragment.newInstance(mPageType);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mFragment, 2131362972);
        } else {
            // A restored fragment is reused, though its onCreateView still reads the page type
            // from its arguments.
            mFragment.setFragmentPageType(mPageType);
        }
        // The text argument is ignored, because the override below picks the title.
        setToolbarTitleText("");

        mPresenter = new FollowFeedPresenter(mFragment);
        mPresenter.setUtk(utk);
        mPresenter.setPageId(getPageEnumId());
    }

    @Override
    public int getPageEnumId() {
        return pageEnumid;
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void setToolbarTitleText(final String text) {
        // Four fixed titles follow, chosen from mIsMyProfile and mPageType.
        if (mIsMyProfile) {
            if (mPageType == 0) {
                super.setToolbarTitleText("我的关注");
            } else {
                super.setToolbarTitleText("我的粉丝");
            }
        } else if (mPageType == 0) {
            super.setToolbarTitleText("好友列表");
        } else {
            super.setToolbarTitleText("TA的粉丝");
        }
    }

    /**
     * The extra keys must match the ones read in onCreate.
     */
    public static void launchActivity(@NonNull Context context, String utk, int pageType) {
        Intent intent = new Intent(context, UserFriendActivity.class);
        intent.putExtra("utk", utk);
        intent.putExtra("follow_page_type", pageType);
        context.startActivity(intent);
    }
}
