/*
 * Shows a list of content cards in a RecyclerView, ending with a "More" row. setCards appends a
 * placeholder News to the list it is given. getItemViewType maps the last position to type 0
 * (More) and types the rest by card class: News is 1, VideoLiveCard is 2 and anything else is 3.
 * createViewHolderForType inflates a layout and holder for each type, and onBindViewHolder fills
 * the views from the card at that position. Tapping More calls the external listener, tapping any
 * other row opens NewsActivity with the card's docid, and both taps then send a user action
 * report.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.widget.YdBaseTextView;

import java.util.List;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.data.GlobalDataCache;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed to setCards, including the placeholder appended
     * there. It is null until setCards runs, and getItemCount treats that as zero items.
     */
    public List<ContentCard> cards;
    /**
     * Called directly when the More row is tapped, so it must be set before then.
     */
    public View.OnClickListener moreClickListener;
    /**
     * Used to start NewsActivity and to format dates.
     */
    public Context context;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is the More row, whatever card sits there. With 5 real cards setCards
        // makes the size 6, so position 5 gives 0 and positions 0 to 4 are typed by class. This
        // check comes first because the placeholder is itself a News and would otherwise get type
        // 1.
        if (position == cards.size() - 1) return 0; // "More" item

        // These codes must match the branches in createViewHolderForType.
        if (cards.get(position) instanceof News) {
            return 1; // News item
        } else if (cards.get(position) instanceof VideoLiveCard) {
            return 2; // Video item
        } else {
            return 3; // Article item
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // News and article rows share one binder; the More row has no card data to show.
        if (holder instanceof NewsViewHolder || holder instanceof ArticleViewHolder) {
            bindNormalItem(holder, position);
        } else if (holder instanceof VideoViewHolder) {
            // When a video card has no image, none of the video views are updated in this bind.
            if (!TextUtils.isEmpty(cards.get(position).image)) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.imageView.withImageUrl(cards.get(position).image).withImageSizeType(1).build();

                // The duration text, formatted from videoDuration, is shown only when playTimes is
                // nonzero.
                if (((VideoLiveCard) cards.get(position)).playTimes != 0) {
                    videoViewHolder.durationView.setVisibility(View.VISIBLE);
                    videoViewHolder.durationView.setText(String.valueOf(GeometryUtils.formatDuration(((VideoLiveCard) cards.get(position)).videoDuration)));
                } else {
                    videoViewHolder.durationView.setVisibility(View.GONE);
                }

                // Shows the title, or the summary when the title is empty.
                bindSummaryOrTitle(videoViewHolder.titleView, ((VideoLiveCard) cards.get(position)).title, ((VideoLiveCard) cards.get(position)).summary);

                // A zero count hides the view; otherwise the count gets the suffix 评, so 12 shows
                // as "12评".
                if (((VideoLiveCard) cards.get(position)).commentCount != 0) {
                    videoViewHolder.commentCountView.setVisibility(View.VISIBLE);
                    videoViewHolder.commentCountView.setText(((VideoLiveCard) cards.get(position)).commentCount + "评");
                } else {
                    videoViewHolder.commentCountView.setVisibility(View.GONE);
                }

                // The offset here is 0L, where the other item types pass the server time offset.
                videoViewHolder.sourceView.setText(TimeUtil.convertNewsListTime(((VideoLiveCard) cards.get(position)).date, context, 0L));
            }
        }

        // This is a separate if rather than an else branch, so the More holder, which matched none
        // of the cases above, still gets its listener here.
        if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The external listener runs first, and then a user action with the id
                    // "click_more" is reported.
                    moreClickListener.onClick(v);
                    new UserActionReporter.Builder(2502)
                            .setPage(6519)
                            .setActionId("click_more")
                            .send();
                }
            });
        } else {
            // position is the index captured during this bind, and cards is read again when the
            // row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsActivity.class);
                    // NewsActivity receives the card's docid under the key "docid", and the same
                    // docid becomes the reported action id.
                    intent.putExtra("docid", cards.get(position).docid);
                    context.startActivity(intent);

                    new UserActionReporter.Builder(2502)
                            .setPage(6519)
                            .setActionId(cards.get(position).docid)
                            .send();
                }
            });
        }
    }

    /**
     * Binds news and article rows and leaves any other holder untouched. Both kinds set the
     * comment count the same way video rows do and format the date with the global server time
     * offset.
     */
    public final void bindNormalItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            // With an image, a news row shows the image and the title and hides the summary.
            if (!TextUtils.isEmpty(cards.get(position).image)) {
                ((NewsViewHolder) holder).summaryView.setVisibility(View.GONE);
                ((NewsViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).imageView.withImageUrl(cards.get(position).image).build();
                bindSummaryOrTitle(((NewsViewHolder) holder).titleView, cards.get(position).title, cards.get(position).summary);
            } else {
                ((NewsViewHolder) holder).summaryView.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).imageView.setVisibility(View.GONE);
                // Without an image, title and summary each fall back to the other, so a card with
                // an empty title and the summary "S" shows "S" in both views.
                bindSummaryOrTitle(((NewsViewHolder) holder).titleView, cards.get(position).title, cards.get(position).summary);
                bindSummaryOrTitle(((NewsViewHolder) holder).summaryView, cards.get(position).summary, cards.get(position).title);
            }

            if (cards.get(position).commentCount != 0) {
                ((NewsViewHolder) holder).commentCountView.setVisibility(View.VISIBLE);
                ((NewsViewHolder) holder).commentCountView.setText(cards.get(position).commentCount + "评");
            } else {
                ((NewsViewHolder) holder).commentCountView.setVisibility(View.GONE);
            }

            ((NewsViewHolder) holder).dateView.setText(TimeUtil.convertNewsListTime(cards.get(position).date, context, GlobalDataCache.getInstance().mServerTimeOffset));
        } else if (holder instanceof ArticleViewHolder) {
            // With an image, an article row hides the summary and tag views and puts the summary,
            // or the title when the summary is empty, into the title view.
            if (!TextUtils.isEmpty(cards.get(position).image)) {
                ((ArticleViewHolder) holder).summaryView.setVisibility(View.GONE);
                ((ArticleViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                ((ArticleViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                ((ArticleViewHolder) holder).imageView.withImageUrl(cards.get(position).image).build();
                ((ArticleViewHolder) holder).tagView.setVisibility(View.GONE);
                bindSummaryOrTitle(((ArticleViewHolder) holder).titleView, cards.get(position).summary, cards.get(position).title);
            } else {
                ((ArticleViewHolder) holder).summaryView.setVisibility(View.GONE);
                ((ArticleViewHolder) holder).titleView.setVisibility(View.GONE);
                ((ArticleViewHolder) holder).imageView.setVisibility(View.GONE);
                ((ArticleViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                // Without an image, only the tag view is visible, filled with the summary or, if
                // that is empty, the title.
                bindSummaryOrTitle(((ArticleViewHolder) holder).tagView, cards.get(position).summary, cards.get(position).title);
            }

            if (cards.get(position).commentCount != 0) {
                ((ArticleViewHolder) holder).commentCountView.setVisibility(View.VISIBLE);
                ((ArticleViewHolder) holder).commentCountView.setText(cards.get(position).commentCount + "评");
            } else {
                ((ArticleViewHolder) holder).commentCountView.setVisibility(View.GONE);
            }

            ((ArticleViewHolder) holder).dateView.setText(TimeUtil.convertNewsListTime(cards.get(position).date, context, GlobalDataCache.getInstance().mServerTimeOffset));
        }
    }

    /**
     * Writes text unless it is null or empty, else fallback, with emotions rendered at the view's
     * current text size. If both are empty, fallback is passed on as it is.
     */
    public final void bindSummaryOrTitle(YdBaseTextView textView, String text, String fallback) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(EmotionHelper.replaceEmotionsInText(text, textView.getTextSize()));
        } else {
            textView.setText(EmotionHelper.replaceEmotionsInText(fallback, textView.getTextSize()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Types 1 and 3 inflate the same layout and differ only in holder class; an unrecognised type
     * leaves the result null.
     */
    public final RecyclerView.ViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_card_item_view, parent, false);
            viewHolder = new NewsViewHolder(view);
        } else if (viewType == 2) { // Video type item.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_card_video_item_view, parent, false);
            viewHolder = new VideoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_card_item_view, parent, false);
            viewHolder = new ArticleViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_card_more_item_view, parent, false);
            viewHolder = new MoreViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Keeps the given list and appends a placeholder News to it, so the caller's list grows by one
     * on each call. The list must be non-null and modifiable. Nothing here notifies the adapter of
     * the change.
     */
    public void setCards(List<ContentCard> cards) {
        this.cards = cards;
        // Fills the last slot, which getItemViewType maps to the More row.
        cards.add(new News());
    }

    /**
     * Holds the views of a video row; the source view is the element with the date id.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView imageView;
        public YdBaseTextView durationView;
        public YdBaseTextView titleView;
        public YdBaseTextView commentCountView;
        public YdBaseTextView sourceView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            titleView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_video_title);
            sourceView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_date);
            imageView = (YdNetworkImageView) itemView.findViewById(R.id.news_list_card_image);
            durationView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_video_duration);
            durationView.setTextSize(FontScaleManager.unscale(9.0F));
            commentCountView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_comment_count);
        }
    }

    /**
     * Holds the views of a news row, with fixed text sizes passed through
     * FontScaleManager.unscale.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView imageView;
        public YdBaseTextView titleView;
        public YdBaseTextView summaryView;
        public YdBaseTextView dateView;
        public YdBaseTextView commentCountView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_title);
            titleView.setTextSize(FontScaleManager.unscale(16.0F));
            summaryView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_summary);
            summaryView.setTextSize(FontScaleManager.unscale(14.0F));
            dateView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_date);
            dateView.setTextSize(FontScaleManager.unscale(12.0F));
            imageView = (YdNetworkImageView) itemView.findViewById(R.id.news_list_card_image);
            commentCountView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_comment_count);
            commentCountView.setTextSize(FontScaleManager.unscale(12.0F));
        }
    }

    /**
     * Inflated from the same layout as news rows, plus the tag view used by articles without an
     * image.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView imageView;
        public YdBaseTextView titleView;
        public YdBaseTextView summaryView;
        public YdBaseTextView dateView;
        public YdBaseTextView tagView;
        public YdBaseTextView commentCountView;

        public ArticleViewHolder(View itemView) {
            super(itemView);

            titleView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_title);
            titleView.setTextSize(FontScaleManager.unscale(16.0F));
            summaryView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_summary);
            summaryView.setTextSize(FontScaleManager.unscale(14.0F));
            dateView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_date);
            dateView.setTextSize(FontScaleManager.unscale(12.0F));
            imageView = (YdNetworkImageView) itemView.findViewById(R.id.news_list_card_image);
            commentCountView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_comment_count);
            commentCountView.setTextSize(FontScaleManager.unscale(12.0F));
            tagView = (YdBaseTextView) itemView.findViewById(R.id.news_list_card_tag);
            tagView.setTextSize(FontScaleManager.unscale(16.0F));
        }
    }

    /**
     * The container is the target of the More row's click listener.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;

        public MoreViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.news_list_card_more);
        }
    }
}
