/*
 * Shows one row of a video collection list: a thumbnail, duration, relative date, play count and
 * title. The row whose docid matches the head card gets a mask and an animated playing image in
 * place of the duration. A click reports the card, then either asks the hosting NewsActivity to
 * switch to the video or starts a new NewsActivity with the card as an extra.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class VerticalVideoCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public YdNetworkImageView imageView;
    public TextView duration;
    public TextView date;
    public YdTextView title;
    public TextView playTimes;
    public View mask;
    public LinearLayout playingContainer;
    public YdNetworkImageView playingView;
    /**
     * Set on each bind and read by onClick for reporting and navigation.
     */
    public ContentCard mCard;

    public VerticalVideoCollectionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131560428, parent, false));
        init();
    }

    public final void init() {
        imageView = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        duration = itemView.findViewById(2131367303);
        date = itemView.findViewById(R.id.date);
        playTimes = itemView.findViewById(R.id.play_times);
        mask = itemView.findViewById(R.id.mask);
        playingView = itemView.findViewById(R.id.image_playing);
        playingContainer = itemView.findViewById(R.id.image_playing_container);
        itemView.setOnClickListener(this);
    }

    /**
     * The card must be a ContentCard and a VideoLiveCard, because it is cast to both.
     */
    public void onBind(Card headCard, Card card) {
        mCard = (ContentCard) card;
        imageView.withImage(card.image).build();
        duration.setText(MathUtils.getDurationString(((VideoLiveCard) card).videoDuration));
        title.setText(card.title);
        // The server time offset from GlobalDataCache is passed in, so the relative date is
        // computed against server time.
        date.setText(TimeUtil.convertNewsListTime(card.date, itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        String playtimes = MathUtils.getPlayTimeString(((VideoLiveCard) card).playTimes, '万');
        // An empty formatted play count hides the view instead of showing blank text.
        if (TextUtils.isEmpty(playtimes)) {
            playTimes.setVisibility(View.GONE);
        } else {
            playTimes.setVisibility(View.VISIBLE);
            playTimes.setText(playtimes);
        }
        // A docid match with the head card marks this row as playing; other rows get back their
        // duration and lose the mask.
        if (TextUtils.equals(headCard.docid, card.docid)) {
            duration.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
            playingContainer.setVisibility(View.VISIBLE);
            playingView.withImage(com.jalrelia.wellatro.R.drawable.video_playing)
                    .withGifLoopCount(0).build();
        } else {
            duration.setVisibility(View.VISIBLE);
            mask.setVisibility(View.GONE);
            playingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        CardClickReporter.getInstance().reportClickEvent("NewsCollection", mCard);
        // For a VideoLiveCard, the item view's context is cast to NewsActivity, so this row must
        // be hosted by that activity.
        if (mCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(mCard, null, "manual_switch");
        } else {
            // Otherwise a new NewsActivity is started, with the card, a video flag and source type
            // 7 passed as extras.
            Intent i = new Intent(itemView.getContext(), NewsActivity.class);
            i.putExtra("newsData", mCard);
            i.putExtra("video_live", mCard instanceof VideoLiveCard);
            i.putExtra("source_type", 7);
            itemView.getContext().startActivity(i);
        }

    }
}
