/*
 * A card with a header, a horizontal list that ends in a find-more item and snaps to the start,
 * and a footer. _initWidgets wires the list, decoration, find-more item and snap helper once.
 * _showItemData fills the header, gives the adapter the data with minimum and target counts,
 * resets the scroll and sets the footer text. The counts and the decoration come from public
 * methods, so a subclass can change them without touching the binding logic.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.DensityUtil;

/**
 *  特别好玩_快手内流
 */
public class ThemeSpecialKuaishouVideoCardView extends ThemeSpecialBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    /**
     * Static and computed once. It is the spacing in the decoration and is subtracted from the
     * default margin for the snap offset.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(R.dimen.text_space_ms);
    public TouchEventDealSelfRecyclerView rvList;
    public ThemeSpecialFooterView mFooter;

    public ThemeSpecialKuaishouVideoCardView(Context context) {
        super(context);
    }

    public ThemeSpecialKuaishouVideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeSpecialKuaishouVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void _initWidgets() {
        rvList = (TouchEventDealSelfRecyclerView) findViewById(R.id.rv_list);
        // getItemDecoration is called once here, so one decoration is attached for the card's
        // lifetime.
        rvList.addItemDecoration(getItemDecoration());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        // The find-more item is added once at init, and the snap helper below is told about it
        // with hasFindMoreView(true).
        adapter.addFindMoreView(rvList);
        mFooter = (ThemeSpecialFooterView) findViewById(R.id.theme_footer);
        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.hasFindMoreView(true);
        // The offset is ITEM_DEFAULT_MARGIN minus ITEM_DIVIDE, and is negative if the divider is
        // the larger.
        snapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
        snapHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void _showItemData() {
        header
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false)
                .showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData);
        // Uses the five-argument setData, which takes a minimum and a target count. Both are 4
        // here unless a subclass overrides them.
        adapter.setData(mCardData, 0, getMinCardCount(), getTargetCardCount(), mHelper);
        // Scrolls back to the first item each time new data is bound.
        rvList.smoothScrollToPosition(0);

        // false hides the footer divider. An empty footerTitle falls back to the default tip.
        mFooter.setTipText(mCardData.mDisplayInfo.footerTitle, false);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returns a new decoration on each call.
        return new HorizontalSpaceItemDecoration(
                ITEM_DIVIDE,
                ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN,
                ITEM_DIVIDE
        );
    }


    @Override
    public void adjustCardViewPadding() {
        int leftRightPadding = ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN;
        // The header is looked up directly, so padding can be set whether or not the header field
        // is already set.
        header = (ThemeSepcialHeaderView) findViewById(R.id.tshv);
        header.setPadding(leftRightPadding, header.getPaddingTop(), leftRightPadding, header.getPaddingBottom());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_theme_special_kuaishou_video;
    }

    public int getTargetCardCount() {
        // Can be overridden by subclasses and is passed as the target count to setData.
        return 4;
    }

    public int getMinCardCount() {
        // Can be overridden by subclasses and is passed as the minimum count to setData.
        return 4;
    }
}
