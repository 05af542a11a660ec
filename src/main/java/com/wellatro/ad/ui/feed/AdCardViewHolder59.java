/*
 * Shows an ad card with a horizontally scrolling row of images fed by MultiAdImageAdapter, built
 * on the download-capable card holder. The constructor sets up the horizontal list and matches its
 * left padding and the middle divider's margins to the card padding. It also adds item spacing
 * once. displayAdsData saves the card's main click values and installs a new adapter for each
 * card, and onClick restores those values before the parent handles the click.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.news.util.DensityUtil;

public class AdCardViewHolder59 extends AdCardWithDownloadViewHolder {

    public final RecyclerView mImageContainer;
    public MultiAdImageAdapter mAdapter;
    public final RecyclerView.LayoutManager mLayoutManager;

    public String titleUrl;
    public int titleClickType;
    public String deepLinkUrl;
    /**
     * Fixed picture width and height passed to every adapter built in displayAdsData.
     */
    public final int mPicWidth;
    public final int mPicHeight;

    public AdCardViewHolder59(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_59);
        mImageContainer = (RecyclerView) findViewById(R.id.image_container);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mImageContainer.setLayoutManager(mLayoutManager);
        mPicWidth = 880;
        mPicHeight = 495;

        // The list's left padding matches the card padding and its right padding is 0; the gap
        // after the last item comes from the item decoration instead.
        int defPadding = AdFeedUiController.getInstance().applyCardPadding();

        int drawablePadding = getResources().getDimensionPixelOffset(defPadding);
        mImageContainer.setPadding(drawablePadding, mImageContainer.getPaddingTop()
                , 0
                , mImageContainer.getPaddingBottom());

        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) middleDivider.getLayoutParams());
        layoutParams.setMargins(drawablePadding, layoutParams.topMargin, drawablePadding, layoutParams.bottomMargin);
        middleDivider.setLayoutParams(layoutParams);
        // Sets 6 dp between items, no extra gap before the first item since the container padding
        // already gives it, and the card padding after the last item.
        setHorizontalSpace(DensityUtil.dp2px(6.0f), 0, drawablePadding);
    }

    /**
     * 设置左右间距
     * @param middleSpace  中间的左右间距
     * @param firstLeftSpace 第一项的左边距
     * @param lastRightSpace 最后一项的右边距
     */
    public final void setHorizontalSpace(int middleSpace, int firstLeftSpace, int lastRightSpace) {
        // Each call adds another decoration, and RecyclerView adds up the offsets of all of them;
        // the constructor calls this once.
        mImageContainer.addItemDecoration(new HorizontalSpaceItemDecoration(middleSpace, firstLeftSpace, lastRightSpace));
    }

    @Override
    public void onClick(View v) {
        // Restores the values saved in displayAdsData, so a click on the card itself uses the
        // card's main type, URL and deep link.
        mAdCard.setType(titleClickType);
        mAdCard.setClickUrl(titleUrl);
        mAdCard.setDeeplinkUrl(deepLinkUrl);
        super.onClick(v);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();
        titleUrl = mAdCard.url;
        titleClickType = mAdCard.getType();
        deepLinkUrl = mAdCard.getDeeplinkUrl();
        // A new adapter is built for each bound card, carrying that card's data and the fixed
        // picture size.
        mAdapter = new MultiAdImageAdapter(this, mAdCard, mPicWidth, mPicHeight);
        mImageContainer.setAdapter(mAdapter);
    }

    @Override
    public int getAdjustPaddingType() {
        return 2;
    }
}
