/*
 * Shows a comic ranking board screen. onCreate sets the layout and toolbar title, has Dagger fill
 * the presenter, links the presenter to this activity, hands it the rank type and list id from the
 * launching intent, and then asks it for data. updateFragment takes the loaded pages and puts
 * either a ranking view pager or an empty/error page into the content container. A retry on the
 * empty page comes back through onClick, which requests the data again.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.common.CommonEmptyFragment;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.inject.DaggerComicBoardListComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class ComicBoardActivity
extends BaseRefreshPageActivity
implements View.OnClickListener {
    @Inject
    public ComicBoardListPresenter presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131559172);
        this.setToolbarTitleText(this.getString(2131886406));
        // This must run before the next two calls, because presenter stays null until Dagger sets
        // it, and setView or initData would then throw a NullPointerException.
        this.inject();
        this.createRefreshPagePresenter();
        this.initData();
        // The request is sent only after the presenter has this view and the initial rank type and
        // list id.
        this.presenter.refreshDataWithRequest();
        ComicUtils.umengReport(this, "ComicBoard");
    }

    private void initData() {
        Intent intent = this.getIntent();
        String rankType = intent.getStringExtra("comic_rank_type");
        // If the extras are missing, rankType is null and rankListId is 0.
        int rankListId = intent.getIntExtra("comic_rank_list_id", 0);
        this.presenter.setInitialRankTypeAndList(rankType, rankListId);
    }

    @Override
    public void onResume() {
        super.onResume();
        CardClickReporter.getInstance().pushSingleTaskPageStack(27);
    }

    /**
     * Shows the empty page when list is null or empty, or when error is true, and only error also
     * puts that page into its API-failure state. For example, a list of 3 pages with initialPos 1
     * and error false opens the ranking pager on its second page.
     */
    public void updateFragment(ArrayList<ComicViewPagerData> list, int initialPos, boolean error) {
        BaseFragment fragment;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (list == null || list.isEmpty() || error) {
            CommonEmptyFragment commonEmptyFragment = CommonEmptyFragment.newInstance();
            // The retry listener is this activity, so a retry tap ends in onClick and reruns the
            // request.
            commonEmptyFragment.setRetryListener(this);
            if (error) {
                commonEmptyFragment.onApiException();
            }
            fragment = commonEmptyFragment;
        } else {
            fragment = ComicViewPagerFragment.createRankingPage(list, initialPos);
        }
        // replace removes whatever page was in the container, so repeated calls such as after a
        // retry do not stack pages. commitAllowingStateLoss lets the swap happen even after state
        // has been saved, but such a swap may not survive a restore.
        fragmentManager.beginTransaction().replace(2131362817, fragment).commitAllowingStateLoss();
        this.findViewById(2131362818).setVisibility(View.GONE);
    }

    private void inject() {
        DaggerComicBoardListComponent.create().inject(this);
    }

    private void createRefreshPagePresenter() {
        this.presenter.setView(this);
    }

    @Override
    public void onBack(View view) {
        this.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        this.presenter.refreshDataWithRequest();
    }
}
