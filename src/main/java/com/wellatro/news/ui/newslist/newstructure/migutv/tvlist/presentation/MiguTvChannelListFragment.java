/*
 * Shows one category's cards in a list with a footer and no pull-to-refresh, and wires itself
 * through a component built from the category and channel stored in its arguments. onCreateView
 * reads those arguments, has the injected adapter, presenter and list view set, and hands itself
 * to the presenter. The presenter starts a load the first time the fragment becomes visible or
 * when the empty view is tapped. Each result comes back through onRefreshComplete. On the first
 * matching reply it copies the tab type into the category, then it broadcasts the category list,
 * switches between the retry and content views, and may scroll to a card named by MiguJumpManager.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguChannelListDataEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.migu.MiguMovieListCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.DaggerMiGuTvChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.inject.MiguTvChannelListModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.widget.MiguEmptyRefreshView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshcomponent.RefreshFooter;
import com.wellatro.refreshlayout.FooterType;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MiguTvChannelListFragment extends BaseRefreshReportFragment<Card> {
    /**
     * Category this page shows, read from the arguments in onCreateView. Its tabType is filled in
     * later from the first matching reply and decides whether the footer stays visible.
     */
    private MiguClassify miguClassify;

    /**
     * Set by injection in onCreateView; clearData and the presenter's updateData reach the list
     * through it.
     */
    @Inject
    public MiguTvChannelItemAdapter newsAdapter;

    /**
     * Gets this fragment through setView right after injection, so it can't be used before
     * onCreateView runs.
     */
    @Inject
    public MiguTvChannelListPresenter presenter;

    /**
     * Returned as the refresh list; moveToPosition scrolls it only when it is a RecyclerView with
     * a LinearLayoutManager.
     */
    @Inject
    public INewsListV2 newsListView;

    /**
     * Created in createRefreshFooter and public because the presenter hides its view for
     * categories that are not long-video.
     */
    public RefreshFooter refreshFooter;
    /**
     * True until a reply holds a classify card whose id matches this page, so replies without a
     * match keep the search running on later replies.
     */
    private boolean isFirstLoadData = true;

    /**
     * Key under which callers of newInstance must store the MiguClassify; the channel data uses
     * the literal key read in getDataFromArgs.
     */
    private static final String KEY_MIGU_DATA = "miguclassify";

    /**
     * Only stores the bundle, which must hold a Serializable ChannelData under channel_data and a
     * MiguClassify under miguclassify, both read back in onCreateView.
     */
    public static MiguTvChannelListFragment newInstance(Bundle data) {
        MiguTvChannelListFragment fragment = new MiguTvChannelListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        miguClassify = getMigudataFromArgs();
        // The module needs both argument objects, so the category is read first; inject then sets
        // the three injected fields.
        MiguTvChannelListModule module = new MiguTvChannelListModule(getContext(), getDataFromArgs(), miguClassify);
        DaggerMiGuTvChannelComponent.create()
                .plusMiguTvChannelListItemComponent(module)
                .inject(this);
        // The presenter forwards results to onRefreshComplete and returns this fragment as
        // lifecycle owner, so it gets the view as soon as injection is done.
        presenter.setView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean allowPullToRefresh() {
        // False turns off the pull gesture; here loads start from first visibility or a tap on the
        // empty view.
        return false;
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return newsAdapter;
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // Each call makes a new footer, and the field keeps the latest one for onRefreshComplete
        // and the presenter's onLoadMore.
        refreshFooter = new RefreshFooter();
        return refreshFooter;
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // The first load waits until the page is actually shown, so tabs that are never shown make
        // no request.
        presenter.initialize();
    }

    @Override
    public void onEmptyViewClick() {
        presenter.initialize();
    }

    public void clearData() {
        // Puts an empty list in the adapter with false as its flag; the presenter calls this when
        // a refresh fails, so old cards don't stay on screen.
        newsAdapter.resetList(new ArrayList<>(), false);
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        MiguEmptyRefreshView emptyView = new MiguEmptyRefreshView(getContext());
        emptyView.setBackgroundAttr(R.attr.navibar_background_d);
        emptyView.setErrorImg(R.drawable.img_migu_common_nothing);
        // A tap anywhere on the empty view reruns the first load through onEmptyViewClick.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    /**
     * Handles both refresh and get-list successes. Example: for classifyId a, a reply whose
     * miguClassifyList holds MiguClassify cards with ids b and a gives this page the tabType of
     * card a. If that type is not long-video the footer is hidden, and later replies skip the
     * search.
     */
    public void onRefreshComplete(MiguChannelRefreshResponse response) {
        if (isFirstLoadData) {
            if (response.miguClassifyList != null && !response.miguClassifyList.isEmpty()) {
                for (Card card : response.miguClassifyList) {
                    if (card instanceof MiguClassify
                            && TextUtils.equals(miguClassify.classifyId, ((MiguClassify) card).classifyId)) { //从Classify卡片找到自身匹配的数据
                        miguClassify.tabType = ((MiguClassify) card).tabType;
                        if (!miguClassify.isLongVideoType()) {
                            refreshFooter.getView().setVisibility(View.GONE);
                        }
                        // Cleared only after a match, so a reply whose list is null, empty or
                        // lacks this id leaves the lookup for the next reply.
                        isFirstLoadData = false;
                        break;
                    }
                }
            }
        }

        // Every reply is posted, even an empty one, with its category list, which may be null
        // here, and its channel.
        EventBus.getDefault().post(new MiguChannelListDataEvent(response.miguClassifyList).setChannel(response.channel));
        // A null or zero-size item list counts as end of data. The footer switches to
        // BOTH_TRANSLATE, and a NullDataException carrying the loaded-all string as both refresh
        // and content tip goes to showRetry.
        if (response.itemList == null || response.itemList.size() == 0) {
            if (null != refreshFooter) {
                refreshFooter.setFooterType(FooterType.BOTH_TRANSLATE);
            }
            refreshView.hideLoading();
            BaseFetchDataFailException fetchException = new NullDataException("empty list");
            fetchException.setRefreshTip(ResourceUtil.getString(R.string.loaded_all_csj));
            fetchException.setContentTip(ResourceUtil.getString(R.string.loaded_all_csj));
            refreshView.showRetry(fetchException);
        } else {
            // With items, the footer goes back inside the content, and any retry view is hidden
            // before the content shows.
            if (null != refreshFooter) {
                refreshFooter.setFooterType(FooterType.IN_CONTENT);
            }
            refreshView.hideLoading();
            refreshView.hideRetry();
            refreshView.showContentView();
        }
        // Runs last, once the content view is showing.
        processFindJumpCard(response);
    }

    /**
     * The jump value is read and cleared before the search, so it is used by one reply only, found
     * or not. A MiguChannelCard matches when its display action equals the value. A
     * MiguMovieListCard matches when any card in its contentList has that docid, and the position
     * is that of the whole list card. The first match wins.
     */
    private void processFindJumpCard(MiguChannelRefreshResponse response) {
        if (TextUtils.isEmpty(MiguJumpManager.newInstance().getJumpCardValue())) {
            return;
        }
        // 查找是否有跳转卡片
        String searchItem = MiguJumpManager.newInstance().getJumpCardValue();
        MiguJumpManager.newInstance().setJumpCardValue("");
        int pos = -1;
        for (int i = 0; i < response.itemList.size(); ++i) {
            Card card = response.itemList.get(i);
            if (card instanceof MiguChannelCard) {
                MiguChannelCard findCard = (MiguChannelCard) card;
                if (TextUtils.equals(searchItem, findCard.mDisplayInfo.action)) {
                    pos = i;
                    break;
                }
            } else if (card instanceof MiguMovieListCard) {
                MiguMovieListCard findCard = (MiguMovieListCard) card;
                for (Card item : findCard.contentList) {
                    if (TextUtils.equals(item.docid, searchItem)) {
                        pos = i;
                        break;
                    }
                }
                // The inner break only leaves the content loop, so the outer loop stops here once
                // pos is no longer -1.
                if (pos != -1) {
                    break;
                }
            }
        }
        if (pos != -1) {
            moveToPosition(pos);
        }
    }

    /**
     * Offset 0 puts the item's top at the top edge of the list; with any other list or layout
     * manager type nothing happens.
     */
    private void moveToPosition(int position) {
        if (newsListView instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) newsListView).getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager)
                        .scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public ChannelData getDataFromArgs() {
        // getArguments() must be non-null, so the fragment has to be made through newInstance or
        // given arguments in some other way.
        return (ChannelData) getArguments().getSerializable("channel_data");
    }

    public MiguClassify getMigudataFromArgs() {
        return (MiguClassify) getArguments().getSerializable(KEY_MIGU_DATA);
    }

}
