/*
 * Shows a theme card as a standalone view: an optional header background image, two clickable
 * subtitle lines taken from the first two content entries, a two-column grid fed by the base class
 * adapter, and a footer. The base class calls _initWidgets once, on the first valid setItemData,
 * and calls _showItemData on every valid bind, so the widget fields are set before any data is
 * shown. The background image follows the global night mode setting both on bind and when the
 * theme changes. Clicks on the two subtitles open the matching content entry, and any other click
 * falls through to the base handler.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * 精彩图文(N列图片+标题)，一行显示两列
 */
public class ThemeSpecialArticlePicCardView extends ThemeSpecialBaseCardView
        implements FeedUiController.ISupportPaddingAdjustment {
    public YdRatioImageView mBgImageView;
    public TextView mSubTitleOne;
    public TextView mSubTitleTwo;

    public RecyclerView mRecyclerView;

    public ThemeSpecialFooterView mFooter;

    public ThemeSpecialArticlePicCardView(Context context) {
        super(context);
    }

    public ThemeSpecialArticlePicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void adjustCardViewPadding() {
        // Only the left and right padding are replaced with the default item margin; the top and
        // bottom padding from the layout are kept.
        int padding = ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN;
        ViewGroup containerLayout = (ViewGroup) findViewById(R.id.item_layout);
        containerLayout.setPadding(padding, containerLayout.getPaddingTop(), padding, containerLayout.getPaddingBottom());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.big_theme_special_two_card_view;
    }

    @Override
    public void _initWidgets() {
        mBgImageView = (YdRatioImageView) findViewById(R.id.big_image);
        mSubTitleOne = (TextView) findViewById(R.id.sub_title_one);
        // The card itself is the listener, and onClick below tells the subtitles, the footer and
        // the card apart by view id.
        mSubTitleOne.setOnClickListener(this);
        mSubTitleTwo = (TextView) findViewById(R.id.sub_title_two);
        mSubTitleTwo.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.cardsTwoList);
        mFooter = (ThemeSpecialFooterView) findViewById(R.id.card_view_footer);
        mFooter.setOnClickListener(this);

        // A vertical staggered grid with two columns, so the adapter's items are laid out two per
        // row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Adds horizontal spacing taken from the padding_style_medium dimension, converted to
        // pixels.
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2pxUsingDimenId(R.dimen.padding_style_medium), 0, 0));
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created by the base initWidgets just before it calls _initWidgets, so it
        // is not null here.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void _showItemData() {
        // A null or empty URL hides the image. Otherwise visibility is set by night mode before
        // loading, so in night mode the image stays hidden even though its URL is set.
        if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerBgImage)) {
            mBgImageView.setVisibility(View.GONE);
        } else {
            // 背景图更新
            onNightModeChanged();
            mBgImageView.setImageUrl(mCardData.mDisplayInfo.headerBgImage, 0, false);
        }
        // Reads entries 0 and 1 of contentList, so the list must hold at least two entries. The
        // base class size check runs before this point.
        mSubTitleOne.setText(mCardData.contentList.get(0).title);
        mSubTitleTwo.setText(mCardData.contentList.get(1).title);

        // Hands the whole card and the click helper to the grid adapter on every bind.
        adapter.setData(mCardData, 2, 2, mHelper);

        if (mFooter != null) {
            mFooter.setTipText(mCardData.mDisplayInfo.footerTitle, true);
        }
        // Sets the header title and the marquee text and icon. The feedback button is shown unless
        // the card forbids feedback.
        header.
                setTitle(mCardData.mDisplayInfo.headerName, true).
                showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData).
                setMarqueeTextView(mCardData.themeInfo.slideWord, mCardData.themeInfo.slideIcon);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        // Reapplies the background visibility after a theme change. The null check in
        // onNightModeChanged covers calls made before _initWidgets has found the image.
        onNightModeChanged();
    }

    public final void onNightModeChanged() {
        // Reads the current global setting rather than mbNightMode, which the base class captures
        // only once, in init.
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        if (mBgImageView != null) {
            mBgImageView.setVisibility(isNight ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_title_one:
                // The position argument (0 or 1) matches the index of the content entry being
                // opened.
                mHelper.launchChannelOrVideo(mContext, mCardData.contentList.get(0),
                        null, 0, 300);
                break;
            case R.id.sub_title_two:
                mHelper.launchChannelOrVideo(mContext, mCardData.contentList.get(1),
                        null, 1, 300);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
