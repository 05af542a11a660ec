/*
 * A RecyclerView view holder version of the two-mode horizontal card. It has the same header,
 * decoration, find-more and snap logic keyed on "world_cup_headline", and adds exposure reporting.
 * storageCardExposeOnlineInfo is called each time the list stops scrolling, and once 500 ms after
 * the holder is attached. Two nested subclasses add no behaviour and only provide separate class
 * names.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;

/**
 * 特别好玩_双列轮播 cardview
 */
public class ThemeSpecialComplexGraphicViewHolder extends ThemeSpecialBaseViewHolder {

    /**
     * Pixel spacing from a dimension resource, used by both decorations and by the snap offset.
     */
    public final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.text_space_ss);

    public ThemeSpecialComplexGraphicViewHolder(ViewGroup parent) {
        // The layout and action helper go to the base constructor. The helper is later cast to
        // BaseCardViewActionHelper when data is set.
        super(parent, R.layout.view_theme_special_complex_graphic, ThemeSpecialTopicActionHelper.createFrom());
        // Runs after super so that findViewById can see the layout the base inflated.
        initListWidgets();
    }

    public TouchEventDealSelfRecyclerView rvList;
    public RecyclerView.ItemDecoration themeItemDecoration;
    public RecyclerView.ItemDecoration worldcupItemDecoration;
    public StartSnapHelper snapHelper;

    private void initListWidgets() {
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(layoutManager);

        rvList.setAdapter(adapter);
        // The theme decoration ends with ITEM_DIVIDE; the world-cup decoration below ends with
        // ITEM_DEFAULT_MARGIN.
        themeItemDecoration = (new HorizontalSpaceItemDecoration(
                ITEM_DIVIDE,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN,
                ITEM_DIVIDE
        ));
        worldcupItemDecoration = (new HorizontalSpaceItemDecoration(
                ITEM_DIVIDE,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN
        ));
        snapHelper = new StartSnapHelper();
        // The snap offset is the default margin minus the divider, and may be negative.
        snapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        snapHelper.attachToRecyclerView(rvList);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is recorded only when a
                // fling or drag has settled, not on every frame.
                if (newState == 0) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only calls super; all the work happens when the scroll goes idle.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // A one-off read 500 ms after attach, so items that are visible without any scrolling are
        // recorded too. It runs even if the user never touches the list.
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(rvList.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void _showItemData() {
        header
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .setSubTitle(mCardData.mDisplayInfo.headerTitle)
                .showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData);

        worldCupAndThemeActionDiff();

        // Throws ClassCastException if the helper from the constructor is not a
        // BaseCardViewActionHelper.
        adapter.setData(mCardData, 0, 4, (BaseCardViewActionHelper) actionHelper);
        // Resets the horizontal position so a recycled holder starts at the first item.
        rvList.smoothScrollToPosition(0);
    }


    public final void worldCupAndThemeActionDiff() {
        // Removing both before adding one keeps exactly one decoration attached across rebinds.
        rvList.removeItemDecoration(themeItemDecoration);
        rvList.removeItemDecoration(worldcupItemDecoration);


        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            header.setThemeIcon(mCardData.mDisplayInfo.adImage, DensityUtil.dp2px(73.0F), DensityUtil.dp2px(
                    21.0F), true);
            rvList.addItemDecoration(worldcupItemDecoration);
            adapter.noFindMoreView(rvList);
        } else {
            header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false);
            rvList.addItemDecoration(themeItemDecoration);
            adapter.addFindMoreView(rvList);
        }
        // Tells the snap helper there is a find-more item only in the non-world-cup branch,
        // matching addFindMoreView above.
        snapHelper.hasFindMoreView(!"world_cup_headline".equals(mCardData.cardSubType));

    }

    @Override
    public void onClick(View v) {
        // A null subtype fails this check, so it reaches the base click handling.
        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            // 如果是世界杯卡子，点击整个卡子不支持跳转
            return;
        }

        super.onClick(v);
    }

    /**
     * Same behaviour as the parent; only the class is distinct.
     */
    public static class ThemeSpecialDtype85CardParentViewHolder extends ThemeSpecialComplexGraphicViewHolder {
        public ThemeSpecialDtype85CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Same behaviour as the parent; only the class is distinct.
     */
    public static class ThemeSpecialDtype84CardParentViewHolder extends ThemeSpecialComplexGraphicViewHolder {
        public ThemeSpecialDtype84CardParentViewHolder(ViewGroup parent) {
            super(parent);
        }
    }
}
