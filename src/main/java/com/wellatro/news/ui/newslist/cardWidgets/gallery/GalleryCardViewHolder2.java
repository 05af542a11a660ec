/*
 * Shows a horizontal, endlessly scrolling strip of gallery images that advances one item every 4.5
 * seconds. The adapter reports Integer.MAX_VALUE items and maps each position onto the card's
 * images by modulo; after a bind, a posted task measures the first item and scrolls to a middle
 * position that shows image 0, centred. A single MSG_NEXT message on mHandler scrolls by one item
 * width and re-arms itself; touch, detach and lifecycle pause cancel it, while lifting the finger,
 * attach and resume schedule it. Exposure is stored when scrolling stops and half a second after
 * attach or resume, and a tap opens the item in NewsActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.GalleryCard2;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolderWithExtraData;

/**
 * 横向轮播图集卡片
 */
public class GalleryCardViewHolder2 extends BaseViewHolderWithExtraData<GalleryCard2, ActionHelperRelatedData> implements LifecycleObserver {
    private static final int MSG_NEXT = 1;
    private static final long TRANSITION_INTERVAL = 4500;

    private final RecyclerView vList;
    private final Handler mHandler;
    /**
     * Width in pixels of one item, taken once from the first laid-out child and kept across later
     * binds; each automatic step scrolls by this amount. Zero until measured.
     */
    private int wChild;
    private GalleryAdapter adapter;
    /**
     * Card currently shown; compared by reference in onBindViewHolder.
     */
    private GalleryCard2 card2;
    private ActionHelperRelatedData relatedData;

    public GalleryCardViewHolder2(ViewGroup parentView) {
        super(parentView, 2131558819);
        vList = (RecyclerView) findViewById(2131364424);
        vList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vList.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(5f)));
        // Makes flings settle on an item boundary.
        new LinearSnapHelper().attachToRecyclerView(vList);
        vList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Fingers down or moving cancel the pending step and lifting or cancelling
                // schedules a new one; returning false leaves the event to the list's own
                // scrolling.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mHandler.removeMessages(MSG_NEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        sendMessage();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        vList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is read from the layout manager only once scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == MSG_NEXT) {
                    // A step is skipped while the list is still moving, but sendMessage runs
                    // either way, so the timer keeps ticking; with wChild still 0 a step scrolls
                    // nothing.
                    if (vList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        vList.smoothScrollBy(wChild, 0);
                    }
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onBindViewHolder(GalleryCard2 card, ActionHelperRelatedData relatedData) {
        this.relatedData = relatedData;
        // Only a new card instance gets a new adapter and the centring task; rebinding the same
        // card keeps the scroll position.
        if (card != card2) {
            card2 = card;
            adapter = new GalleryAdapter(getContext());
            vList.setAdapter(adapter);
            vList.post(new Runnable() {
                @Override
                public void run() {
                    // A card without images has no child to measure or centre.
                    if (card2.size() <= 0) {
                        return;
                    }
                    // Until a child is laid out its width is unknown, so the task posts itself
                    // again and retries on a later pass of the message queue.
                    if (wChild <= 0) {
                        if (vList.getChildCount() > 0) {
                            wChild = vList.getChildAt(0).getMeasuredWidth();
                        }
                        if (wChild <= 0) {
                            vList.post(this);
                            return;
                        }
                    }
                    // Starts near the middle of the endless range at a multiple of the image
                    // count, so the first item is image 0: MAX_VALUE >> 1 is 1073741823, and with
                    // 4 images subtracting 1073741823 % 4 = 3 gives 1073741820.
                    int h = adapter.getItemCount() >> 1;
                    h -= h % card2.size();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) vList.getLayoutManager();
                    // Offsetting by half the spare width centres the item: a 1080 px list with a
                    // 720 px item gives 180 px.
                    layoutManager.scrollToPositionWithOffset(h, (vList.getWidth() - wChild) >> 1);
                }
            });
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    /**
     * Hands the current layout manager and the full content list to CardExposeReporter;
     * relatedData must already be set by a bind.
     */
    private void storageCardExposeOnlineInfo(RecyclerView.LayoutManager layoutManager) {
        CardExposeReporter.getInstance().storageCardViewInfo(
                relatedData.refreshData,
                layoutManager,
                getLayoutPosition(),
                card2,
                card2.contentList,
                true);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        addLifecycleObserver();
        sendMessage();
        // The 500 ms delay gives the list time to lay out before exposure is stored.
        vList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(vList.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeLifecycleObserver();
        mHandler.removeMessages(MSG_NEXT);
    }

    private void addLifecycleObserver() {
        Context context = itemView.getContext();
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
        // Returning to the foreground restarts rotation and stores exposure again after the same
        // 500 ms delay.
        sendMessage();
        vList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(vList.getLayoutManager());
            }
        }, 500);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        mHandler.removeMessages(MSG_NEXT);
    }

    private void sendMessage() {
        // Checking first keeps touch, attach and resume calls from queueing more than one step at
        // a time.
        if (!mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        public final LayoutInflater inflater;

        public GalleryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ViewHolder(inflater.inflate(2131559541, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryAdapter.ViewHolder viewHolder, int position) {
            viewHolder.onBind(getItem(position));
        }

        @Nullable
        public final Card getItem(int position) {
            // Position modulo image count picks the image, e.g. position 7 with 3 images is image
            // 1; with no card or no images the result is null.
            if (card2 != null && card2.size() > 0) {
                return card2.getSubImageCard(position % card2.size());
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The list is effectively endless when there are images. getItem maps any position
            // onto the images by modulo.
            return card2 != null && card2.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView vText;
            public final YdNetworkImageView vImage;
            public final View vBg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                vText = (TextView) itemView.findViewById(R.id.title);
                vImage = (YdNetworkImageView) itemView.findViewById(R.id.image);
                vBg = itemView.findViewById(R.id.ydv);
            }

            public void onBind(final Card card) {
                if (TextUtils.isEmpty(card.title)) {
                    vBg.setVisibility(View.INVISIBLE);
                    vText.setVisibility(View.INVISIBLE);
                } else {
                    vBg.setVisibility(View.VISIBLE);
                    vText.setVisibility(View.VISIBLE);
                    vText.setText(card.title);
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vImage.getLayoutParams();
                // Each item is one third of the screen width high and twice that wide: on a 1080
                // px screen, 720 × 360. The same params object is applied to the item view, and
                // the image is requested at that size.
                layoutParams.width = (layoutParams.height = DensityUtil.getScreenWidth() / 3) * 2;
                itemView.setLayoutParams(layoutParams);
                vImage.withImageUrl(card.image).withDirectUrl(false).withImageSize(5)
                        .withCustomizedImageSize(layoutParams.width, layoutParams.height).build();
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContentValues logContent = new ContentValues();
                        logContent.put("docId", card.id);
                        // A tap logs an event and a click report, then opens NewsActivity with the
                        // sub-card and its ids as extras.
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickGalleryCard");
                        CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card2, card);
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.putExtra("newsData", card);
                        intent.putExtra("docid", card.id);
                        intent.putExtra("impid", card.impId);
                        intent.putExtra("logmeta", card.log_meta);
                        intent.putExtra("channelid", card.channelId);
                        getContext().startActivity(intent);

                        // The page id stays 0 unless the context is a ReportPage.
                        int pageId = 0;
                        if (getContext() instanceof ReportPage) {
                            pageId = ((ReportPage) getContext()).getPageEnumId();
                        }
                        new Report.Builder(26)
                                .page(pageId)
                                .card(51)
                                .pageId(card.pageId)
                                .docId(card.id)
                                .extraParams("dtype", "expanded")
                                .submit();
                    }
                });

            }
        }
    }
}
