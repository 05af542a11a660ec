/*
 * Shows a mixed list of content cards, plus a trailing "more" entry, in a RecyclerView. setData
 * appends a placeholder News to the list it receives. getItemViewType turns each position into a
 * type code: 0 for the last position, otherwise 1, 2 or 3 by card class. getViewHolderByViewType
 * inflates the matching holder, and onBindViewHolder fills it, using setHolder for the two
 * text-and-image kinds. Tapping a card opens NewsActivity with its docid, tapping the last entry
 * calls the listener set through setOnClickListener, and both taps submit a report.
 */
package com.wellatro.news.ui.newslist;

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

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.widget.YdBaseTextView;
import com.wellatro.report.Report;

import java.util.List;

public class SearchWeMediaFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Holds the caller's list itself, not a copy; after setData its last element is the
     * placeholder, and getItemViewType depends on that.
     */
    public List<ContentCard> mlist;
    public View.OnClickListener listener;

    /**
     * The list must be non-null and mutable, because a News is appended to it in place; calling
     * this twice with the same list appends a second placeholder. No change notification is sent
     * here.
     */
    public void setData(List<ContentCard> list) {
        mlist = list;
        mlist.add(new News());
        //末尾占位项，对应“更多”入口
    }

    public SearchWeMediaFollowListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Stays null until setData runs, so the count is 0 and RecyclerView asks for no view types
        // or bindings before then.
        if (mlist != null) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Types 1 and 3 share the setHolder path; a type 2 holder is bound inline because its card
        // is read as a VideoLiveCard.
        if (holder instanceof MyNewsViewHolder || holder instanceof MyDuanneirongViewHolder) {
            setHolder(holder, position);
        } else if (holder instanceof MyVideoViewHolder) {
            // Nothing in the video holder is updated when the card has no image, so every field
            // below depends on this check.
            if (!TextUtils.isEmpty(mlist.get(position).image)) {
                ((MyVideoViewHolder) holder).ivDesc.withImageUrl(mlist.get(position).image).withImageSize(1).build();
                // playTimes decides whether the duration label shows, while the label text is
                // formatted from videoDuration.
                if (((VideoLiveCard) mlist.get(position)).playTimes != 0) {
                    ((MyVideoViewHolder) holder).tvDuration.setVisibility(View.VISIBLE);
                    (((MyVideoViewHolder) holder).tvDuration).setText(String.valueOf(MathUtils.getDurationString(((VideoLiveCard) mlist.get(position)).videoDuration)));
                } else {
                    ((MyVideoViewHolder) holder).tvDuration.setVisibility(View.GONE);
                }
                // setHolderText prefers its second argument, so here the title is shown and the
                // summary is only a fallback.
                setHolderText(((MyVideoViewHolder) holder).tvDesc, ((VideoLiveCard) mlist.get(position)).title, ((VideoLiveCard) mlist.get(position)).summary);
                // A non-zero comment count shows as the number followed by a suffix character, and
                // zero hides the label. The time below is converted with an offset of 0L, unlike
                // setHolder, which passes the cached server time offset.
                if (((VideoLiveCard) mlist.get(position)).commentCount != 0) {
                    ((MyVideoViewHolder) holder).tvCommentAmount.setVisibility(View.VISIBLE);
                    (((MyVideoViewHolder) holder).tvCommentAmount).setText(((VideoLiveCard) mlist.get(position)).commentCount + "评");
                } else {
                    (((MyVideoViewHolder) holder).tvCommentAmount).setVisibility(View.GONE);
                }
                ((MyVideoViewHolder) holder).tvTime.setText(TimeUtil.convertNewsListTime(((VideoLiveCard) mlist.get(position)).date, mContext, 0L));
            }
        }
        // The last position holds the placeholder, so its holder wires only the more area, not the
        // whole row.
        if (holder instanceof MyLastViewHolder) {
            ((MyLastViewHolder) holder).rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    // Card taps below submit the same event 2502 with card 6519; only the docId
                    // differs.
                    new Report.Builder(2502)
                            .card(6519)
                            .docId("click_more")
                            .submit();
                }
            });
        } else {
            // The handler keeps the position it was bound with and looks the card up in mlist when
            // tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    intent.putExtra("docid", mlist.get(position).docid);
                    mContext.startActivity(intent);
                    new Report.Builder(2502)
                            .card(6519)
                            .docId(mlist.get(position).docid)
                            .submit();
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // This is checked before the class tests, so the placeholder News at the end gets type 0
        // rather than 1. Example: with three cards plus the placeholder, positions 0 to 2 get 1, 2
        // or 3, and position 3 gets 0.
        if (position == mlist.size() - 1) {
            return 0;
        }
        if (mlist.get(position) instanceof News) {
            return 1;
        } else if (mlist.get(position) instanceof VideoLiveCard) {
            return 2;
        } else {
            // Any card that is neither News nor VideoLiveCard gets 3 and is drawn by
            // MyDuanneirongViewHolder.
            return 3;
        }
    }

    /**
     * Shows the second argument if it is non-empty, otherwise the third, after EmotionHelper
     * converts it at the view's current text size. Callers set the priority by the order in which
     * they pass title and summary.
     */
    public final void setHolderText(YdBaseTextView textView, String summary, String title) {
        //摘要优先展示，摘要为空时展示标题
        if (!TextUtils.isEmpty(summary)) {
            textView.setText(EmotionHelper.getEmotionText(summary, textView.getTextSize()));
        } else {
            textView.setText(EmotionHelper.getEmotionText(title, textView.getTextSize()));
        }
    }

    public final void setHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyNewsViewHolder) {
            // With an image, only the short text and the image show; without one, the image is
            // hidden and the long text appears as well.
            if (!TextUtils.isEmpty(mlist.get(position).image)) {
                ((MyNewsViewHolder) holder).tvLongDesc.setVisibility(View.GONE);
                ((MyNewsViewHolder) holder).tvShortDesc.setVisibility(View.VISIBLE);
                ((MyNewsViewHolder) holder).ivDesc.setVisibility(View.VISIBLE);
                ((MyNewsViewHolder) holder).ivDesc.withImageUrl(mlist.get(position).image).build();
                setHolderText(((MyNewsViewHolder) holder).tvShortDesc, mlist.get(position).title, mlist.get(position).summary);
            } else {
                ((MyNewsViewHolder) holder).tvLongDesc.setVisibility(View.VISIBLE);
                ((MyNewsViewHolder) holder).tvShortDesc.setVisibility(View.VISIBLE);
                ((MyNewsViewHolder) holder).ivDesc.setVisibility(View.GONE);
                // Without an image, the short line prefers the title and the long line prefers the
                // summary, so a card that has both shows each once.
                setHolderText(((MyNewsViewHolder) holder).tvShortDesc, mlist.get(position).title, mlist.get(position).summary);
                setHolderText(((MyNewsViewHolder) holder).tvLongDesc, mlist.get(position).summary, mlist.get(position).title);
            }
            // The comment label follows the same rule as in the video branch; the time here is
            // converted with the server time offset from GlobalDataCache.
            if (mlist.get(position).commentCount != 0) {
                ((MyNewsViewHolder) holder).tvCommentAmount.setVisibility(View.VISIBLE);
                (((MyNewsViewHolder) holder).tvCommentAmount).setText(mlist.get(position).commentCount + "评");
            } else {
                ((MyNewsViewHolder) holder).tvCommentAmount.setVisibility(View.GONE);
            }
            ((MyNewsViewHolder) holder).tvTime.setText(TimeUtil.convertNewsListTime(mlist.get(position).date, mContext, GlobalDataCache.getInstance().mServerTimeOffset));
        } else if (holder instanceof MyDuanneirongViewHolder) {
            // This kind prefers the summary. Without an image, all content moves into
            // tvLongTextView, and the other text views and the image are hidden.
            if (!TextUtils.isEmpty(mlist.get(position).image)) {
                ((MyDuanneirongViewHolder) holder).tvLongDesc.setVisibility(View.GONE);
                ((MyDuanneirongViewHolder) holder).tvShortDesc.setVisibility(View.VISIBLE);
                ((MyDuanneirongViewHolder) holder).ivDesc.setVisibility(View.VISIBLE);
                ((MyDuanneirongViewHolder) holder).tvLongTextView.setVisibility(View.GONE);
                ((MyDuanneirongViewHolder) holder).ivDesc.withImageUrl(mlist.get(position).image).build();
                setHolderText(((MyDuanneirongViewHolder) holder).tvShortDesc, mlist.get(position).summary, mlist.get(position).title);
            } else {
                ((MyDuanneirongViewHolder) holder).tvLongDesc.setVisibility(View.GONE);
                ((MyDuanneirongViewHolder) holder).tvShortDesc.setVisibility(View.GONE);
                ((MyDuanneirongViewHolder) holder).ivDesc.setVisibility(View.GONE);
                ((MyDuanneirongViewHolder) holder).tvLongTextView.setVisibility(View.VISIBLE);
                setHolderText(((MyDuanneirongViewHolder) holder).tvLongTextView, mlist.get(position).summary, mlist.get(position).title);
            }
            if (mlist.get(position).commentCount != 0) {
                ((MyDuanneirongViewHolder) holder).tvCommentAmount.setVisibility(View.VISIBLE);
                (((MyDuanneirongViewHolder) holder).tvCommentAmount).setText(mlist.get(position).commentCount + "评");
            } else {
                ((MyDuanneirongViewHolder) holder).tvCommentAmount.setVisibility(View.GONE);
            }
            ((MyDuanneirongViewHolder) holder).tvTime.setText(TimeUtil.convertNewsListTime(mlist.get(position).date, mContext, GlobalDataCache.getInstance().mServerTimeOffset));
        }
    }

    public final RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 1 and 3 inflate the same layout and differ only in holder class;
        // MyDuanneirongViewHolder also looks up tv_longtv, so that layout must contain it.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_wemedia_listitem_news, parent, false);
            holder = new MyNewsViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_wemedia_listitem_video, parent, false);
            holder = new MyVideoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_wemedia_listitem_news, parent, false);
            holder = new MyDuanneirongViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_wemedia_listitem_more, parent, false);
            holder = new MyLastViewHolder(view);
        }
        // Any other viewType leaves holder null.
        return holder;
    }

    public class MyLastViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlMore;

        public MyLastViewHolder(View itemView) {
            super(itemView);
            rlMore = itemView.findViewById(R.id.rl_more);
        }
    }

    public class MyNewsViewHolder extends RecyclerView.ViewHolder {
        public YdBaseTextView tvLongDesc;
        public YdBaseTextView tvShortDesc;
        public YdBaseTextView tvTime;
        public YdNetworkImageView ivDesc;
        public YdBaseTextView tvCommentAmount;

        public MyNewsViewHolder(View itemView) {
            super(itemView);
            tvShortDesc = itemView.findViewById(R.id.tv_shortdesc);
            // Sizes go through FontUtil.getAdjustFixedFontSize from base sizes 16, 14 and 12.
            tvShortDesc.setTextSize(FontUtil.getAdjustFixedFontSize(16));
            tvLongDesc = itemView.findViewById(R.id.tv_longdesc);
            tvLongDesc.setTextSize(FontUtil.getAdjustFixedFontSize(14));
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTime.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            ivDesc = itemView.findViewById(R.id.iv_desc);
            tvCommentAmount = itemView.findViewById(R.id.tv_commentamount);
            tvCommentAmount.setTextSize(FontUtil.getAdjustFixedFontSize(12));
        }
    }

    public class MyDuanneirongViewHolder extends RecyclerView.ViewHolder {
        public YdBaseTextView tvLongDesc;
        public YdBaseTextView tvShortDesc;
        public YdBaseTextView tvTime;
        public YdNetworkImageView ivDesc;
        public YdBaseTextView tvCommentAmount;
        public YdBaseTextView tvLongTextView;

        public MyDuanneirongViewHolder(View itemView) {
            super(itemView);
            tvShortDesc = itemView.findViewById(R.id.tv_shortdesc);
            tvShortDesc.setTextSize(FontUtil.getAdjustFixedFontSize(16));
            tvLongDesc = itemView.findViewById(R.id.tv_longdesc);
            tvLongDesc.setTextSize(FontUtil.getAdjustFixedFontSize(14));
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTime.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            ivDesc = itemView.findViewById(R.id.iv_desc);
            tvCommentAmount = itemView.findViewById(R.id.tv_commentamount);
            tvCommentAmount.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            tvLongTextView = itemView.findViewById(R.id.tv_longtv);
            // The extra long text view uses the same base size, 16, as the short text.
            tvLongTextView.setTextSize(FontUtil.getAdjustFixedFontSize(16));
        }
    }
    /**
     * The field is read only when the more entry is tapped, so it can be set after binding, but it
     * must be set before that tap.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    public class MyVideoViewHolder extends RecyclerView.ViewHolder {
        public YdBaseTextView tvDesc;
        public YdBaseTextView tvTime;
        public YdNetworkImageView ivDesc;
        public YdBaseTextView tvDuration;
        public YdBaseTextView tvCommentAmount;

        public MyVideoViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivDesc = itemView.findViewById(R.id.iv_desc);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            // Only the duration label gets an adjusted size, from base 9; the other text views
            // keep their layout sizes.
            tvDuration.setTextSize(FontUtil.getAdjustFixedFontSize(9));
            tvCommentAmount = itemView.findViewById(R.id.tv_commentamount);
        }
    }
}
