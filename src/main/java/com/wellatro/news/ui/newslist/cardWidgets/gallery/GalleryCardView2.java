/*
 * Shows a GalleryCard2 as a horizontal RecyclerView that seems endless and snaps to one centred
 * image, scrolling one item width every 4.5 seconds. The adapter claims Integer.MAX_VALUE items
 * and folds each position back to an image by modulo. updateData scrolls to a middle position that
 * maps to the first image and centres it once a child has a measured width. scrollRunnable reposts
 * itself on handler, and touches, window attach and detach stop or restart it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

import android.content.ContentValues;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.GalleryCard2;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class GalleryCardView2 extends NewsBaseCardView {

    private RecyclerView vList;
    private GalleryAdapter adapter;
    private boolean detached;

    /**
     * Width of one item, read from the first laid-out child and kept for later cards. It sets both
     * the centring offset and the auto-scroll step.
     */
    private int wChild;
    private GalleryCard2 card2;

    public GalleryCardView2(Context context) {
        this(context, null);
    }

    public GalleryCardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GalleryCardView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(2131558819, this);
    }

    public void setItemData(Card itemData) {
        initWidgets();
        updateData(itemData);
    }

    /**
     * For a new card, a fresh adapter is set and centring waits for layout through post. Otherwise
     * only the timer restarts.
     */
    void updateData(Card itemData) {
        if (itemData != mCard) {
            this.card2 = (GalleryCard2) itemData;
            adapter = new GalleryAdapter(getContext());
            vList.setAdapter(adapter);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A card without images has no child to measure or centre.
                    if (card2.size() <= 0) {
                        return;
                    }
                    // Until layout gives the first child a positive width, the runnable posts
                    // itself again on the list and tries later.
                    if (wChild <= 0) {
                        if (vList.getChildCount() > 0) {
                            wChild = vList.getChildAt(0).getMeasuredWidth();
                        }
                        if (wChild <= 0) {
                            vList.post(this);
                            return;
                        }
                    }
                    // Integer.MAX_VALUE >> 1 is 1073741823, which is 3 above a multiple of 4, so
                    // with 4 images pos is 1073741820 and maps to image 0. The offset centres that
                    // child: a 1080 px list and an 800 px child give (1080 - 800) >> 1 = 140.
                    int middle = adapter.getItemCount();
                    middle = middle >> 1;
                    int n = middle % card2.size();
                    int pos = middle - n;
                    ((LinearLayoutManager) vList.getLayoutManager()).scrollToPositionWithOffset(pos, (vList.getWidth() - wChild) >> 1);
                    startAnimation();
                }
            };
            vList.post(runnable);
        } else {
            startAnimation();
        }
    }

    @Override
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        vList = (RecyclerView) findViewById(R.id.list);
        vList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Settles each scroll with one item centred, so the list comes to rest on whole images.
        new LinearSnapHelper().attachToRecyclerView(vList);
        vList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Auto-scroll pauses while a finger is down or moving and restarts on lift or
                // cancel. Returning false leaves the event to RecyclerView, so manual scrolling
                // still works.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopAnimation();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startAnimation();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that builds this view.
     */
    private final Handler handler = new Handler();
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the step while the list is still moving, as in a fling or snap, but the 4.5
            // second cycle continues.
            if (vList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                vList.smoothScrollBy(wChild, 0);
            }
            handler.postDelayed(this, 4500);
        }
    };

    /**
     * 每隔4.5秒滚动1次
     */
    private void startAnimation() {
        if (detached) {
            return;
        }
        // Removing first keeps at most one scrollRunnable queued, however often this is called.
        stopAnimation();
        handler.postDelayed(scrollRunnable, 4500);
    }

    public void stopAnimation() {
        if (detached) {
            return;
        }
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Restarts only once setItemData has created an adapter.
        if (adapter != null) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops before the flag is set, because stopAnimation does nothing once detached is true.
        stopAnimation();
        detached = true;
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        private final LayoutInflater inflater;

        public GalleryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(2131559541, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.onBind(getItem(position));
        }

        @Nullable
        private Card getItem(int position) {
            // Null without a card or images. Otherwise positions wrap: 1073741821 with 4 images
            // gives image 1.
            if (card2 == null || card2.size() <= 0) {
                return null;
            }
            position = position % card2.size();
            return card2.getSubImageCard(position);
        }

        @Override
        public int getItemCount() {
            // Adapter positions go far beyond the image count, and getItem folds them back with
            // modulo. A card without images has no items.
            return card2 != null && card2.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            final TextView vText;
            final YdNetworkImageView vImage;
            final View vBg;

            public ViewHolder(View itemView) {
                super(itemView);
                vText = itemView.findViewById(R.id.title);
                vImage = itemView.findViewById(R.id.image);
                vBg = itemView.findViewById(R.id.bg);
            }

            /**
             * Recycled holders are rebound, so the click listener is replaced each time to capture
             * this position's card.
             */
            public void onBind(final Card card) {
                if (TextUtils.isEmpty(card.title)) {
                    vBg.setVisibility(View.INVISIBLE);
                    vText.setVisibility(View.INVISIBLE);
                } else {
                    vBg.setVisibility(View.VISIBLE);
                    vText.setVisibility(View.VISIBLE);
                    vText.setText(card.title);
                }
                vImage.setImageUrl(card.image, 1, true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("docId", card.id);
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickGalleryCard");

                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.putExtra("docid", card.id);
                        intent.putExtra("impid", card.impId);
                        intent.putExtra("logmeta", card.log_meta);
                        getContext().startActivity(intent);
                        // Page id comes from the hosting context when it implements ReportPage,
                        // else 0. The click is then reported with the card's page id, doc id and
                        // an "expanded" dtype.
                        int page = 0;
                        if (getContext() instanceof ReportPage) {
                            page = ((ReportPage) getContext()).getPageEnumId();
                        }
                        new Report.Builder(26)
                                .page(page)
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
