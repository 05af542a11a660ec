/*
 * Renders a boiling list card as a header above a horizontally scrolling, snapping list of video
 * items, and records exposure for items that are fully on screen. Exposure is checked when either
 * the inner list or the outer feed list becomes idle; the outer listener is added on attach and
 * removed on detach. Clicking the header opens the boil-video screen at the "more" entry and
 * submits a report. Binding gives the adapter the card, the range from 0 to the card's size, and
 * the card's last content as the last video.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilinglist;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.viewholder.IThemeSpecialKuaiShouChild;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BoilingListViewHolder extends BoilingListBaseViewHolder {
    /**
     * Computed once when the class loads; it serves as the item spacing and is also subtracted
     * from the snap helper's left margin.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166398);
    public ViewParent mParent;
    public Rect visibleRect = new Rect();;
    public TouchEventDealSelfRecyclerView rvList;
    public RecyclerView.OnScrollListener mParentScrollListener;
    public BoilingListViewHolder(ViewGroup parent) {
        super(parent, 2131559624, BoilingListActionHelper.createFrom());
        // The base constructor has already run its own initWidgets and created the adapter, which
        // this second step attaches to the list.
        initWidgets(parent);
    }

    public final void initWidgets(ViewGroup parent) {
        mParent = parent;
        rvList = findViewById(R.id.rv_list);
        rvList.addItemDecoration(getItemDecoration());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        adapter.addFindMoreView(rvList);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // The snap helper is told that a find-more view exists, which matches the one just added
        // to the adapter.
        startSnapHelper.hasFindMoreView(true);
        startSnapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        startSnapHelper.attachToRecyclerView(rvList);
        header.setOnClickListener(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so exposure is checked only once scrolling
                // has stopped.
                if (newState == 0) {
                    reportInfo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void reportInfo(RecyclerView recyclerView) {
        if(recyclerView == null){
            return;
        }
        if(recyclerView.getLayoutManager() == null){
            return;
        }
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // These finders return -1 when nothing is visible, and clamping to 0 keeps the loop
            // bounds valid; any position with no view is skipped inside the loop.
            int firstVisblePosition = Math.max(layoutManager.findFirstVisibleItemPosition(),0);
            int lastVisblePosition = Math.max(layoutManager.findLastVisibleItemPosition(),0);
            for (int i = firstVisblePosition; i <= lastVisblePosition; i++) {
                View view = layoutManager.findViewByPosition(i);
                if(view != null){
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if(viewHolder instanceof IThemeSpecialKuaiShouChild){
                        Card card = ((IThemeSpecialKuaiShouChild) viewHolder).getCard();
                        int viewWidth = viewHolder.itemView.getWidth();
                        int viewHeight = viewHolder.itemView.getHeight();
                        viewHolder.itemView.getGlobalVisibleRect(visibleRect);
                        LogUtils.e("BoilingListViewHolder","visibleRect.height()="+visibleRect.height()+"height="+viewHeight);
                        // a view counts as fully shown within a 2px tolerance
                        boolean viewIsShowHeight = (visibleRect.height() + 2) >= viewHeight;
                        // A view that is not fully shown vertically, or that has no card, ends the
                        // whole scan, so no later position is recorded in this pass; for example,
                        // a view of height 300 needs a visible height of at least 298.
                        if(!viewIsShowHeight || card == null){
                            return;
                        }
                        boolean viewIsShowWidth = (visibleRect.width() + 2) >= viewWidth;
                        if(viewIsShowWidth){
                            LogUtils.e("BoilingListViewHolder","title="+card.title);
                            // Width uses the same tolerance; only items that pass both checks are
                            // stored, together with this holder's layout position and the item's
                            // index i.
                            CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData,getLayoutPosition(),mCardData,i,card);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header) {
            // Passing -1 makes the helper open the "more" entry; the report is submitted after the
            // launch call.
            actionHelper.launchVine(getContext(), -1);
            new Report.Builder(801)
                    .page(17).card(6689)
                    .actionId("collection_quantity")
                    .eventId("YD_O_1698134140327")
                    .submit();
        }
    }

    public Card getLastCard() {
        Card card = null;
        // Returns the last element of contentList, or null when there is no card data or the list
        // is empty.
        if (mCardData != null && mCardData.contentList.size() >= 1) {
            int size = mCardData.contentList.size();
            card = mCardData.contentList.get(size - 1);
        }
        return card;
    }

    @Override
    public void _showItemData() {
        header.setTitle(getSourceDate(), false, 15.0f);
        header.showMoreArrow(true, "进入视频新闻");
        header.setThemeIcon(2130969470, true);
        adapter.setLastVideoCard(getLastCard());
        // Items run from 0 to the card's size, and the helper is passed as its base type to match
        // the adapter's parameter.
        adapter.setData(mCardData, 0, getMinCardCount(), getTargetCardCount(), (BaseCardViewActionHelper) actionHelper);
        // Bound holders are reused, so the list is scrolled back to its first item each time new
        // data is shown.
        rvList.smoothScrollToPosition(0);
    }
    public int getMinCardCount() {
        return 0;
    }

    public int getTargetCardCount() {
        return mCardData.size();
    }

    public final String getSourceDate() {
        String s = "";
        if (mCardData != null && !TextUtils.isEmpty(mCardData.boilingDate)) {
            // Only a value containing a colon is parsed, as a full date-time; any other value
            // leaves the title empty.
            if (mCardData.boilingDate.contains(":")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date;
                try {
                    date = sdf.parse(mCardData.boilingDate);
                } catch (Exception e) {
                    // A value that fails to parse falls back to the current time, so the title
                    // then shows today's month and day.
                    date = new Date(System.currentTimeMillis());
                }
                // The output keeps only the month and the day.
                sdf = new SimpleDateFormat("MM月dd日");
                s = sdf.format(date);
            }
        }
        return s;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (mParent instanceof RecyclerView) {
           // The listener is created once and reused if attach runs again before detach; when the
           // outer feed becomes idle the inner list is checked again, since scrolling the feed
           // changes how much of each item is on screen.
           if(mParentScrollListener == null){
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
            // Clearing the field after removing the listener means the next attach builds a new
            // listener.
            mParentScrollListener = null;
        }
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalSpaceItemDecoration(
                ITEM_DIVIDE,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN,
                ITEM_DIVIDE);
    }
}
