/*
 * Shows an ad card as a looping, optionally auto-advancing image carousel with a title, a page
 * indicator and a click URL for each image. displayAdsData sizes the pager, wraps the card's image
 * URLs with one padding copy at each end and hands them to AdImagePagerAdapter. onPageSelected
 * then jumps silently off the padding pages and maps the pager position to a real index, which
 * drives the title, the indicator and currentClickUrl. AutoPlayHandler advances the pager every
 * 4000 ms until onDetach sends the stop message. Taps on an image use currentClickUrl, while taps
 * on the card restore the card-level URLs captured at display time.
 */
package com.wellatro.ad.ui.feed;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class AdCardViewHolder19 extends AdBaseViewHolder implements ViewPager.OnPageChangeListener {
    public final ViewPager mImgPager;
    public final TextView mTitle;
    public final IndicatorView mIndicator;

    /**
     * Card-level click and deep-link URLs captured in displayAdsData. onClick writes them back
     * because an image tap overwrites both on the card.
     */
    public String titleUrl;
    /**
     * Click URL of the image now shown, taken from multiUrls in onPageSelected. It stays empty
     * until a selected index falls inside multiUrls.
     */
    public String currentClickUrl = "";
    public String deepLinkUrl;

    /**
     * Index into the real images (0 to mPagerRealCount - 1), as opposed to the pager position,
     * which is shifted by one padding page.
     */
    public int mCurrentIndex;
    /**
     * Number of real images; the pager always holds two more.
     */
    public int mPagerRealCount;

    public final AdImagePagerAdapter mAdAdapter;
    public final AutoPlayHandler mAutoPlayHandler;

    public AdCardViewHolder19(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_19);
        mKeepDefaultTag = true;
        mImgPager = (ViewPager) findViewById(R.id.ad_image_pager);
        mImgPager.setOnPageChangeListener(this);
        mAdAdapter = new AdImagePagerAdapter();
        mImgPager.setAdapter(mAdAdapter);

        mTitle = (TextView) findViewById(R.id.ad_title);

        mIndicator = (IndicatorView) findViewById(R.id.indicator);
        mIndicator.setCircle(5, 6);//圆的半径和间距
        mIndicator.setAlignRight(true, 0);//向右排
        mIndicator.setColors(getResources().getColor(R.color.ad_19_indicator_highlight), getResources().getColor(R.color.ad_19_indicator));

        mAutoPlayHandler = new AutoPlayHandler(this);
    }

    @Override
    public void displayAdsData() {
        final AdvertisementCard mAdCard = this.mAdCard;
        // With no images nothing is bound and no auto-play is scheduled.
        if (mAdCard.image_urls == null || mAdCard.image_urls.length < 1) {
            return;
        }

        titleUrl = mAdCard.url;
        deepLinkUrl = mAdCard.getDeeplinkUrl();
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) mImgPager.getLayoutParams();
        // The pager spans the screen minus the card padding on both sides, converted to pixels, at
        // a 2:1 ratio. For example, a 1080 px screen with padding 15 at density 3 gives width 1080
        // - 90 = 990 and height 495.
        int width = DensityUtil.getScreenWidth() - (int) (AdFeedUiController.getInstance().getCardPaddingSize() * 2 * DensityUtil.getDensity());
        imgParams.width = width;
        imgParams.height = width / 2;
        mImgPager.setLayoutParams(imgParams);

        // Pad both ends with the opposite image so the pager can loop seamlessly
        String[] cardImageUrls = mAdCard.image_urls;
        mPagerRealCount = cardImageUrls.length;
        // For images A, B, C, pagerUrls becomes C, A, B, C, A, so swiping left from A reaches a
        // copy of C and swiping right from C reaches a copy of A.
        String[] pagerUrls = new String[mPagerRealCount + 2];
        pagerUrls[0] = cardImageUrls[mPagerRealCount - 1];
        System.arraycopy(cardImageUrls, 0, pagerUrls, 1, mPagerRealCount);
        pagerUrls[mPagerRealCount + 1] = mAdCard.image_urls[0];

        mAdAdapter.setImgUrls(pagerUrls);
        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild all its
        // pages from the new views.
        mAdAdapter.notifyDataSetChanged();

        // Position 1 is the first real image. When the pager already sits there, onPageSelected is
        // called directly so the title, indicator and click URL still follow the new card.
        boolean alreadyFirst = mImgPager.getCurrentItem() == 1;
        mImgPager.setCurrentItem(1, false);
        if (alreadyFirst) {
            onPageSelected(1);
        }
        mIndicator.setTotalCount(mPagerRealCount);

        if (mAdCard.isAutoplay) {
            // Message 1 is the advance step handled by AutoPlayHandler. It re-posts itself every
            // 4000 ms until message 2 removes it.
            mAutoPlayHandler.sendEmptyMessageDelayed(1, 4000);
        }
    }

    @Override
    public void onDetach() {
        // Stops auto-play so the handler no longer moves this pager.
        sendStopAutoPlayMessage();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Landing on a padding page jumps without animation to the real page that shows the same
        // image. With 3 images, position 0 goes to position 3 (index 2) and position 4 goes to
        // position 1 (index 0).
        if (position == 0) {
            mImgPager.setCurrentItem(mPagerRealCount, false);
            mCurrentIndex = mPagerRealCount - 1;
        } else if (position > mPagerRealCount) {
            mImgPager.setCurrentItem(1, false);
            mCurrentIndex = 0;
        } else {
            mCurrentIndex = position - 1;
        }

        String[] titles = mAdCard.multipleTitles;
        // Titles and click URLs are applied only when their arrays reach the current index;
        // otherwise the previous title and currentClickUrl stay.
        if (titles.length > mCurrentIndex) {
            mTitle.setText(titles[mCurrentIndex]);
        }

        mIndicator.setCurrentIndex(mCurrentIndex);

        String[] multiUrls = mAdCard.multiUrls;
        if (multiUrls.length > mCurrentIndex) {
            currentClickUrl = multiUrls[mCurrentIndex];
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Restores the card-level URLs before the base click handling, since an image tap may have
        // set a macro-filled image URL and cleared the deep link.
        mAdCard.setClickUrl(titleUrl);
        mAdCard.setDeeplinkUrl(deepLinkUrl);
        super.onClick(v);
    }

    public void sendStopAutoPlayMessage() {
        if (null != mAutoPlayHandler) {
            // Message 2 cancels every pending advance step.
            mAutoPlayHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Runs the carousel timer for the holder, which reaches handleMessage through WeakHandler as a
     * non-null referent.
     */
    public static class AutoPlayHandler extends WeakHandler<AdCardViewHolder19> {
        public AutoPlayHandler(AdCardViewHolder19 referent) {
            super(referent);
        }

        @Override
        public void handleMessage(Message msg, @NonNull AdCardViewHolder19 referent) {
            switch (msg.what) {
                case 1:
                    // On the last real page (position mPagerRealCount), the next step wraps to
                    // position 1 instead of the padding copy; otherwise the pager moves one page
                    // right. With 3 images, position 3 goes to 1 and position 2 goes to 3.
                    int currentItem = referent.mImgPager.getCurrentItem();
                    if (currentItem == referent.mPagerRealCount) {
                        currentItem = 0;
                    }
                    referent.mImgPager.setCurrentItem(currentItem + 1, false);
                    // Re-posting here keeps the cycle going until message 2 removes it.
                    sendEmptyMessageDelayed(1, 4000);
                    break;
                case 2:
                    removeMessages(1);
                    break;
            }
        }
    }

    /**
     * Serves one prebuilt image view per pager position, including the two padding positions.
     */
    public class AdImagePagerAdapter extends PagerAdapter {
        public List<ImageView> images;

        public void setImgUrls(String[] imgUrls) {
            // Each call builds a new list with one view per URL, in order.
            images = new ArrayList<>();
            for (int i = 0; i < imgUrls.length; i++) {
                YdNetworkImageView imageView = new YdNetworkImageView(getContext());
                imageView.setmScaleType(ImageView.ScaleType.FIT_XY);

                AdCardViewHolder19.this.initImage(imageView, imgUrls[i], 0);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An image tap clears the deep link and sends the shown image's URL, with
                        // monitoring macros filled from the ad id and click data, so the launched
                        // page matches the visible image rather than the card URL.
                        mAdCard.setDeeplinkUrl(null);
                        mAdCard.setClickUrl(AdMonitorHelper.getClickUrlWithMacro(currentClickUrl, String.valueOf(mAdCard.getAid()), getClickData()));
                        launchActivity();
                    }
                });
                images.add(imageView);
            }
        }

        @Override
        public int getCount() {
            // Returns zero before setImgUrls has run, so the pager shows nothing until data is
            // bound.
            return images == null || images.size() < 1 ? 0 : images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged recreate all pages from
            // the current list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view that already has a parent is returned without being added twice.
            if (images.get(position).getParent() == null) {
                container.addView(images.get(position), 0);
            }
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public int getTagColor() {
        return getResources().getColor(R.color.ad_white);
    }
}
