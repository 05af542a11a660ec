/*
 * Shows a news-list card holding a horizontally paging, endlessly looping image gallery that
 * advances itself. Binding a YoGalleryCard installs an inner adapter whose item count is huge when
 * there are several items, so positions wrap over the card's items by modulo, and the list starts
 * at a middle position aligned to the first item. A Handler message advances the list by one child
 * width every 4.5 seconds. Touching, detaching and the host's pause cancel it; release, attach and
 * resume schedule it again. Settled scrolls and attach/resume update the indicator and record
 * exposure info, and item clicks report and then open a web page or an article.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;

public class YoGalleryCardViewHolder
        extends BaseItemViewHolderWithExtraData<YoGalleryCard, IActionHelper<YoGalleryCard>>
        implements LifecycleObserver {
    /**
     * Delay in milliseconds between automatic advances, and also before autoplay restarts after a
     * touch is released.
     */
    private static final long TRANSITION_INTERVAL = 4500;
    private static final int MSG_NEXT = 1;

    private final RecyclerView mList;
    private final LinearLayoutManager mLayoutMgr;
    private final IndicatorView mIndicator;
    private final Handler mHandler;
    private GalleryAdapter mAdapter;
    private YoGalleryCard mYoGalleryCard;
    /**
     * Width of one gallery page, taken from the first laid-out child; it is both the auto-scroll
     * distance and the basis of the centring offset. It stays 0 until measured and is kept for
     * later binds.
     */
    private int mChildWidth;

    public YoGalleryCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.yo_card_gallery_container, null);

        mList = findViewById(R.id.list);
        mLayoutMgr = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mList.setLayoutManager(mLayoutMgr);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mList);
        // Returns false so the RecyclerView still receives every event and can drag and fling; the
        // listener only pauses autoplay while the finger is down or moving.
        mList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        sendMessage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(MSG_NEXT);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        sendMessage();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by any onScrolled call, including the handler's own smooth scroll, and cleared
            // when the list goes idle, so the indicator is recomputed only after a scroll that
            // actually moved.
            public boolean mbTouching;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mbTouching) {
                        mbTouching = false;
                        if (mIndicator != null && mYoGalleryCard != null && mYoGalleryCard.galleryItemList != null) {
                            // Maps the looping adapter position back to an item index, e.g.
                            // position 10 with 3 items gives index 1.
                            int idx = mLayoutMgr.findFirstCompletelyVisibleItemPosition();
                            idx %= mYoGalleryCard.galleryItemList.size();
                            mIndicator.setCurrentIndex(idx);
                        }
                    }
                    // Exposure is recorded every time scrolling settles, whether or not the
                    // indicator was updated.
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mbTouching = true;
            }
        });

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setSize(5, 5);
        mIndicator.setInnerCircleHeight(5);
        mIndicator.setShape(1);
        mIndicator.setPadding(6);
        mIndicator.setAlignRight(true);
        mIndicator.setColors(SkinLoaderProvider.getInstance().getSecondaryColor(),
                ResourceUtil.getColor(R.color.press_grey_0f));

        // Built without a Looper argument, so messages run on the looper of the thread that
        // constructs the view holder.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case MSG_NEXT:
                        // Advances only when the list is idle, so a drag or fling in progress is
                        // not disturbed; the next advance is scheduled either way.
                        if (mList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            if (mYoGalleryCard != null && mYoGalleryCard.galleryItemList != null
                                    && !mYoGalleryCard.galleryItemList.isEmpty()) {
                                // The indicator moves to the next index before the scroll starts,
                                // e.g. first visible position 5 with 3 items gives 6 % 3 = 0.
                                int idx = mLayoutMgr.findFirstVisibleItemPosition();
                                idx++;
                                idx %= mYoGalleryCard.galleryItemList.size();
                                mIndicator.setCurrentIndex(idx);
                            }
                            mList.smoothScrollBy(mChildWidth, 0);
                        }
                        // The message being handled is no longer pending, so this always queues
                        // the next advance; the loop runs until MSG_NEXT is removed.
                        sendMessage();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(YoGalleryCard card, ActionHelperRelatedData data) {
        super.onBindViewHolder(card, data);
        // Rebinding the same card instance keeps the current adapter and scroll position; only a
        // different card gets a fresh adapter.
        if (mYoGalleryCard != card) {
            mYoGalleryCard = card;
            mAdapter = new GalleryAdapter(getContext());
            mList.setAdapter(mAdapter);

            // With zero or one item the adapter count is the real size, so there is nothing to
            // loop or centre.
            if (mYoGalleryCard.galleryItemList != null && mYoGalleryCard.galleryItemList.size() > 1) {
                // Runs after layout so children exist; if no child has a width yet, the runnable
                // posts itself again until one does.
                mList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChildWidth <= 0) {
                            if (mList.getChildCount() > 0) {
                                mChildWidth = mList.getChildAt(0).getMeasuredWidth();
                            }

                            if (mChildWidth <= 0) {
                                mList.post(this);
                                return;
                            }
                        }

                        // Start in the middle of the looping list, aligned to the first item
                        int target = mAdapter.getItemCount() >> 1;
                        // Rounds down to a multiple of the item count so the start maps to item 0,
                        // e.g. Integer.MAX_VALUE >> 1 = 1073741823 with 4 items becomes
                        // 1073741820. The offset (list width minus child width) / 2 then centres
                        // that page.
                        target -= target % mYoGalleryCard.galleryItemList.size();

                        ((LinearLayoutManager) mList.getLayoutManager())
                                .scrollToPositionWithOffset(target, (mList.getWidth() - mChildWidth) >> 1);
                    }
                });
            }

            // Index 0 matches the start position chosen above, which is aligned to the first item.
            if (mYoGalleryCard.galleryItemList != null) {
                mIndicator.setTotalCount(mYoGalleryCard.galleryItemList.size());
                mIndicator.setCurrentIndex(0);
            }
        }
    }

    /**
     * An empty url hides the image view. Only urls starting with "http:" may be rewritten by
     * ImageUtil and are loaded with the true flag; anything else, "https:" included, is loaded
     * unchanged with false.
     */
    private void loadImage(YdNetworkImageView imageView, String url, int imageSize) {
        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (url.startsWith("http:")) {
                if (ImageUtil.isStaticUrl(url)) {
                    url = ImageUtil.getStaticUrl(url, true, null, imageSize, "");
                }
                imageView.setImageUrl(url, imageSize, true);
            } else {
                imageView.setImageUrl(url, imageSize, false);
            }
        }
    }

    /**
     * Requires a bound card and relatedData, since it reads mYoGalleryCard.galleryItemList and
     * relatedData.refreshData directly.
     */
    private void storageCardExposeOnlineInfo(RecyclerView.LayoutManager manager) {
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, manager,
                getLayoutPosition(), mYoGalleryCard, mYoGalleryCard.galleryItemList, true);

    }

    @Override
    public void onAttach() {
        super.onAttach();

        // The lifecycle observer lets the host's pause and resume stop and restart autoplay while
        // this holder is attached.
        addLifecycleObserver();
        sendMessage();

        // Exposure is recorded 500 ms after attaching, reading the list's layout manager at that
        // moment.
        mList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mList.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        removeLifecycleObserver();

        // Drops any pending advance so a detached holder stops scrolling.
        mHandler.removeMessages(MSG_NEXT);
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
        // Only a context that is a LifecycleOwner gets the observer; otherwise resume() and
        // pause() never fire and autoplay depends only on attach, detach and touches.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    private void removeLifecycleObserver() {
        Context context = itemView.getContext();
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        sendMessage();

        mList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mList.getLayoutManager());
            }
        }, 500);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        // Removes the pending advance; resume() schedules a new one.
        mHandler.removeMessages(MSG_NEXT);
    }

    private void sendMessage() {
        // Prevents stacking advances, e.g. onAttach followed by resume leaves one pending message,
        // which keeps its original due time.
        if (!mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    /**
     * Reads the enclosing holder's mYoGalleryCard on each call, so it always reflects the
     * currently bound card.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        public final LayoutInflater mInflater;

        public GalleryAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.yo_card_gallery_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.onBind(getItem(position));
        }

        // A huge count lets the gallery loop endlessly when there is more than one item
        @Override
        public int getItemCount() {
            // A null item list gives 0; lists of size 0 or 1 give their real size.
            if (mYoGalleryCard != null && mYoGalleryCard.galleryItemList == null) {
                return 0;
            }
            return mYoGalleryCard != null && mYoGalleryCard.galleryItemList.size() <= 1
                    ? mYoGalleryCard.galleryItemList.size() : Integer.MAX_VALUE;
        }

        @Nullable
        public final YoGalleryCard.GalleryItem getItem(int position) {
            // Wraps any adapter position onto the item list, e.g. position 7 with 3 items returns
            // item 1. An empty list returns null, which onBind ignores.
            if (mYoGalleryCard == null || mYoGalleryCard.galleryItemList.isEmpty()) {
                return null;
            }
            return mYoGalleryCard.galleryItemList.get(position % mYoGalleryCard.galleryItemList.size());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView mText;
            public final YdNetworkImageView mImage;
            public final View mBg;

            public ViewHolder(View itemView) {
                super(itemView);
                mText = itemView.findViewById(R.id.title);
                mImage = itemView.findViewById(R.id.image);
                mBg = itemView.findViewById(R.id.bg);
            }

            /**
             * An empty title hides the text and its background with INVISIBLE, so both keep their
             * layout space.
             */
            public void onBind(final YoGalleryCard.GalleryItem item) {
                if (item == null) {
                    return;
                }

                if (TextUtils.isEmpty(item.title)) {
                    mBg.setVisibility(View.INVISIBLE);
                    mText.setVisibility(View.INVISIBLE);
                } else {
                    mBg.setVisibility(View.VISIBLE);
                    mText.setVisibility(View.VISIBLE);
                    mText.setText(item.title);
                }

                // An image size of 0 is passed for every gallery item.
                loadImage(mImage, item.image, 0);

                // The listener is replaced on every bind so it captures the item now shown in this
                // recycled view.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported before navigating. jumpUrl takes precedence over
                        // docId, and with neither set nothing opens.
                        CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, mYoGalleryCard, item);

                        if (!TextUtils.isEmpty(item.jumpUrl)) {
                            Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                            intent.putExtra("url", item.jumpUrl);
                            getContext().startActivity(intent);
                        } else if (!TextUtils.isEmpty(item.docId)) {
                            // A minimal Card carrying the doc id plus the gallery card's impId and
                            // log_meta is passed to NewsActivity as "newsData".
                            Card tempCard = new Card();
                            tempCard.id = item.docId;
                            tempCard.impId = mYoGalleryCard.impId;
                            tempCard.log_meta = mYoGalleryCard.log_meta;

                            Intent intent = new Intent(getContext(), NewsActivity.class);
                            intent.putExtra("newsData", tempCard);
                            intent.putExtra("source_type", relatedData.refreshData.sourceType);
                            getContext().startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
