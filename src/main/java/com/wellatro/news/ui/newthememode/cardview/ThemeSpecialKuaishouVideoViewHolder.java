/*
 * Shows a card's content list as a horizontal, snapping strip of child cards, and records which
 * children are fully on screen for exposure reporting. Both constructors call initWidgets once to
 * wire the inner list, adapter, snap helper and click capture. _showItemData then loads mCardData
 * into the adapter and rewinds the strip. reportInfo checks exposure whenever the inner list goes
 * idle, and also while attached whenever the outer parent list goes idle. The last tapped child
 * index is kept in clickPosition, so a VineOffEvent received while attached can scroll the strip
 * back near that item through autoScrollToClickPos.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.ui.VineOffEvent;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.IThemeSpecialKuaiShouChild;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeSpecialKuaishouVideoViewHolder extends ThemeSpecialBaseViewHolder {

    /**
     * Gap between neighbouring children in pixels. It is used by the item decoration and also
     * shortens the snap helper's left margin by one gap.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.dp_2);
    public TouchEventDealSelfRecyclerView rvList;
    /**
     * Adapter index of the last tapped child, or -1 when nothing has been tapped since the last
     * data bind; autoScrollToClickPos reads it.
     */
    public int clickPosition = -1;
    public LinearLayoutManager mLayoutManager;
    /**
     * The container passed to the constructor; when it is a RecyclerView, onAttach hooks its
     * scrolling so exposure is rechecked after the outer feed stops moving.
     */
    public ViewParent mParent;
    /**
     * Created in onAttach and cleared in onDetach, so the instance removed is the one that was
     * added.
     */
    public RecyclerView.OnScrollListener mParentScrollListener;

    public ThemeSpecialKuaishouVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_theme_special_kuaishou_video_card_view, ThemeSpecialTopicActionHelper.createFrom());
        initWidgets(parent);
    }

    public ThemeSpecialKuaishouVideoViewHolder(ViewGroup parent, int layoutId, @NonNull ThemeSpecialTopicActionHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        initWidgets(parent);
    }

    /**
     * Final because both constructors call it, so a subclass cannot override it and run before its
     * own fields are initialised.
     */
    public final void initWidgets(ViewGroup parent) {
        mParent = parent;
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        rvList.addItemDecoration(getItemDecoration());
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        adapter.addFindMoreView(rvList);
        // Snaps a child to the start edge, offset by the default margin minus one divider width.
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.hasFindMoreView(true);
        startSnapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        startSnapHelper.attachToRecyclerView(rvList);
        header.setOnClickListener(this);
        adapter.setOnItemClickListener(new ThemeSpecialHorizontalScrollAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Only records the index; the scroll back happens later in autoScrollToClickPos.
                clickPosition = position;
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers a report, so one fling gives one exposure pass
                // rather than one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportInfo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Reused as the output of getGlobalVisibleRect for every child, so no Rect is allocated per
     * check.
     */
    public Rect visibleRect = new Rect();

    /**
     * Walks the visible children from first to last and stores an exposure record for each child
     * whose card is fully on screen, allowing 2 pixels of slack on each axis. Returns early when
     * the list has no LinearLayoutManager.
     */
    public void reportInfo(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // The find methods return -1 on an empty list; clamping to 0 makes the loop run once for
        // index 0, where findViewByPosition gives null and the child is skipped.
        int startPosition = Math.max(linearLayoutManager.findFirstVisibleItemPosition(), 0);
        int endPosition = Math.max(linearLayoutManager.findLastVisibleItemPosition(), 0);
        for (int i = startPosition; i <= endPosition; i++) {
            View childView = linearLayoutManager.findViewByPosition(i);
            if (childView == null) {
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
            if (!(holder instanceof IThemeSpecialKuaiShouChild)) {
                continue;
            }
            IThemeSpecialKuaiShouChild child = (IThemeSpecialKuaiShouChild) holder;
            Card card = child.getCard();
            int idleWidth = holder.itemView.getWidth();
            int idleHeight = holder.itemView.getHeight();
            holder.itemView.getGlobalVisibleRect(visibleRect);
            LogUtils.e("ThemeSpecialKuaishouVideoViewHolder", "visibleRect.height()=" + visibleRect.height() + "height=" + idleHeight);
            // Two pixels of slack absorb rounding: a 300 px item with 298 px visible passes (298 +
            // 2 >= 300), while 297 px visible fails.
            boolean isHeightContains = visibleRect.height() + 2 >= idleHeight;
            // A child clipped vertically, or one without a card, ends the whole scan. A child
            // clipped only horizontally is skipped and the scan continues.
            if (isHeightContains && card != null) {
                boolean isWidthContains = visibleRect.width() + 2 >= idleWidth;
                if (isWidthContains) {
                    LogUtils.e("ThemeSpecialKuaishouVideoViewHolder", "title=" + card.title);
                    // Keys the record by this holder's layout position in the outer list plus the
                    // inner index i.
                    CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, getLayoutPosition(),
                            mCardData, i, card);
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with id tv_footer_more reacts; other views routed to this listener do
        // nothing here.
        if (v.getId() == R.id.tv_footer_more) {
            actionHelper.launchVineUsingRelatedNewsV2Source(getContext(), 0, getLastCard());
            actionHelper.reportLog(300, getLastCard());
            new Report.Builder(801)
                    .page(17)
                    .actionId("micro_top_more")
                    .eventId("YD_O_1636029413592")
                    .submit();
        }
    }

    /**
     * Returns the final entry of the content list, or null when there is no card data or the list
     * is empty.
     */
    public Card getLastCard() {
        Card card = null;
        if (mCardData != null && mCardData.contentList.size() >= 1) {
            int size = mCardData.contentList.size();
            card = mCardData.contentList.get(size - 1);
        }
        return card;
    }

    @Override
    public void _showItemData() {
        // Header title and more-arrow text are fixed strings here, not taken from the card's
        // display info.
        header.setTitle("精彩小视频", false).showMoreArrow(true, "查看更多");
        adapter.setLastVideoCard(getLastCard());
        // Binds with the minimum (0) and target (6) counts from the hook methods below, which
        // subclasses can change.
        adapter.setData(mCardData, 0, getMinCardCount(), getTargetCardCount(), actionHelper);
        rvList.smoothScrollToPosition(0);
        // Reset so an index from the previous data cannot drive a later auto-scroll.
        clickPosition = -1;
    }

    /**
     * Scrolls to the tapped child 200 ms later, placing it 23 px from the start. A tap on the
     * first fully visible child moves the target one further, and the index is capped at the
     * target count minus 3. Example: with the target of 6, a tap on index 5 becomes 3. With no tap
     * (-1) and no fully visible child (-1), the index becomes 0, and no scroll runs because only
     * values above 0 are used.
     */
    public final void autoScrollToClickPos() {
        if (mLayoutManager == null) {
            return;
        }
        int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (clickPosition == pos) {
            clickPosition++;
        }
        if (clickPosition > getTargetCardCount() - 3) {
            clickPosition = getTargetCardCount() - 3;
        }
        if (clickPosition > 0 && clickPosition < mCardData.size()) {
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the task because it runs 200 ms after being posted.
                    if (mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(clickPosition, 23);
                    }
                }
            }, 200);
        }
    }

    /**
     * attach上时，监听外部滑动事件
     */
    @Override
    public void onAttach() {
        super.onAttach();
        if (mParent instanceof RecyclerView) {
            // Built only when absent; because onDetach clears it, each attach after a detach
            // builds a new listener.
            if (mParentScrollListener == null) {
                mParentScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Rechecks the inner rvList, because moving the outer feed changes
                            // which strip children are fully on screen.
                            reportInfo(rvList);
                        }
                    }

                    @Override
                    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                };
            }
            ((RecyclerView) mParent).addOnScrollListener(mParentScrollListener);
        }
        // Guarded so repeated attaches do not register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * detach时，解除监听事件
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mParent instanceof RecyclerView) {
            ((RecyclerView) mParent).removeOnScrollListener(mParentScrollListener);
            // Cleared so the next onAttach builds and adds a new listener.
            mParentScrollListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VineOffEvent event) {
        autoScrollToClickPos();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE);
    }

    /**
     * Hook for subclasses; the minimum card count passed to the adapter.
     */
    public int getMinCardCount() {
        return 0;
    }

    /**
     * Hook for subclasses; it bounds the adapter binding and the clamp in autoScrollToClickPos.
     */
    public int getTargetCardCount() {
        return 6;
    }
}
