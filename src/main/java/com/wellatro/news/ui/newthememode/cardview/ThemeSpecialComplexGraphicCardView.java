/*
 * A feed card that shows a header and a horizontally scrolling list, laid out in one of two ways
 * depending on whether cardSubType is "world_cup_headline". _initWidgets builds the list, two
 * alternative item decorations and a snap helper once. _showItemData fills the header, calls
 * worldCupAndThemeActionDiff to pick the header icon, decoration and find-more item for the
 * subtype, then hands the card data to the adapter. worldCupAndThemeActionDiff reads rvList, both
 * decorations and snapHelper, so _initWidgets must have run before any data is shown.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;

/**
 *  特别好玩_双列轮播 cardView
 */
public class ThemeSpecialComplexGraphicCardView extends ThemeSpecialBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    /**
     * Instance field converted from a dimension resource. It is the spacing passed to both
     * decorations, and it is subtracted from the default margin to get the snap offset.
     */
    public final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.text_space_ss);

    public ThemeSpecialComplexGraphicCardView(Context context) {
        super(context);
    }

    public ThemeSpecialComplexGraphicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeSpecialComplexGraphicCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchEventDealSelfRecyclerView rvList;
    public RecyclerView.ItemDecoration themeItemDecoration;
    public RecyclerView.ItemDecoration worldcupItemDecoration;
    public StartSnapHelper snapHelper;

    @Override
    public void _initWidgets() {
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(layoutManager);

        rvList.setAdapter(adapter);
        // Both decorations are built up front and reused. They differ only in the third argument:
        // ITEM_DIVIDE here, ITEM_DEFAULT_MARGIN in the world-cup one.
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
        // The snap offset is the default item margin minus the divider, so it is negative if the
        // divider is larger.
        snapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        snapHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void _showItemData() {
        header
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .setSubTitle(mCardData.mDisplayInfo.headerTitle)
                .showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData);

        worldCupAndThemeActionDiff();

        // Passes the range arguments 0 and 4 together with this card's helper.
        adapter.setData(mCardData, 0, 4, mHelper);
        // Returns the list to the first item, so a card that had been scrolled sideways does not
        // keep that offset when it gets new data.
        rvList.smoothScrollToPosition(0);
    }


    public final void worldCupAndThemeActionDiff() {
        // Both decorations are removed before one is added back. Removing one that is not attached
        // does nothing, so repeated calls never stack spacing.
        rvList.removeItemDecoration(themeItemDecoration);
        rvList.removeItemDecoration(worldcupItemDecoration);


        // The literal is compared first, so a null cardSubType takes the theme branch.
        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            // The world-cup header uses the ad image at a fixed 73x21 dp, while the theme branch
            // passes -2 for both sizes.
            header.setThemeIcon(mCardData.mDisplayInfo.adImage, DensityUtil.dp2px(73.0F), DensityUtil.dp2px(
                    21.0F), true);
            rvList.addItemDecoration(worldcupItemDecoration);
            adapter.noFindMoreView(rvList);
        } else {
            header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false);
            rvList.addItemDecoration(themeItemDecoration);
            adapter.addFindMoreView(rvList);
        }
        // Keeps the snap helper in step with the branch above: it is told there is a find-more
        // item only when one was added.
        snapHelper.hasFindMoreView(!"world_cup_headline".equals(mCardData.cardSubType));

    }

    @Override
    public void adjustCardViewPadding() {
        int leftRightPadding = ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN;
        // The header is looked up again here rather than taken from the field, so this works
        // whether or not the field was already set.
        header = findViewById(R.id.tshv);
        header.setPadding(leftRightPadding, header.getPaddingTop(), leftRightPadding, header.getPaddingBottom());
    }

    @Override
    public void onClick(View v) {
        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            // 如果是世界杯卡子，点击整个卡子不支持跳转
            return;
        }

        // Every subtype except the world-cup headline gets the base click handling.
        super.onClick(v);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_theme_special_complex_graphic;
    }
}
