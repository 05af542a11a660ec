/*
 * Shows an ad as a swipeable pager of full-width images with a page indicator. A click on an image
 * opens the URL for the current page, and a click elsewhere on the card opens the card's main URL.
 * displayAdsData saves the card's main click type, URL and deep link, sizes the pager, builds one
 * image view per image URL and resets the pager and the indicator to page 0. The page-change
 * listener keeps currentClickUrl matched to the visible page, and onClick restores the saved main
 * values before delegating.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.R;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AdCardViewHolder53 extends AdCardWithFeedbackViewHolder {

    /**
     * These are the main click values saved in displayAdsData, so onClick can put them back after
     * an image click has replaced them on the card.
     */
    public String deepLinkUrl;
    public int titleClickType;
    public String titleUrl;
    /**
     * Holds the multiUrls entry for the page in view, or null when multiUrls is empty.
     */
    public String currentClickUrl;
    public final ViewPager mImgPager;
    public final AdImagePagerAdapter mAdAdapter;
    public final IndicatorView mIndicator;

    public final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Falls back to the first URL when multiUrls has fewer entries than pages; with two
            // URLs and page 3 selected, items[0] is used.
            mIndicator.setCurrentIndex(position);
            String[] items = mAdCard.multiUrls;
            if (items.length > position) {
                currentClickUrl = items[position];
            } else if (items.length > 0) {
                currentClickUrl = items[0];
            } else {
                currentClickUrl = null;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public AdCardViewHolder53(final ViewGroup parent) {
        super(parent, R.layout.ad_news_list_53);
        mImgPager = findViewById(R.id.ad_image_pager);
        mImgPager.addOnPageChangeListener(mPageChangeListener);
        mAdAdapter = new AdImagePagerAdapter();

        mIndicator = (IndicatorView) findViewById(R.id.indicator);
        mIndicator.setCircle(5, 6);
        mIndicator.setColors(getResources().getColor(R.color.ad_white),
                getResources().getColor(R.color.ad_white_40_alpha),
                getResources().getColor(R.color.ad_white_30_alpha));
    }

    @Override
    public void displayAdsData() {
        String[] imgUrls = mAdCard.image_urls;
        // With no image URLs nothing is rebound, so the pager keeps whatever it showed before.
        if (imgUrls != null && imgUrls.length >= 1) {
            titleUrl = mAdCard.url;
            titleClickType = mAdCard.getType();
            deepLinkUrl = mAdCard.getDeeplinkUrl();

            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) mImgPager.getLayoutParams();
            params.width=FrameLayout.LayoutParams.MATCH_PARENT;
            // The pager's height is the screen width minus 30 density units; at density 3 on a
            // 1080 px wide screen that is 1080 - 90 = 990 px.
            final int margin = (int) (DensityUtil.getDensity() * 30);
            params.height=DensityUtil.getScreenWidth() - margin;

            itemView.requestLayout();

            String[] urls = mAdCard.multiUrls;
            if (urls.length > 0) {
                currentClickUrl = mAdCard.multiUrls[0];
            } else {
                currentClickUrl = null;
            }

            // The adapter is filled before it is set, so the pager reads the new page count when
            // it attaches. The pager and the indicator then go back to the first page.
            mAdAdapter.setImgUrls(mAdCard.image_urls);
            mImgPager.setAdapter(mAdAdapter);
            mImgPager.setCurrentItem(0, true);
            mIndicator.setCurrentIndex(0);
            mIndicator.setTotalCount(mAdCard.image_urls.length);
        }
    }

    @Override
    public void onClick(View v) {
        // Restores the values saved in displayAdsData, because an image click changes the type,
        // deep link and click URL on the same card object.
        mAdCard.setType(titleClickType);
        mAdCard.setClickUrl(titleUrl);
        mAdCard.setDeeplinkUrl(deepLinkUrl);
        super.onClick(v);
    }

    public class AdImagePagerAdapter extends PagerAdapter {

        public List<ImageView> images;

        /**
         * Replaces the list with newly created image views, one per URL, each stretched to fill
         * its page.
         */
        public void setImgUrls(String[] urls) {
            images = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                YdNetworkImageView img = new YdNetworkImageView(getContext());
                img.setmScaleType(ImageView.ScaleType.FIT_XY);
                initImage(img, urls[i], 0);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the view, then forces type 0 with no deep link. It sets the
                        // click URL from the current page's URL, with the card's aid and click
                        // data filled in as macros, and then launches it.
                        doViewNSReport();
                        mAdCard.setType(0);
                        mAdCard.setDeeplinkUrl(null);
                        String clickUrl = AdMonitorHelper.getClickUrlWithMacro(currentClickUrl, String.valueOf(mAdCard.getAid()), getClickData());
                        //字段填入clickUrl
                        mAdCard.setClickUrl(clickUrl);
                        //激活相应点击事件
                        launchActivity();
                    }
                });
                images.add(img);
            }
        }

        @Override
        public int getCount() {
            // Returns 0 both before setImgUrls is called and after it gets an empty array.
            return images != null && images.size() >= 1 ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the image view itself, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view is added only while it has no parent. destroyItem leaves pages attached, and
            // adding an attached view again would throw.
            if (images.get(position).getParent() == null) {
                container.addView(images.get(position), 0);
            }
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

}
