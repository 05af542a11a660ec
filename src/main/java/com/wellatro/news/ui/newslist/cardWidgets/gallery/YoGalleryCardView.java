/*
 * Shows a gallery card as a horizontal carousel that pages one item at a time and advances on its
 * own every 4.5 seconds. setItemData calls initWidgets once to set up the list, snap helper,
 * listeners and dot indicator, then calls updateData to bind a YoGalleryCard. With more than one
 * item, the adapter reports Integer.MAX_VALUE positions and maps each one back by modulo. A posted
 * task waits for the first child to be measured, jumps to an aligned position near the middle of
 * that range and starts the timer. Touches and window attach or detach stop and restart a handler
 * loop that scrolls one child width per cycle. Tapping an item opens either a web page or a news
 * page.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.ImageUtil;

import java.util.List;

public class YoGalleryCardView extends NewsBaseCardView {
    /**
     * Delay in milliseconds before the first automatic advance and between later ones.
     */
    private static final long CYCLE_INTERVAL = 4500L;
    public int mSourceType;
    /**
     * Set while the view is detached from its window; startAnimation and stopAnimation do nothing
     * while it is true.
     */
    public boolean mbDetached;
    public LinearLayoutManager mLayoutMgr;
    public YoGalleryCard mYoGalleryCard;
    /**
     * Width of one page, read from the first measured child. It stays 0 until then and is the
     * distance of each automatic scroll.
     */
    public int mChildWidth;
    public RecyclerView mList;
    public GalleryAdapter mAdapter;
    public IndicatorView mIndicator;
    public final Handler mHandler = new Handler();
    /**
     * Scrolls only when the list is idle, so it never fights a drag or fling. It always reposts
     * itself, so the loop ends only through stopAnimation.
     */
    public final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (mIndicator != null && mLayoutMgr != null && mYoGalleryCard != null && mYoGalleryCard.galleryItemList != null) {
                    // Points the indicator at the page about to come into view: with 3 items and
                    // first visible position 7, (7 + 1) % 3 = 2.
                    mIndicator.setCurrentIndex((mLayoutMgr.findFirstVisibleItemPosition() + 1) % mYoGalleryCard.galleryItemList.size());
                }
                // Moves one page to the left; the PagerSnapHelper settles the scroll onto a page
                // boundary.
                mList.smoothScrollBy(mChildWidth, 0);
            }
            mHandler.postDelayed(this, CYCLE_INTERVAL);
        }
    };

    public YoGalleryCardView(Context context) {
        this(context, null);
    }

    public YoGalleryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YoGalleryCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this view itself, which is why initWidgets can find the list and
     * indicator by id.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_yo_gallery_layout, this);
    }

    /**
     * initWidgets must run first because updateData uses mList and mIndicator.
     */
    public void setItemData(Card data, int sourceType) {
        initWidgets();
        updateData(data, sourceType);
    }

    public void updateData(Card data, int sourceType) {
        mSourceType = sourceType;
        // Only a different card rebuilds the adapter; binding the same card again just restarts
        // the timer.
        if (data != mCard) {
            mYoGalleryCard = (YoGalleryCard) data;
            mAdapter = new GalleryAdapter(getContext());
            mList.setAdapter(mAdapter);
            List<YoGalleryCard.GalleryItem> galleryItemList = mYoGalleryCard.galleryItemList;
            if (galleryItemList != null && galleryItemList.size() > 1) {
                // Posting defers the work until after the list has been laid out.
                mList.post(new Runnable() {
                    @Override
                    public void run() {
                        // wait until the first child has been measured
                        if (mChildWidth <= 0) {
                            if (mList.getChildCount() > 0) {
                                mChildWidth = mList.getChildAt(0).getMeasuredWidth();
                            }
                            // If no child has a width yet, the same task is reposted and retried
                            // later, rather than scrolling by 0.
                            if (mChildWidth <= 0) {
                                mList.post(this);
                                return;
                            }
                        }
                        // start in the middle of the virtually endless list, aligned to the first item
                        int firstIndex = (mAdapter.getItemCount() >> 1);
                        // Rounds down to a multiple of the item count so the start shows item 0:
                        // Integer.MAX_VALUE >> 1 is 1073741823, and with 4 items that becomes
                        // 1073741820. The offset then centres the child, half of (list width minus
                        // child width).
                        firstIndex = firstIndex - firstIndex % mYoGalleryCard.galleryItemList.size();
                        ((LinearLayoutManager) mList.getLayoutManager())
                                .scrollToPositionWithOffset(firstIndex, (mList.getWidth() - mChildWidth) >> 1);
                        startAnimation();
                    }
                });
            }
            // A null list gives a count of 0. The index is reset to 0 to match the first item
            // shown.
            mIndicator.setTotalCount(galleryItemList == null ? 0 : galleryItemList.size());
            mIndicator.setCurrentIndex(0);
        } else {
            startAnimation();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initWidgets() {
        // Guard so that rebinding a reused view does not add its listeners and snap helper a
        // second time.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mList = findViewById(R.id.gallery_list);
        mLayoutMgr = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mList.setLayoutManager(mLayoutMgr);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mList);
        // Returns false so the RecyclerView still handles the gesture. Down and move pause the
        // timer, and up or cancel restart it with a full interval.
        mList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopAnimation();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startAnimation();
                    break;
                default:
                }
                return false;
            }
        });
        // mbTouching is set by any scroll, including automatic ones. When scrolling stops, the
        // indicator is synced to the page that settled.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean mbTouching;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mbTouching) {
                    mbTouching = false;
                    if (mIndicator != null && mLayoutMgr != null && mYoGalleryCard != null && mYoGalleryCard.galleryItemList != null) {
                        // With 4 items, first visible position 1073741822 gives 1073741822 % 4 =
                        // 2.
                        int index = mLayoutMgr.findFirstVisibleItemPosition() % mYoGalleryCard.galleryItemList.size();
                        mIndicator.setCurrentIndex(index);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mbTouching = true;
            }
        });

        mIndicator = findViewById(R.id.gallery_indicator);
        mIndicator.setSize(5, 5);
        mIndicator.setInnerCircleHeight(5);
        mIndicator.setShape(1);
        mIndicator.setPadding(6);
        mIndicator.setAlignRight(true);
        // Uses the skin's secondary colour and white as the indicator's two colours.
        mIndicator.setColors(SkinLoaderProvider.getInstance().getSecondaryColor(), getResources().getColor(R.color.white));
    }

    /**
     * mYoGalleryCard must already be set, because it is dereferenced without a check. Calling
     * stopAnimation first keeps at most one pending scroll task.
     */
    public final void startAnimation() {
        if (mbDetached) {
            return;
        }
        if (mYoGalleryCard.galleryItemList == null) {
            return;
        }
        if (mYoGalleryCard.galleryItemList.size() <= 1) {
            return;
        }
        stopAnimation();
        mHandler.postDelayed(mScrollRunnable, CYCLE_INTERVAL);
    }

    public void stopAnimation() {
        if (mbDetached) {
            return;
        }
        // Removes only the pending scroll task; other messages on mHandler are untouched.
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mbDetached = false;
        // The view can be attached before any card is bound; in that case nothing is started.
        if (mYoGalleryCard != null) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The order matters: stopAnimation must run before mbDetached is set, or it would return
        // early and leave the loop running.
        stopAnimation();
        mbDetached = true;
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        public final LayoutInflater mInflater;

        public GalleryAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.card_yo_gallery_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(getItem(position), position);
        }

        /**
         * A card with a null list gives 0. A missing card or one with more than one item gives
         * Integer.MAX_VALUE, the endless range. Otherwise the count is 0 or 1.
         */
        @Override
        public int getItemCount() {
            if (mYoGalleryCard != null && mYoGalleryCard.galleryItemList == null) {
                return 0;
            }
            // more than one item: endless list, positions wrap around
            if (mYoGalleryCard == null || mYoGalleryCard.galleryItemList.size() > 1) {
                return Integer.MAX_VALUE;
            } else {
                return mYoGalleryCard.galleryItemList.size();
            }
        }

        @Nullable
        public final YoGalleryCard.GalleryItem getItem(int position) {
            // Returns null for no card or an empty list; onBind skips null items.
            if (mYoGalleryCard == null || mYoGalleryCard.galleryItemList.isEmpty()) {
                return null;
            }
            // Folds the virtual position onto a real item: position 1073741825 with 4 items maps
            // to item 1.
            position = position % mYoGalleryCard.galleryItemList.size();
            return mYoGalleryCard.galleryItemList.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView mText;
            public final YdNetworkImageView mImage;
            public final View mBg;
            public ViewHolder(View itemView) {
                super(itemView);
                mText = itemView.findViewById(R.id.title);
                mImage = itemView.findViewById(R.id.image);
                mBg = itemView.findViewById(R.id.gallery_text_bg);
            }

            public void onBind(final YoGalleryCard.GalleryItem item, final int position) {
                if (item == null) {
                    return;
                }
                // An empty title hides both the text and its backing view. INVISIBLE keeps their
                // space in the layout.
                if (TextUtils.isEmpty(item.title)) {
                    mBg.setVisibility(View.INVISIBLE);
                    mText.setVisibility(View.INVISIBLE);
                } else {
                    mBg.setVisibility(View.VISIBLE);
                    mText.setVisibility(View.VISIBLE);
                    mText.setText(item.title);
                }
                // Passes size 0 and an empty custom size, so loadImage uses no size hint.
                loadImage(mImage, item.image, 0, "");
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A jump URL wins: it opens HipuWebViewActivity with that URL.
                        if (!TextUtils.isEmpty(item.jumpUrl)) {
                            Intent jumpIntent = new Intent(getContext(), HipuWebViewActivity.class);
                            jumpIntent.putExtra("url", item.jumpUrl);
                            getContext().startActivity(jumpIntent);
                        } else {
                            if (!TextUtils.isEmpty(item.docId)) {
                                // Without a jump URL, a minimal Card is built from the docId, with
                                // impId and log_meta copied from the gallery card. If both values
                                // are empty, the tap does nothing.
                                Card card = new Card();
                                card.id = item.docId;
                                card.impId = mYoGalleryCard.impId;
                                card.log_meta = mYoGalleryCard.log_meta;
                                Intent intent = new Intent(getContext(), NewsActivity.class);
                                intent.putExtra("newsData", card);
                                intent.putExtra("source_type", mSourceType);
                                getContext().startActivity(intent);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * An empty URL hides the image entirely (GONE). An http: URL that ImageUtil reports as static
     * is first rewritten through getStaticUrl, and http: URLs load with true as the last argument
     * while all other URLs pass false.
     */
    public final void loadImage(YdNetworkImageView imageView, String url, int size, String customSize) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (url.startsWith("http:")) {
                if (ImageUtil.isStaticUrl(url)) {
                    url = ImageUtil.getStaticUrl(url, true, null, size, customSize);
                }
                imageView.setImageUrl(url, size, true);
            } else {
                imageView.setImageUrl(url, size, false);
            }
        }
    }
}
