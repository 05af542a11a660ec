/*
 * RecyclerView view-holder form of the theme-center card. The constructor builds the header,
 * horizontal list, adapter and spacing once. onBindViewHolder fills the header, passes the card to
 * the action helper and adapter, and rebuilds the snap helper only when the display type changes.
 * Exposure of the visible items goes to CardExposeReporter each time the inner list comes to rest,
 * and once 500 ms after the holder attaches. The one-time scroll hint runs on attach rather than
 * on bind, and shares its stored flag with ThemeCenterListCardView.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.presenter.ThemeCenterActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.ui.newthememode.widget.ScrollSpeedLinearLayoutManger;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * 主题中心ViewHolder
 */
public class ThemeCenterListCardViewHolder extends BaseItemViewHolderWithExtraData<ThemeCenterListCard, ThemeCenterActionHelper>
            implements View.OnClickListener {

    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166398);

    public ThemeCenterListCard mCardData;
    public ThemeSepcialHeaderView header;
    public ThemeSpecialHorizontalScrollAdapter adapter;
    public final TouchEventDealSelfRecyclerView rvList;
    public int OldDisplayType = -1;

    public ThemeCenterListCardViewHolder(ViewGroup parent) {
        super(parent, 2131559675, ThemeCenterActionHelper.createFrom());
        header = (ThemeSepcialHeaderView) findViewById(2131363755);
        header.setOnClickListener(this);
        rvList = (TouchEventDealSelfRecyclerView) findViewById(2131365721);
        adapter = new ThemeSpecialHorizontalScrollAdapter(getContext());
        rvList.addItemDecoration(new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE));
        rvList.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        adapter.addFindMoreView(rvList);
        // Root clicks reach onClick but are ignored there, because only the header id triggers an
        // action.
        itemView.setOnClickListener(this);

        // Reporting again whenever scrolling stops records items that were scrolled into view
        // after the first report. onScrolled adds nothing beyond the default behaviour.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onBindViewHolder(ThemeCenterListCard themeCenterListCard, ActionHelperRelatedData data) {
        super.onBindViewHolder(themeCenterListCard, data);
        // Kept in this class's own field. The scroll hint and exposure reporting read it, so both
        // need a bind to have happened first.
        mCardData = themeCenterListCard;
        //header
        header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false)
                .setTitle(mCardData.mDisplayInfo.headerName, true)
                .showMoreArrow(true, mCardData.mDisplayInfo.footerTitle);
        //设置数据
        actionHelper.setThemeCard(mCardData);
        adapter.setData(mCardData, 0, mCardData.contentList.size(), actionHelper);
        setSnapHelper();
    }

    public final void setSnapHelper() {

        // Rebuilds the snap helper only on a change of display type, so rebinding cards of the
        // same type keeps the current helper.
        int displayType = ((Card) mCardData).displayType;
        if (OldDisplayType != displayType) {
            // Clearing the fling listener first lets the new snap helper take over from the
            // previous one on the recycled list.
            rvList.setOnFlingListener(null);
            StartSnapHelper helper = new StartSnapHelper();
            // The snap offset is the default margin minus the item gap, matching the list's left
            // inset set by the item decoration.
            helper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
            helper.hasFindMoreView(true);
            helper.attachToRecyclerView(rvList);
        }

        OldDisplayType = displayType;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131363755) {
            actionHelper.switchToTheme(getContext());
        }
    }


    @Override
    public void onAttach() {
        super.onAttach();

        // The 500 ms delay gives the inner list time to lay out its children before the layout
        // manager's visible range is read.
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(rvList.getLayoutManager());
            }
        }, 500);

        //滑动提示动画只播放一次
        if (!SettingsUtil.readBoolean("show_animation_in_ThemeCenterListCardView", false)) {
            animation(rvList);
            SettingsUtil.writeBoolean("show_animation_in_ThemeCenterListCardView", true);
        }
    }

    public final void animation(final RecyclerView recycleView) {
        if (recycleView == null) {
            return;
        }

        // Scrolls forward to at most index 3, or to index size when the card has fewer items.
        recycleView.smoothScrollToPosition(Math.min(mCardData.contentList.size(), 3));

        // Used only as a timer. Once the bounced value passes 150 of 200, the list is sent back to
        // position 0 and the animator stops.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(200);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int now = (int) valueAnimator.getAnimatedValue();
                if (now > 150) { //回弹的高度
                    recycleView.smoothScrollToPosition(0);
                    valueAnimator.cancel();
                }
            }
        });
        valueAnimator.start();
    }

    public final void storageCardExposeOnlineInfo(RecyclerView.LayoutManager manager) {
        // Passes the refresh data, this holder's layout position, the card, its content list and
        // the inner layout manager, from which the reporter gets the list's visible state.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, manager, getLayoutPosition(), mCardData, mCardData.contentList);
    }
}
