/*
 * Shows a GalleryCard as a looping ViewPager that moves forward one image every 4.5 seconds. The
 * adapter reports 100 pages per image and maps each page to an image by modulo. The pager starts
 * mid-range, and onPageSelected jumps back toward the middle at either end. startAnimation posts
 * mAnimationRunnable on the pager, and its rotateSlideView advances one page and posts it again,
 * so the cycle runs until stopAnimation removes it or the view is detached. setItemData runs
 * initWidgets before updateViewPager, which uses the pager and indicator.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.GalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportProxy;

public class GalleryCardView extends NewsBaseCardView {

    private Context mContext;
    /**
     * Fixed at true, so rotateSlideView always moves to the next page.
     */
    private final boolean rotateForward = true;

    protected int cardLogId = 51;
    private GalleryCard mCard;
    private ViewPager mPager;
    private IndicatorView mIndicator;

    /**
     * Cleared each time a tick is scheduled and set by onPageSelected, so a page chosen during the
     * wait, such as by a user swipe, makes the next tick skip its advance once.
     */
    private boolean mSwitched;
    /**
     * While set, startAnimation and stopAnimation do nothing, so a tick that fires after detaching
     * does not schedule another and the cycle ends.
     */
    private boolean detached;

    public GalleryCardView(Context context) {
        this(context, null);
        mContext = context;
    }

    public GalleryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public GalleryCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(2131558818, this);
    }

    public void setItemData(Card itemData) {
        initWidgets();
        updateViewPager(itemData);
    }

    /**
     * For a new card, rebuilds the indicator and adapter and starts on page 100 * size / 2: with 4
     * images that is page 200 of 400, and 200 % 4 = 0 shows the first image. For the same card it
     * only restarts the wait. Either way the pending tick is removed first, so only one stays
     * queued.
     */
    void updateViewPager(Card itemData) {
        if (itemData != mCard) {
            //card 改变
            stopAnimation();
            mCard = (GalleryCard) itemData;
            mIndicator.setTotalCount(mCard.size());
            mIndicator.setCurrentIndex(0);
            mPager.setAdapter(new SlidePageAdapter());
            mPager.setOnPageChangeListener(mPageListener);
            mPager.setCurrentItem(100 * mCard.size() / 2);
            startAnimation();
        } else {
            //card 没有改变
            stopAnimation();
            startAnimation();
        }
    }

    @Override
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        mPager = (ViewPager) findViewById(R.id.pager);

        mIndicator = (IndicatorView) findViewById(R.id.indicator);
        mIndicator.setSize(5, 5);
        mIndicator.setInnerCircleHeight(5);
        mIndicator.setShape(1);
        mIndicator.setPadding(6);
        mIndicator.setAlignRight(true);
        mIndicator.setColors(SkinLoaderProvider.getInstance().getSecondaryColor(),
                getResources().getColor(2131100292));
    }

    //4.5 sec
    private void startAnimation() {
        if (detached) return;
        mSwitched = false;
        mPager.postDelayed(mAnimationRunnable, 4500);
    }

    public void stopAnimation() {
        if (detached) return;
        mPager.removeCallbacks(mAnimationRunnable);
    }

    private final Runnable mAnimationRunnable = new Runnable() {

        @Override
        public void run() {
            rotateSlideView();
        }
    };

    /**
     * Smooth-scrolls one page forward and wraps to page 0 past the last of the 100 * size pages,
     * then schedules the next tick. The selection this causes sets mSwitched, but startAnimation
     * clears it straight after.
     */
    final void rotateSlideView() {
        int current = mPager.getCurrentItem();
        if (rotateForward) {
            if (!mSwitched) {
                current++;
                if (current >= 100 *mCard.size()) {
                    current = 0;
                }
                mPager.setCurrentItem(current, true);
            }
        }
        startAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * 换图
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Taken from the page before any jump, and still correct because each jump keeps the
            // same remainder: with 4 images, pages 0 and 200 both give 0, and pages 399 and 199
            // both give 3.
            int realPosition = position % mCard.size();
            // At either end the pager moves back near the middle so swiping can continue both
            // ways. That call selects a page again and re-enters this method.
            if (position == 0) {
                mPager.setCurrentItem(100 * mCard.size() / 2);
            } else if (position == 100 * mCard.size() - 1) {
                mPager.setCurrentItem(100 * mCard.size() / 2 - 1);
            }
            mIndicator.setCurrentIndex(realPosition);
            mSwitched = true;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    // the pager adapter for photos slide
    class SlidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mCard == null) {
                return 0;
            }
            // 100 pages per image, for example 400 for 4 images.
            return mCard.size() * 100;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View root = LayoutInflater.from(container.getContext()).inflate(2131559436, container, false);
            YdNetworkImageView gallery = (YdNetworkImageView) root.findViewById(R.id.image);
            // Page modulo image count picks the image. finalPos is captured so the click handler
            // looks up the sub-card again in whatever mCard holds at click time.
            final int finalPos = position % mCard.size();
            final Card card = mCard.getSubImageCard(finalPos);
            if (card == null) {
                return null;
            }
            gallery.setImageUrl(card.image, 1, true);
            final ImageView vBg = (YdImageView) root.findViewById(R.id.bg);
            final TextView vText = (YdTextView) root.findViewById(R.id.title);
            // Title and its background are hidden together without collapsing their space.
            if (TextUtils.isEmpty(card.title)) {
                vBg.setVisibility(View.INVISIBLE);
                vText.setVisibility(View.INVISIBLE);
            } else {
                vBg.setVisibility(View.VISIBLE);
                vText.setVisibility(View.VISIBLE);
                vText.setText(card.title);
            }
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Card card = mCard.getSubImageCard(finalPos);
                    if (card == null) {
                        return;
                    }

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("docId", card.id);
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickGalleryCard");

                    // Opens the article screen with the sub-card's id, impression id and log
                    // metadata as extras.
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    intent.putExtra("docid", card.id);
                    intent.putExtra("impid", card.impId);
                    intent.putExtra("logmeta", card.log_meta);
                    mContext.startActivity(intent);
                }
            });
            try {
                container.addView(root, 0);
                return root;
            } catch (Exception e) {
                //ignore, e.g. 'child already having a parent'.
                return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Expects the object to be the view returned by instantiateItem, the same identity
            // that isViewFromObject compares.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
