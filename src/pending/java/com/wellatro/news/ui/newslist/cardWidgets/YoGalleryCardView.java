/*
 * Shows a gallery card as a horizontal, snapping RecyclerView that loops through its items and
 * advances one page on its own every few seconds, with an IndicatorView tracking the current item.
 * setItemData first builds the views once through ensureInitialized and then calls bindData, which
 * installs a new adapter and, after layout, jumps to the middle of a very large virtual item range
 * so the user can swipe either way. A Handler repeatedly posts autoScrollTask; touches, window
 * attach and detach, and rebinding start or stop that loop. The adapter maps each virtual position
 * back to a real item with a modulus.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.widgets.IndicatorView;

import unnamed.CardItem;
import unnamed.ColorUtils;
import unnamed.GalleryCardData;
import unnamed.ImageUrlUtil;
import unnamed.ThemeManager2;

/**
 * Gallery card that pages horizontally through its items in an endless loop
 * and scrolls on by itself.
 */

public class YoGalleryCardView extends NewsBaseCardView {
    /**
     * Milliseconds between automatic page advances; the same value is also the first wait after
     * each (re)start.
     */
    static final int DELAY = 4500;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view, and autoScrollTask runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // An advance happens only when the list is idle, so a drag or snap in progress is
            // never interrupted; the task still reposts itself below either way.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (indicator != null && layoutManager != null && galleryData != null && galleryData.items != null) {
                    // The indicator is set to the item that is about to arrive, before the scroll
                    // starts. Example with 5 items and first visible position 1073741820:
                    // (1073741820 + 1) % 5 = 1.
                    int currIndex = (layoutManager.findFirstVisibleItemPosition() + 1) % galleryData.items.size();
                    indicator.setCurrentIndex(currIndex);
                }
                // One item width moves exactly one page, because every page has the width measured
                // in bindData.
                recyclerView.smoothScrollBy(itemWidth, 0);
            }
            // Reposting unconditionally keeps the loop running until stopAutoScroll removes it.
            handler.postDelayed(this, DELAY);
        }
    };
    private GalleryCardData galleryData;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private IndicatorView indicator;
    private GalleryAdapter adapter;
    /**
     * Measured width of one gallery page in pixels; it stays 0 until bindData can read it from a
     * laid-out child, and once set it is kept for later binds.
     */
    private int itemWidth;
    /**
     * When true, startAutoScroll and stopAutoScroll do nothing; onDetachedFromWindow sets it only
     * after its own stop call so that call still takes effect.
     */
    private boolean detached;
    /**
     * Kept from the last bind and passed as the "source_type" extra when an item opens
     * NewsActivity.
     */
    private int sourceType;

    public YoGalleryCardView(Context context) {
        this(context, null);
    }

    public YoGalleryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YoGalleryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_yo_gallery, this);
    }

    /**
     * method to set the data
     */
    public void setItemData(CardItem data, int sourceType) {
        // Must run before bindData, which uses the recyclerView and indicator that
        // ensureInitialized looks up.
        ensureInitialized();
        bindData(data, sourceType);
    }

    @SuppressWarnings({"ConstantConditions", "IfCanBeSwitch"})
    public void bindData(CardItem data, int sourceType) {
        this.sourceType = sourceType;
        // currentCard belongs to NewsBaseCardView; when the same card is bound again, the adapter
        // and scroll position are kept and only the auto-scroll is restarted.
        if (data != currentCard) {
            // The cast assumes every card bound here is a GalleryCardData.
            galleryData = (GalleryCardData) data;
            // A fresh adapter per card makes the list rebuild from position 0 before the jump
            // below.
            adapter = new GalleryAdapter(getContext());
            recyclerView.setAdapter(adapter);

            // With zero or one item the adapter reports a real count, so there is no loop to
            // centre and no auto-scroll.
            if (galleryData.items != null && galleryData.items.size() > 1) {
                // Posting defers the work until after the next layout pass, when children exist
                // and can be measured.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (itemWidth <= 0) {//first check-down
                            if (recyclerView.getChildCount() > 0) {
                                itemWidth = recyclerView.getChildAt(0).getMeasuredWidth();
                            }
                            // second check-down
                            if (itemWidth <= 0) {
                                // Still unmeasured: the same runnable is posted again and retries
                                // after the next frame instead of scrolling by a width of 0.
                                recyclerView.post(this);
                                return;
                            }
                        }
                        // move to center of the adapter's center, rounded with modulus of items's size
                        int mid = adapter.getItemCount() >> 1;
                        // Rounds the middle down to a multiple of the item count so the first page
                        // shown is item 0, matching the indicator reset. Example with 5 items: mid
                        // = 2147483647 >> 1 = 1073741823, 1073741823 % 5 = 3, fixedPadding =
                        // 1073741820.
                        int fixedPadding = mid - (mid % galleryData.items.size());
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(fixedPadding, (recyclerView.getWidth() - itemWidth) >> 1);
                        startAutoScroll();
                    }
                });
            }
            // Shows one dot per real item, or none when the item list is null.
            indicator.setTotalCount(galleryData.items != null ? galleryData.items.size() : 0);
            indicator.setCurrentIndex(0);
        } else {
            // Same card again, typically after re-attachment, so only the timer needs restarting.
            startAutoScroll();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void ensureInitialized() {
        // initialized is shared with NewsBaseCardView and makes this set-up run once per view.
        if (initialized) return;
        initialized = true;

        recyclerView = (RecyclerView) findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper settles each drag or fling on a whole page, which keeps the indicator
        // arithmetic aligned with page boundaries.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Touches pause auto-scroll while the finger is down and restart the full delay on release
        // or cancel; returning false leaves the event for RecyclerView to scroll with.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startAutoScroll();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by any actual movement, so an idle state that follows no scroll leaves the
            // indicator unchanged.
            private boolean hasScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // since at snappy board, only need update this at this scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
                    hasScrolled = false;
                    if (indicator != null && layoutManager != null && galleryData != null && galleryData.items != null) {
                        // The page the snap settled on, folded onto a real item; e.g. position
                        // 1073741827 with 5 items gives index 2.
                        int currIndex = layoutManager.findFirstCompletelyVisibleItemPosition() % galleryData.items.size();
                        indicator.setCurrentIndex(currIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                hasScrolled = true;
            }
        });

        indicator = (IndicatorView) findViewById(R.id.indicator);
        indicator.setSize(5, 5);
        indicator.setInnerCircleHeight(5);
        indicator.setShape(1);
        indicator.setPadding(6);
        indicator.setAlignRight(true);
        // Dot colours come from the current theme mode and the half_alpha_white resource.
        indicator.setColors(ColorUtils.getColor(ThemeManager2.getInstance().getThemeMode()), getResources().getColor(R.color.half_alpha_white));
    }

    private void startAutoScroll() {
        // Requires galleryData to be set; the call from onAttachedToWindow checks that first.
        if (!detached && galleryData.items != null && galleryData.items.size() > 1) {
            // Clearing any pending task first leaves at most one task queued, so repeated starts
            // from binding, touch release and attach don't speed up the rotation.
            stopAutoScroll();
            handler.postDelayed(autoScrollTask, DELAY);
        }
    }

    public void stopAutoScroll() {
        if (!detached) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        if (galleryData != null) {
            startAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        detached = true;
    }

    /**
     * Adapter whose virtual positions all map back onto galleryData.items, which gives the endless
     * loop.
     */
    class GalleryAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;

        GalleryAdapter(Context ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((GalleryItemViewHolder) holder, position);
        }

        public GalleryItemViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
            return new GalleryItemViewHolder(inflater.inflate(R.layout.card_yo_gallery_item, parent, false));
        }

        public void bindItemHolder(GalleryItemViewHolder holder, int position) {
            holder.bind(getItemAt(position), position);
        }

        @Override
        public int getItemCount() {
            if (galleryData != null && galleryData.items == null) {
                return 0;
            }
            // Integer.MAX_VALUE positions make the list effectively endless in both directions
            // from the centre used by bindData; one or zero items give their real count.
            return galleryData != null && galleryData.items.size() <= 1 ? galleryData.items.size() : Integer.MAX_VALUE;
        }

        class GalleryItemViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;
            private final YdNetworkImageView imageView;
            private final View backgroundView;

            GalleryItemViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title);
                imageView = (YdNetworkImageView) itemView.findViewById(R.id.image);
                backgroundView = itemView.findViewById(R.id.img_background);
            }

            void bind(final GalleryCardData.GalleryItem item, int position) {
                if (item != null) {
                    if (TextUtils.isEmpty(item.title)) {
                        // INVISIBLE rather than GONE keeps the title area in the layout, so pages
                        // with and without titles keep the same size.
                        backgroundView.setVisibility(INVISIBLE);
                        titleView.setVisibility(INVISIBLE);
                    } else {
                        backgroundView.setVisibility(VISIBLE);
                        titleView.setVisibility(VISIBLE);
                        titleView.setText(item.title);
                    }
                    // Always passes no default image and an empty tag to loadImage.
                    loadImage(imageView, item.imageUrl, 0, "");
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // A URL wins over a docId: URLs open in HipuWebViewActivity, otherwise
                            // a minimal CardItem opens the article in NewsActivity, and with
                            // neither the click does nothing.
                            if (!TextUtils.isEmpty(item.url)) {
                                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                                intent.putExtra("url", item.url);
                                getContext().startActivity(intent);
                            } else if (!TextUtils.isEmpty(item.docId)) {
                                CardItem data = new CardItem();
                                data.docId = item.docId;
                                // The channel and item source come from the gallery card, because
                                // a gallery item only carries its docId.
                                data.channelId = galleryData.channelId;
                                data.itemSource = galleryData.itemSource;
                                Intent intent = new Intent(getContext(), NewsActivity.class);
                                intent.putExtra("newsData", data);
                                intent.putExtra("source_type", sourceType);
                                getContext().startActivity(intent);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
            }
        }

        @Nullable
        private GalleryCardData.GalleryItem getItemAt(int position) {
            // Folds any virtual position onto a real item; null is returned for an empty list.
            return galleryData != null && galleryData.items.size() > 0 ? galleryData.items.get(position % galleryData.items.size()) : null;
        }

    }

    private void loadImage(YdNetworkImageView imageView, String url, int defaultImage, String imageTag) {
        if (imageView != null) {
            if (TextUtils.isEmpty(url)) {
                // No URL hides the image entirely rather than leaving a blank area.
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
                // Only http: URLs may be rewritten through ImageUrlUtil's proxy, and only they
                // pass true as the last setImageUrl argument; other schemes are loaded as given
                // with false.
                if (url.startsWith("http:")) { // proxy
                    if (ImageUrlUtil.needsProxy(url)) {
                        url = ImageUrlUtil.buildProxyUrl(url, true, null, defaultImage, imageTag);
                    }
                    imageView.setImageUrl(url, defaultImage, true);
                } else {
                    imageView.setImageUrl(url, defaultImage, false);
                }
            }
        }
    }
}
