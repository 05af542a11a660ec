/*
 * Runs a looping, auto-playing ad image carousel on a ViewPager. loadImage pads the card's image
 * URLs into three copies with one wrap page at each end, builds one clickable view per padded URL
 * and hands the views to AdImageAdapter. onPageSelected jumps from either wrap page to its
 * matching real page and records the click URL. startAutoPlay posts to AutoPlayHandler, which
 * advances one page per message until three rounds are counted, and stopAutoPlay cancels it.
 */
package com.wellatro.ad.ui.content;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.WeakHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的帮助类。具体使用见该类的方法:
 * {@link #setImages() },{@link #startAutoPlay() },{@link #stopAutoPlay() }
 */

public class AdImageAutoPlayHelper implements ViewPager.OnPageChangeListener {
    public final ViewPagerScroller mScroller;
    public final ViewPager mImgPager;
    public final AdImageAdapter mAdAdapter;
    public final AutoPlayHandler mAutoPlayHandler;
    public final Context mContext;
    public String currentClickUrl = "";
    /**
     * One view per padded URL, in pager order; the adapter keeps this same list.
     */
    public final ArrayList<ImageView> images = new ArrayList<>();
    public String[] autoImageUrls;
    public final AdvertisementCard mAdCard;
    public boolean mHasShown;
    /**
     * Three times mCardImageCount; pages 1 to this value are real, page 0 and the page after it
     * are wrap pages.
     */
    public int mPagerRealCount;
    public int mCardImageCount;
    /**
     * Counted by AutoPlayHandler; scheduling stops once it reaches 3, and only stopAutoPlay resets
     * it.
     */
    public int roundCount;

    public AdImageAutoPlayHelper(Context context, ViewPager pager, AdvertisementCard card) {
        mContext = context;
        mImgPager = pager;
        mAdCard = card;

        mImgPager.setOnPageChangeListener(this);
        mAdAdapter = new AdImageAdapter();
        mImgPager.setAdapter(mAdAdapter);

        mScroller = new ViewPagerScroller(context);
        mScroller.initViewPagerScroll(pager);
        mAutoPlayHandler = new AutoPlayHandler(this);
    }

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        // The first advance comes 2.5 seconds after the call; roundCount is not reset here.
        mAutoPlayHandler.sendEmptyMessageDelayed(AutoPlayHandler.AD_AUTO_PLAY, 2500);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        roundCount = 0;
        if (mAutoPlayHandler != null) {
            // Removal is queued as a message, so pending AD_AUTO_PLAY messages are dropped when
            // the handler processes it.
            mAutoPlayHandler.sendEmptyMessage(AutoPlayHandler.AD_REMOVE_AUTO_PLAY);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int nowDataPosition;
        // Page 0 mirrors the last image and the page past mPagerRealCount mirrors the first, so
        // each jumps without animation to its real twin.
        if (position == 0) {
            mImgPager.setCurrentItem(mPagerRealCount, false);
            nowDataPosition = mPagerRealCount;
        } else if (position > mPagerRealCount) {
            mImgPager.setCurrentItem(1, false);
            nowDataPosition = 1;
        } else {
            nowDataPosition = position;
        }
        // Turns the 1-based page into a 0-based index; e.g. with 2 images and page 0, the position
        // becomes 6, then 5, and 5 % 2 picks multiUrls[1].
        --nowDataPosition;
        if (mCardImageCount > 0
                && mAdCard.multiUrls.length > nowDataPosition % mCardImageCount) {
            currentClickUrl = mAdCard.multiUrls[nowDataPosition % mCardImageCount];
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final ViewPager getViewPager() {
        return mImgPager;
    }

    public final int getPagerRealCount() {
        return mPagerRealCount;
    }

    public void loadImage(View.OnClickListener onClickListener) {
        // Without URLs nothing is built and mCardImageCount stays 0, so AutoPlayHandler returns
        // without scheduling.
        if (mAdCard.image_urls == null || mAdCard.image_urls.length < 1) {
            return;
        }

        preHandleImageUrls();
        for (String imageUrl : autoImageUrls) {
            YdNetworkImageView imageView = new YdNetworkImageView(mContext);
            imageView.setmScaleType(ImageView.ScaleType.FIT_XY);

            AdViewHolderImageUtil.setImageUrl(imageView, imageUrl, 0);
            imageView.setOnClickListener(onClickListener);
            images.add(imageView);
        }
        setImages();
    }

    public final void preHandleImageUrls() {
        String[] oldUrls = mAdCard.image_urls;
        mCardImageCount = oldUrls.length;
        // For URLs [A, B] the result is [B, A, B, A, B, A, B, A]: three copies between a copy of
        // the last URL and one of the first.
        mPagerRealCount = mCardImageCount * 3;

        autoImageUrls = new String[mPagerRealCount + 2];
        autoImageUrls[0] = oldUrls[mCardImageCount - 1];
        autoImageUrls[mPagerRealCount + 1] = oldUrls[0];

        for (int i = 0; i < 3; i++) {
            System.arraycopy(mAdCard.image_urls, 0, autoImageUrls, i * mCardImageCount + 1, mCardImageCount);
        }
    }

    public final void setImages() {
        mAdAdapter.setImages(images);
        if (!mHasShown) {
            mHasShown = true;
            mAdAdapter.notifyDataSetChanged();
        }
        // Starts on page 1, the first real image, skipping the leading wrap page.
        mImgPager.setCurrentItem(1, false);
    }

    public static class AutoPlayHandler extends WeakHandler<AdImageAutoPlayHelper> {
        public static final int AD_REMOVE_AUTO_PLAY = 2;
        public static final int AD_AUTO_PLAY = 1;

        public AutoPlayHandler(AdImageAutoPlayHelper autoPlayHelper) {
            super(autoPlayHelper);
        }

        @Override
        public void handleMessage(Message msg, @NonNull AdImageAutoPlayHelper autoPlayHelper) {
            switch (msg.what) {
                case AD_AUTO_PLAY:
                    int delay = 2500;
                    int nowPosition = autoPlayHelper.getViewPager().getCurrentItem();
                    int mCardImageCount = autoPlayHelper.mCardImageCount;
                    if (mCardImageCount == 0) {
                        return;
                    }

                    // Uses raw pager positions: a position divisible by the image count ends a
                    // round, and the one before it waits 4 seconds. With 2 images from page 1:
                    // page 1 waits, page 2 counts round 1, page 3 waits, page 4 counts round 2,
                    // page 5 waits, page 6 counts round 3 and no further message is sent.
                    if (nowPosition % mCardImageCount == 0) {
                        autoPlayHelper.roundCount++;
                    } else if ((nowPosition + 1) % mCardImageCount == 0) {
                        delay = 4000;
                    }

                    boolean isIntoAnim = true;
                    // On the last real page, restart at page 1 without animation instead of moving
                    // onto the trailing wrap page.
                    if (nowPosition == autoPlayHelper.getPagerRealCount()) {// 3个周期
                        nowPosition = 0;
                        isIntoAnim = false;
                    }

                    // After three rounds nothing is scheduled, so play stays stopped until
                    // stopAutoPlay resets roundCount and play is started again.
                    if (autoPlayHelper.roundCount < 3) {
                        autoPlayHelper.getViewPager().setCurrentItem(nowPosition + 1, isIntoAnim);
                        sendEmptyMessageDelayed(AD_AUTO_PLAY, delay);
                    }
                    break;

                case AD_REMOVE_AUTO_PLAY:
                    removeMessages(AD_AUTO_PLAY);
                    break;
            }
        }
    }

    public static class AdImageAdapter extends PagerAdapter {

        public List<ImageView> images;

        private AdImageAdapter() {
        }

        public void setImages(ArrayList<ImageView> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images != null && images.size() >= 1 ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // destroyItem never removes views, so a view already in the container is returned
            // without adding it again.
            if (images.get(position).getParent() == null) {
                container.addView(images.get(position), 0);
            }
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面视图不移除，保留在容器中
        }
    }

    public static class ViewPagerScroller extends Scroller {
        public int mScrollDuration = 1000;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the requested duration, so every scroll run through this scroller takes
            // mScrollDuration milliseconds.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        /**
         * 反射设置动画，时长1s
         */
        public void initViewPagerScroll(ViewPager viewPager) {
            try {
                // Replaces the ViewPager's private mScroller field with this instance; on any
                // failure the stack trace is printed and the pager keeps its own scroller.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
