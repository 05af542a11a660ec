/*
 * Shows a discovery card as a header above a horizontally scrolling row of child cards, and
 * reports which children are seen. init builds the row once per holder: the adapter, a horizontal
 * LinearLayoutManager, item spacing and a scroll listener. Each onBindViewHolder passes the card
 * to the action helper, refills the adapter, scrolls back to the start and schedules an exposure
 * check. The scroll listener reports a left swipe and repeats the exposure check whenever
 * scrolling stops. The adapter, layout manager and action helper are shared by these paths for the
 * holder's whole life.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeMultiCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.adapter.DiscoveryCardViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCardHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

 public  class DiscoveryOneThemeMultiCardParentViewHolder extends BaseItemViewHolderWithExtraData<DiscoveryCard,
            DiscoveryOneThemeMultiCardActionHelper> implements View.OnClickListener {
        /**
         * Receives this holder's action helper on every bind, so child cards report through the
         * same helper as the parent.
         */
        public DiscoveryCardViewAdapter adapter;
        public LinearLayoutManager layoutManager;

        /**
         * The latest bound card; header clicks use it, so it is null until the first bind.
         */
        public  DiscoveryCard mCardData;
        public  RecyclerView mRecyclerView;
        public  DiscoveryCardHeaderView mHeader;

        // 最近一次滚动向左露出了更多内容时置位，滚动停止后上报左滑事件
        public  boolean needReportLeftScroll;

        public DiscoveryOneThemeMultiCardParentViewHolder(ViewGroup parent) {
            super(parent, R.layout.discovery_card_view_dtype_144_1, new DiscoveryOneThemeMultiCardActionHelper());
            init();
        }

        public final void init() {
            mHeader = (DiscoveryCardHeaderView) findViewById(R.id.header);
            mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            mHeader.setOnClickListener(this);
            adapter = new DiscoveryCardViewAdapter();
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

            // Horizontal spacing follows the feed's card padding dimension; vertical spacing is a
            // fixed 15dp.
            int horizontalPadding = getContext().getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
            int verticalPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.dimen_15dp);

            mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(verticalPadding, horizontalPadding, horizontalPadding));
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LogUtils.v("DiscoveryCollectionCardView", "onScrollStateChanged=" + newState);
                    // Reports once per stop, and only if the last scroll step before stopping
                    // moved toward the end of the row.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && needReportLeftScroll) {
                        actionHelper.reportScrollLeft();
                    }

                    //将静止才曝光的item进行左右滑动快速回弹，需要等到scrollState变成SCROLL_STATE_IDLE时候，才开始曝光
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        storageCardExposeOnlineInfo(layoutManager);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LogUtils.v("DiscoveryCollectionCardView", "onScrolled=" + dx);
                    // Overwritten on every scroll step, so only the direction of the last step
                    // counts: a fling whose final step has dx -3 clears the flag.
                    needReportLeftScroll = dx > 0;

                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.header) {
                actionHelper.reportClickHeader();
                actionHelper.onClickHeader(mCardData);
            }
        }

        @Override
        public void onBindViewHolder(DiscoveryCard discoveryCard, ActionHelperRelatedData extra) {
            super.onBindViewHolder(discoveryCard, extra);
            mCardData = discoveryCard;
            actionHelper.setDiscoveryCollectionCard(discoveryCard);
            actionHelper.setPosInPage(getAdapterPosition());
            // The subtitle comes from albumDes; the title is null when display info is missing.
            mHeader.setSubTitle(mCardData.albumDes).setTitle(mCardData.mDisplayInfo == null ? null : mCardData.mDisplayInfo.headerName);
            adapter.setData(DiscoveryCollectionUtils.buildOneThemeMultiCardList(mCardData), actionHelper);
            // A recycled holder may still be scrolled partway through a previous card's row; this
            // returns the row to its first child.
            mRecyclerView.smoothScrollToPosition(0);

            // The smooth scroll may still be running after 500 ms. In that case this check is
            // skipped and the listener's idle callback reports instead, so exposure is only
            // counted once the row is at rest.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        storageCardExposeOnlineInfo(layoutManager);
                    }
                }
            }, 500);
        }

        public final void storageCardExposeOnlineInfo(LinearLayoutManager layoutManager) {
            int last = layoutManager.findLastVisibleItemPosition();
            int first = layoutManager.findFirstVisibleItemPosition();
            // Needs last to be at least 1. With first 0 and last 2, cards 0, 1 and 2 are reported;
            // with only item 0 visible (last 0) or an empty row (both -1), nothing is reported.
            if (last > 0 && last >= first) {
                if (actionHelper != null) {
                    for (int i = first; i <= last; i++) {
                        // Every visible card is reported on every check, so a card still on screen
                        // after two stops is reported twice.
                        actionHelper.reportCardExpose(adapter.getItemCard(i), i);
                    }
                }
            }
        }

        /**
         * Adds nothing to its parent; it gives the factory a distinct class to return for
         * displayType 144.
         */
        public static class DiscoveryDtype144CardParentViewHolder extends DiscoveryOneThemeMultiCardParentViewHolder {

            public DiscoveryDtype144CardParentViewHolder(ViewGroup parent) {
                super(parent);
            }
        }
    }
