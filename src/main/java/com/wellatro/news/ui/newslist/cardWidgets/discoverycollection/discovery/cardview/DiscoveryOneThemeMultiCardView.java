/*
 * Shows a discovery card as a header above a horizontally scrolling list of its sub-cards, and
 * turns what the user does into calls on a DiscoveryOneThemeMultiCardActionHelper. setItemData
 * takes the card out of a list item, hands it to the helper and the built item list to the
 * adapter, scrolls back to the start, then reports the visible items once scrolling has settled. A
 * scroll listener keeps a flag for the direction of the last scroll, so that when scrolling stops
 * it can report a leftward scroll, and it reports the visible items again at each stop. Clicks on
 * the header go to the helper's report and click methods.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeMultiCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.adapter.DiscoveryCardViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCardHeaderView;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class DiscoveryOneThemeMultiCardView extends LinearLayout implements View.OnClickListener {

    public DiscoveryCardHeaderView mHeader;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public ListViewItemData mItemData;
    public DiscoveryCard mCardData;
    public DiscoveryOneThemeMultiCardActionHelper mHelper;
    /**
     * Holds the result of the most recent onScrolled call only: true when that call had dx > 0,
     * false for a zero or negative dx.
     */
    public boolean needReportLeftScroll = false;
    public DiscoveryCardViewAdapter adapter;

    public DiscoveryOneThemeMultiCardView(Context context) {
        super(context);
        init();
    }

    public DiscoveryOneThemeMultiCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoveryOneThemeMultiCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setActionHelper(DiscoveryOneThemeMultiCardActionHelper helper) {
        mHelper = helper;
    }

    /**
     * Every constructor calls this, so each instance inflates the shared layout into itself and
     * wires its list once. The adapter starts empty and is filled by setItemData.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_discovery_collection, this, true);
        mHeader = findViewById(R.id.header);
        mRecyclerView = findViewById(R.id.recyclerView);
        mHeader.setOnClickListener(this);

        adapter = new DiscoveryCardViewAdapter();

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // The FeedUiController dimension id becomes a pixel value that is passed for both edge
        // arguments of the decoration, next to the card_margin_interval spacing.
        int cardPadding = getContext().getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2pxUsingDimenId(R.dimen.card_margin_interval), cardPadding, cardPadding));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.v("DiscoveryCollectionCardView", "onScrollStateChanged=" + newState);
                // A leftward scroll is reported only when scrolling comes to rest after a callback
                // with dx > 0, and only if a helper has been set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && needReportLeftScroll && mHelper != null) {
                    mHelper.reportScrollLeft();
                }
                // Each stop reports whatever items are now on screen, so an item already reported
                // is reported again after any later scroll that leaves it visible.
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

    /**
     * Null data, or data whose payload is not a DiscoveryCard, is ignored and the previous card
     * stays on screen. mHelper is used here without a null check, so setActionHelper must be
     * called before this.
     */
    public void setItemData(ListViewItemData data) {
        if (data != null && data.data instanceof DiscoveryCard) {
            mItemData = data;
            mCardData = (DiscoveryCard) data.data;
            mHelper.setDiscoveryCollectionCard(mCardData);

            // Without display info the title is set to null.
            mHeader.setSubTitle(mCardData.albumDes).setTitle(mCardData.mDisplayInfo == null ? null : mCardData.mDisplayInfo.headerName);
            adapter.setData(DiscoveryCollectionUtils.buildOneThemeMultiCardList(mCardData), mHelper);

            mRecyclerView.smoothScrollToPosition(0);

            // Report exposure once the scroll back to the start has settled
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the smooth scroll is still running after 500 ms, nothing is reported
                    // here, and the listener's idle callback reports once it stops. If the list
                    // was already at position 0, the state is idle and this call does the
                    // reporting.
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        storageCardExposeOnlineInfo(layoutManager);
                    }
                }
            }, 500);
        }
    }

    /**
     * Reports each position from the first to the last visible one, inclusive, with the adapter's
     * card for it. With first 1 and last 3 it reports 1, 2 and 3. With last 0 (only the first item
     * in view) or -1 (nothing laid out), nothing is reported.
     */
    public final void storageCardExposeOnlineInfo(LinearLayoutManager layoutManager) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (lastVisibleItemPosition > 0 && lastVisibleItemPosition >= firstVisibleItemPosition && mHelper != null) {
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                mHelper.reportCardExpose(adapter.getItemCard(i), i);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Only the header has this listener. The helper records the click and then handles it with
        // the current card, which is still null if setItemData has not accepted a card.
        if (v.getId() == R.id.header) {
            if (mHelper != null) {
                mHelper.reportClickHeader();
                mHelper.onClickHeader(mCardData);
            }

        }
    }
}
