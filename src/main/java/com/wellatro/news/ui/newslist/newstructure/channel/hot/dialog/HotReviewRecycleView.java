/*
 * Shows a horizontal, swipeable row of cards with 8dp spacing between items. onBind replaces the
 * shared list, stores the title and refreshes the nested adapter. Each item shows a thumbnail, a
 * title, an optional label, and a play icon for video cards. Tapping an item opens NewsActivity as
 * a live video page for that card and reports the click with the stored title as its theme.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.report.Report;

import java.util.ArrayList;

public class HotReviewRecycleView extends YdRecyclerView {
    /**
     * The adapter reads this list directly. onBind changes its contents in place and never
     * replaces the reference.
     */
    private ArrayList<Card> hotpointCards = new ArrayList<>();
    private GalleryAdapter adapter;
    private Handler mHandler;
    private String title;
    private static final int MSG_NEXT = 1;
    /**
     * The delay between scheduled transitions is 4.5 seconds, given in milliseconds.
     */
    private static final long TRANSITION_INTERVAL = 4500L;

    public HotReviewRecycleView(Context context) {
        super(context);
        initWidget(context);
    }

    public HotReviewRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    public HotReviewRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget(context);
    }

    @SuppressLint("LinearLayoutManagerDetector")
    private void initWidget(Context context) {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
       addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(8),
                DensityUtil.dp2px(0), DensityUtil.dp2px(0)));
        // The adapter is kept in a field so onBind can notify it of changes.
        setAdapter(adapter = new GalleryAdapter(context));
    }

    /**
     * A null or empty list leaves the row empty. The title is kept for the click report, and
     * notifyDataSetChanged rebinds every item.
     */
    public void onBind(ArrayList<Card> list, String title) {
        this.title = title;
        hotpointCards.clear();
        if (list != null && list.size() > 0) {
            hotpointCards.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }



    private void sendMessage() {
        // Schedule the next transition unless one is already pending
        if (!mHandler.hasMessages(MSG_NEXT)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, TRANSITION_INTERVAL);
        }
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        private final LayoutInflater inflater;

        public GalleryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new ViewHolder(inflater.inflate(2131559477, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.onBind(getItem(position));
        }

        @Override
        public int getItemCount() {
            return hotpointCards.size();
        }

        @Nullable
        private Card getItem(int position) {
            return hotpointCards.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView vText;
            private final YdNetworkImageView vImage;
            private final YdImageView mPlayButton;
            private final TextView mLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                vText = itemView.findViewById(R.id.title);
                vImage = itemView.findViewById(R.id.image);
                mPlayButton = itemView.findViewById(2131363863);
                mLabel = itemView.findViewById(2131364354);
            }

            public void onBind(final Card info) {
                // Hidden views use INVISIBLE rather than GONE, so they keep their space and items
                // line up.
                if (info instanceof VideoLiveCard || info instanceof VideoCard) {
                    mPlayButton.setVisibility(VISIBLE);
                } else {
                    mPlayButton.setVisibility(INVISIBLE);
                }

                if (TextUtils.isEmpty(info.title)) {
                    vText.setVisibility(INVISIBLE);
                } else {
                    vText.setVisibility(VISIBLE);
                    vText.setText(info.title);
                }
                // The label is also hidden when label_icon is true, even if text is present.
                if (TextUtils.isEmpty(info.label_text) || info.label_icon) {
                    mLabel.setVisibility(INVISIBLE);
                } else {
                    mLabel.setText(info.label_text);
                    mLabel.setVisibility(VISIBLE);
                }
                // The thumbnail uses boil_card_image when it is non-empty and otherwise falls back
                // to image.
                String image = info.image;
                String smallImage = image;
                if (!TextUtils.isEmpty(info.boil_card_image)) {
                    smallImage = info.boil_card_image;
                }
                // The image is requested at 135x90dp.
                vImage.withImageUrl(smallImage)
                        .withDirectUrl(false)
                        .withImageSize(5)
                        .withCustomizedImageSize(DensityUtil.dp2px(135), DensityUtil.dp2px(90)).build();
                // The lambda captures this item's card. title is read when the tap happens, so the
                // report uses the value from the latest onBind.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), NewsActivity.class);
                    intent.putExtra("newsData", info);
                    intent.putExtra("pageType", Card.PageType.Video);
                    intent.putExtra("video_live", true);
                    intent.putExtra("docid", info.docid);
                    getContext().startActivity(intent);
                    new Report.Builder(26)
                            .page(6048)
                            .extraParams("doc_from", "retrospect")
                            .extraParams("theme", title)
                            .submit();
                });
            }
        }
    }
}
