/*
 * Binds a discovery card into a row of the news list as a header above a horizontal list of
 * sub-cards, using the list's view-holder base class. The constructor hands the layout and a new
 * DiscoveryOneThemeOneCardActionHelper to the base class, then init finds the views and wires the
 * inner list. onBindViewHolder stores the card, passes it to the helper, fills the adapter,
 * scrolls back to the start and reports the visible items once scrolling settles. A scroll
 * listener remembers the direction of the last scroll so it can report a leftward scroll, and it
 * reports the visible items at each stop. The four nested subclasses share all of this behavior.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeOneCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.adapter.DiscoveryCardViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCardHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class DiscoveryOneThemeOneCardParentViewHolder extends BaseItemViewHolderWithExtraData<DiscoveryCard, DiscoveryOneThemeOneCardActionHelper> implements View.OnClickListener {
    public DiscoveryCardHeaderView mHeader;
    public DiscoveryCard mCardData;

    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Starts false. Each onScrolled call sets it, to true only when that call had dx > 0.
     */
    public boolean needReportLeftScroll;

    public DiscoveryCardViewAdapter adapter;
    /**
     * Each holder gets its own helper through the base constructor. Every method below calls
     * actionHelper without a null check.
     */
    public DiscoveryOneThemeOneCardParentViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_discovery_collection, new DiscoveryOneThemeOneCardActionHelper());
        init();
    }

    /**
     * Looks the views up instead of inflating them, which relies on the layout id given to the
     * base constructor.
     */
    public final void init() {
        mHeader = findViewById(R.id.header);
        mRecyclerView = findViewById(R.id.recyclerView);
        mHeader.setOnClickListener(this);

        adapter = new DiscoveryCardViewAdapter();

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        int cardPadding = getContext().getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());

        // The FeedUiController dimension id, converted to pixels, is passed for both edge
        // arguments, with card_margin_interval giving the spacing.
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2pxUsingDimenId(R.dimen.card_margin_interval), cardPadding, cardPadding));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.v("DiscoveryCollectionCardView", "onScrollStateChanged=" + newState);
                // A leftward scroll is reported only when scrolling stops after a callback whose
                // dx was positive.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && needReportLeftScroll) {
                    actionHelper.reportScrollLeft();
                }
                // Each stop reports the items now on screen again, including ones already reported
                // before.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(layoutManager);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.v("DiscoveryCollectionCardView", "onScrolled=" + dx);
                if (dx > 0) {
                    needReportLeftScroll = true;
                } else {
                    needReportLeftScroll = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header) {
            actionHelper.reportClickHeader();
            // The click is recorded first, then handled as a click on the card at position 0.
            actionHelper.onClick(mCardData, 0);
        }
    }

    /**
     * The base bind runs first. After it, the card, the helper's card and the adapter's list are
     * all replaced, so a recycled holder shows only the new card's items, starting from the first.
     */
    @Override
    public void onBindViewHolder(DiscoveryCard card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        mCardData = card;
        actionHelper.setDiscoveryCollectionCard(mCardData);

        // Unlike the standalone views, which pass null, the title falls back to an empty string
        // when there is no display info.
        mHeader.setSubTitle(mCardData.albumDes).setTitle(mCardData.mDisplayInfo == null ? "" : mCardData.mDisplayInfo.headerName);
        adapter.setData(DiscoveryCollectionUtils.buildOneThemeOneCardDataList(mCardData), actionHelper);

        mRecyclerView.smoothScrollToPosition(0);

        // Report exposure once the scroll back to the start has settled
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A scroll still running after 500 ms skips this report, and the listener reports
                // when it stops. If the list was already at position 0 the state is idle, so this
                // call reports.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(layoutManager);
                }
            }
        }, 500);
    }

    /**
     * Reports each position from the first to the last visible one, inclusive. For example, first
     * 2 and last 4 reports 2, 3 and 4. Last 0, or -1 when nothing is laid out, reports nothing.
     */
    public final void storageCardExposeOnlineInfo(LinearLayoutManager layoutManager) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (lastVisibleItemPosition > 0 && lastVisibleItemPosition >= firstVisibleItemPosition) {
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                actionHelper.reportCardExpose(adapter.getItemCard(i), i);
            }
        }
    }

    /**
     * This class and the three below add no behavior. Each only passes the parent view to this
     * holder's constructor.
     */
    public static class DiscoveryDtype140CardParentViewHolder extends DiscoveryOneThemeOneCardParentViewHolder {
        public DiscoveryDtype140CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public static class DiscoveryDtype141CardParentViewHolder extends DiscoveryOneThemeOneCardParentViewHolder {
        public DiscoveryDtype141CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public static class DiscoveryDtype142CardParentViewHolder extends DiscoveryOneThemeOneCardParentViewHolder {
        public DiscoveryDtype142CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public static class DiscoveryDtype143CardParentViewHolder extends DiscoveryOneThemeOneCardParentViewHolder {
        public DiscoveryDtype143CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }
}
