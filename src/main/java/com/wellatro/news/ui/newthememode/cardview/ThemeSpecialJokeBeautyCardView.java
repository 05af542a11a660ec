/*
 * A card that shows a header, a two-column staggered vertical grid of items and a footer. The
 * header icon depends on whether cardSubType is "world_cup_headline". A click depends on whether
 * it is "world_cup_joke": that subtype opens a channel page, and all others go to the base
 * handler. Padding is left to FeedUiController rather than set here.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.util.DensityUtil;

/**
 *  特别好玩_搞笑卡视图
 */
public class ThemeSpecialJokeBeautyCardView extends ThemeSpecialBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public ThemeSpecialJokeBeautyCardView(Context context) {
        super(context);
    }

    public ThemeSpecialJokeBeautyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeSpecialJokeBeautyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView rvList;
    public ThemeSpecialFooterView mFooter;
    @Override
    public void _initWidgets() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        // Two spans laid out vertically, so items fill two columns of uneven height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // The spacing is a fixed 4 dp with zero for the other two arguments, not the
        // resource-based divider the horizontal cards use.
        rvList.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(4.0F), 0, 0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        mFooter = (ThemeSpecialFooterView) findViewById(R.id.theme_footer);

    }

    @Override
    public void _showItemData() {
        header
                .setTitle(mCardData.mDisplayInfo.headerName, false)
                .showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData);
        // A null subtype takes the else branch and uses the regular header icon at -2 sizes.
        if ("world_cup_headline".equals(mCardData.cardSubType)) {
            header.setThemeIcon(mCardData.mDisplayInfo.adImage,
                    DensityUtil.dp2px(73.0F),
                    DensityUtil.dp2px(21.0F), true);
        } else {
            header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false);
        }

        // Passes range arguments 0 and 2 to the adapter.
        adapter.setData(mCardData, 0, 2, mHelper);

        // false hides the footer divider. A null or empty footerTitle falls back to the footer's
        // default text.
        mFooter.setTipText(mCardData.mDisplayInfo.footerTitle, false);
    }

    @Override
    public void adjustCardViewPadding() {
        // Unlike the horizontal cards, the padding rule here belongs to the shared controller.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public void onClick(View v) {
        // The click branch tests "world_cup_joke", a different subtype from the one the header
        // test uses.
        if (!"world_cup_joke".equals(mCardData.cardSubType)) {
            super.onClick(v);
        } else {

            // Throws ClassCastException if mContext is not an Activity.
            mHelper.launchChannelPage((Activity) mContext);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_theme_special_jokebeauty;
    }
}
