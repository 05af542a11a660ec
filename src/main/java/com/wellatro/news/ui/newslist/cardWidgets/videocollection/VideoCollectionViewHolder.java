/*
 * View holder for the collection card that fills the header and drives the horizontal video list.
 * Construction sets up the list with a horizontal layout, spacing, start snapping and a scroll
 * listener; binding sets the header title, the video count text and the adapter data. Exposure of
 * fully visible tiles is recorded whenever the inner list or the enclosing feed list stops
 * scrolling; the feed listener is added on attach and removed on detach. A header tap opens the
 * player at the first item and submits a click report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.videocollection;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RoundBackgroundSpan;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.viewholder.IThemeSpecialKuaiShouChild;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

public class VideoCollectionViewHolder extends VideoCollectionBaseViewHolder {
    public TouchEventDealSelfRecyclerView rvList;
    /**
     * Gap between tiles in pixels, shared by the item decoration and the snap offset.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.convention_margin_middle);
    /**
     * The ViewGroup given to the constructor; attach and detach hook its scroll events only when
     * it is a RecyclerView.
     */
    public ViewParent mParent;
    public RecyclerView.OnScrollListener mParentScrollListener;
    /**
     * Reused buffer for getGlobalVisibleRect, so exposure checks allocate no rectangle per tile.
     */
    public Rect visibleRect = new Rect();

    public VideoCollectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.theme_special_topic_card_layout, VideoCollectionActionHelper.createFrom());

        // Runs after the base class's initWidgets, which has already created the adapter and
        // header used here.
        initWidgets(parent);
    }

    public final void initWidgets(ViewGroup parent) {
        mParent = parent;
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        rvList.addItemDecoration(getItemDecoration());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        adapter.noFindMoreView(rvList);
        StartSnapHelper mStartSnapHelper = new StartSnapHelper();
        // The snap helper is told there is no find-more view, matching the adapter setting above,
        // and snaps with a left offset of ITEM_DEFAULT_MARGIN minus ITEM_DIVIDE.
        mStartSnapHelper.hasFindMoreView(false);
        mStartSnapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        mStartSnapHelper.attachToRecyclerView(rvList);
        header.setOnClickListener(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers reporting, so exposure is checked where a scroll or
                // fling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportInfo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Walks the visible positions from first to last and records exposure for each tile whose
     * global visible rectangle covers its full height and width within 2 pixels. Negative
     * positions, as when nothing is visible, become 0. Positions with no view, and holders that
     * are not tiles, are skipped, but the first tile that is short of full height, or has no card,
     * ends the whole pass.
     */
    public void reportInfo(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
            return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();

        if (first < 0) {
            first = 0;
        }

        if (last < 0) {
            last = 0;
        }

        for (int i = first; i <= last; i++) {
            View v = manager.findViewByPosition(i);
            if (v != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                if (viewHolder instanceof IThemeSpecialKuaiShouChild) {
                    Card card = ((IThemeSpecialKuaiShouChild) viewHolder).getCard();

                    int width = viewHolder.itemView.getWidth();
                    int height = viewHolder.itemView.getHeight();
                    //width height 为view的实际宽高  当view左右上下完全可见的时候，宽高相同
                    viewHolder.itemView.getGlobalVisibleRect(visibleRect);

                    LogUtils.e("VideoCollectionViewHolder", "visibleRect.height()=" + visibleRect.height() + "height=" + height);
                    // The 2 px tolerance means a 480 px tile with 479 visible rows counts (481 >=
                    // 480), while one with 477 does not (479 < 480).
                    boolean visible = (visibleRect.height() + 2 >= height);
                    boolean visibleWidth = true;

                    if (visible && card != null) {
                        visibleWidth = (visibleRect.width() + 2 >= width);
                        if (visibleWidth) {
                            LogUtils.e("VideoCollectionViewHolder", "title=" + card.title);
                            //当view可见的时候上报
                            CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, getLayoutPosition(), mCardData, i, card);
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A header tap opens the player at item 0, then submits a click report with fixed values.
        if (view.getId() == R.id.theme_specical_header_view) {
            actionHelper.launchVine(getContext(), 0);
            //上报
            new Report.Builder(801)
                    .page(17)
                    .card(6689)
                    .actionId("collection_quantity")
                    .eventId("YD_O_1698134140327")
                    .submit();
        }
    }

    /**
     * Returns the last entry of contentList, or null when no card is bound or the list is empty.
     */
    public Card getLastCard() {
        Card card = null;
        if (mCardData != null && mCardData.contentList.size() >= 1) {
            int lastIndex = mCardData.contentList.size();
            card = mCardData.contentList.get(lastIndex - 1);
        }
        return card;
    }

    @Override
    public void _showItemData() {
        // When card has label text, the title becomes a rounded label span, using the card's
        // colors with resource colors as fallbacks, then a space and the collection title;
        // otherwise the plain collection title is shown.
        if (card.cardLabel != null && !TextUtils.isEmpty(card.cardLabel.text)) {
            SpannableStringBuilder span = new SpannableStringBuilder();
            int bgColor = ColorUtil.getIntColor(card.cardLabel.bgColor, R.color.card_label_bg_color);
            int textColor = ColorUtil.getIntColor(card.cardLabel.textColor, R.color.first_activity_tab_normal_color);
            RoundBackgroundSpan roundBackgroundSpan =
                    new RoundBackgroundSpan(bgColor, textColor, DensityUtil.dp2px(12), DensityUtil.dp2px(3));
            span.append(card.cardLabel.text, roundBackgroundSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(" ");
            span.append(card.collectionTitle);

            header.setTitle(span, false);
        } else {
            header.setTitle(mCardData.collectionTitle, false);
        }

        // The count text and the adapter's target count both come from mCardData.size().
        String desc = "共" + mCardData.size() + "个视频";
        header.showMoreArrow(true, desc);
        adapter.setLastVideoCard(getLastCard());
        // The adapter gets start index 0, minimum 0 and the full size as its target, and the list
        // scrolls back to the start, since a reused holder may still show an earlier card's scroll
        // offset.
        adapter.setData(mCardData, 0, getMinCardCount(), getTargetCardCount(), actionHelper);
        rvList.smoothScrollToPosition(0);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Builds the feed scroll listener once and adds it, so the nested list is checked again
        // when the outer feed stops. Detach removes it and clears the field, so the next attach
        // builds a new one.
        if (mParent instanceof RecyclerView) {
            if (mParentScrollListener == null) {
                mParentScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            reportInfo(rvList);
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                };
            }

            ((RecyclerView) mParent).addOnScrollListener(mParentScrollListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mParent instanceof RecyclerView) {
            ((RecyclerView) mParent).removeOnScrollListener(mParentScrollListener);
            mParentScrollListener = null;
        }
    }

    public int getMinCardCount() {
        return 0;
    }

    /**
     * Needs a bound card, because it reads mCardData directly.
     */
    public int getTargetCardCount() {
        return mCardData.size();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE);
    }
}
