/*
 * Shows a feed ad whose images scroll horizontally in a RecyclerView with a horizontal
 * LinearLayoutManager and 3dp spacing between items. On display it saves the card's URL, click
 * type and deep link; on click it writes them back into the card before the parent class handles
 * the click.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

/**
 * 信息流横向多图广告
 */
public class AdCardViewHolder80 extends AdCardWithFeedbackViewHolder {
    public RecyclerView mImageContainer;
    public String deepLinkUrl;
    public String titleUrl;
    public int titleClickType;
    public MultiAdImageAdapter mAdapter;
    /**
     * Created once per holder; each bind only replaces the adapter.
     */
    public final RecyclerView.LayoutManager mLayoutManager;

    public AdCardViewHolder80(ViewGroup viewGroup, int layoutId) {
        super(viewGroup, layoutId);
        mImageContainer = (RecyclerView) findViewById(R.id.image_container);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mImageContainer.setLayoutManager(mLayoutManager);

        // Each call adds one more decoration, so repeated calls stack their spacing.
        setHorizontalSpace(DensityUtil.dp2px(3), 0, 0);
    }

    public AdCardViewHolder80(ViewGroup viewGroup) {
        this(viewGroup, R.layout.ad_news_list_80);
    }

    /**
     * 设置水平方向的间隔
     *
     * @param middleSpaceInPixels 中间项左右间距
     * @param firstSpaceInPixels  首项左间隔
     * @param lastSpaceInPixels   末位右间隔
     */
    public void setHorizontalSpace(int middleSpaceInPixels,
                                   int firstSpaceInPixels,
                                   int lastSpaceInPixels) {
        mImageContainer.addItemDecoration(
                new HorizontalSpaceItemDecoration(middleSpaceInPixels, firstSpaceInPixels, lastSpaceInPixels));
    }

    @Override
    public void onClick(View view) {
        // Restores the values saved in displayAdsData so the parent click handling works from
        // them.
        mAdCard.setType(titleClickType);
        mAdCard.setClickUrl(titleUrl);
        mAdCard.setDeeplinkUrl(deepLinkUrl);
        super.onClick(view);
    }

    @Override
    public void displayAdsData() {
        // 将深链接地址存下，防止后面将点击类型和点击链接往回恢复的时候没有把深链接地址恢复
        titleUrl = mAdCard.url;
        titleClickType = mAdCard.getType();
        deepLinkUrl = mAdCard.getDeeplinkUrl();

        mTitle.setTextSize(FontUtil.getListTextSize());
        // A new adapter per bind keeps the image list tied to the current card.
        mAdapter = new MultiAdImageAdapter(mAdCard);
        mImageContainer.setAdapter(mAdapter);
    }

    @Override
    public int getAdjustPaddingType() {
        return 1;
    }
}
