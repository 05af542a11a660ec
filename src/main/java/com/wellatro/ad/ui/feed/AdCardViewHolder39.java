/*
 * Shows an ad card with a horizontal RecyclerView of images filled by MultiAdImageAdapter. The
 * constructor sets the layout manager, a 3 dp gap between items and the image size. Each bind
 * stores the card's url, type and deep link, then builds a fresh adapter. onClick writes those
 * stored values back into the card before the base click handling runs, so the base handler acts
 * on the values read at bind.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class AdCardViewHolder39 extends AdCardWithFeedbackViewHolder {
    public RecyclerView mImageContainer;
    public final RecyclerView.LayoutManager mLayoutManager;
    public final float mDensity;
    public MultiAdImageAdapter mAdapter;
    public int mPicHeight, mPicWidth;
    public String titleUrl, deepLinkUrl;
    public int titleClickType;

    public AdCardViewHolder39(ViewGroup parent) {
        this(parent, R.layout.ad_news_list_39);
    }

    public AdCardViewHolder39(ViewGroup parent, int layout) {
        super(parent, layout);

        mImageContainer = (RecyclerView) findViewById(R.id.image_container);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mImageContainer.setLayoutManager(mLayoutManager);
        mDensity = DensityUtil.getDensity();
        // Called once here; each call adds one more item decoration, so a second call would stack
        // a second gap.
        setImageContainer();

    }

    public void setImageContainer() {
        int gap = DensityUtil.dp2px(3);
        setHorizontalSpace(gap, 0, 0);

        int[] picSize = AdViewHolderImageUtil.getNewsListSmallImageSize();
        mPicHeight = picSize[1];
        // Width is twice the height, and both come from element 1 of the size array; e.g. a height
        // of 200 px gives 400 px width.
        mPicWidth = picSize[1] * 2;
    }

    public void setHorizontalSpace(int middleSpaceInPixels, int firstSpaceInPixels, int lastSpaceInPixels) {
        mImageContainer.addItemDecoration(new HorizontalSpaceItemDecoration(middleSpaceInPixels, firstSpaceInPixels,
                lastSpaceInPixels));
    }

    public void onClick(View v) {
        // The card may have been changed since bind, so the stored type and URLs are put back
        // before super.onClick reads the card.
        mAdCard.setType(titleClickType);
        mAdCard.setClickUrl(titleUrl);
        mAdCard.setDeeplinkUrl(deepLinkUrl);
        super.onClick(v);
    }

    @Override
    public void displayAdsData() {
        titleUrl = mAdCard.url;
        titleClickType = mAdCard.getType();
        deepLinkUrl = mAdCard.getDeeplinkUrl();

        mTitle.setTextSize(FontUtil.getListTextSize());

        // A new adapter is built on every bind, so no image state from the previous card carries
        // over.
        mAdapter = new MultiAdImageAdapter(this, mAdCard, mPicWidth, mPicHeight);
        mImageContainer.setAdapter(mAdapter);
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }


}
