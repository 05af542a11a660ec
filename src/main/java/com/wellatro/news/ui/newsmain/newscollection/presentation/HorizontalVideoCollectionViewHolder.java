/*
 * Holds one video row of a collection list. It binds the thumbnail, duration and title, and marks
 * the row whose docid matches the card now playing with a mask and an animated playing icon. A tap
 * first reports the click. For a VideoLiveCard it then asks the host NewsActivity to switch
 * videos; for any other card it opens a new NewsActivity. The image and title ids come from the
 * imported com.ubix.ssp.R, while the layout and the other ids come from com.jalrelia.wellatro.R.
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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.nightmode.widget.YdTextView;

public class HorizontalVideoCollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public HorizontalVideoCollectionViewHolder(ViewGroup parent) {
        // The row is inflated without attaching it to the parent; the RecyclerView adds it itself.
        super(LayoutInflater.from(parent.getContext()).inflate(com.jalrelia.wellatro.R.layout.collection_video_item, parent, false));
        init();
    }

    public YdNetworkImageView imageView;
    public YdTextView title;
    public TextView duration;
    public View mask;
    public YdNetworkImageView playingView;
    public LinearLayout playingContainer;

    /**
     * The card from the last bind; onClick reports and opens this one.
     */
    public ContentCard mCard;


    /**
     * Looks up the views once per holder and makes the whole row the click target.
     */
    public final void init() {
        imageView = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        duration = itemView.findViewById(com.jalrelia.wellatro.R.id.duration);
        mask = itemView.findViewById(com.jalrelia.wellatro.R.id.mask);
        playingView = itemView.findViewById(com.jalrelia.wellatro.R.id.playing);
        playingContainer = itemView.findViewById(com.jalrelia.wellatro.R.id.playing_container);
        itemView.setOnClickListener(this);
    }

    /**
     * The card must be a VideoLiveCard, because its duration is read through a cast, and
     * playingCard must not be null. Rows are matched by docid, so a different instance with the
     * same docid still counts as playing.
     */
    public void onBind(Card playingCard, Card card) {
        mCard = (ContentCard) card;
        imageView.withImage(card.image).build();
        duration.setText(MathUtils.getDurationString(((VideoLiveCard) card).videoDuration));
        title.setText(card.title);
        if (TextUtils.equals(playingCard.docid, card.docid)) {
            // Both branches set all three views because holders are recycled, and a row that
            // showed the playing state must be reset.
            duration.setVisibility(View.GONE);
            mask.setVisibility(View.VISIBLE);
            playingContainer.setVisibility(View.VISIBLE);
            playingView.withImage(com.jalrelia.wellatro.R.drawable.video_playing).withGifLoopCount(0).build();
        } else {
            duration.setVisibility(View.VISIBLE);
            mask.setVisibility(View.GONE);
            playingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        CardClickReporter.getInstance().reportClickEvent("NewsCollection", mCard);
        if (mCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(mCard, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", mCard);
            // In this branch the instanceof test above has failed, so "video_live" is always false
            // here.
            intent.putExtra("video_live", mCard instanceof VideoLiveCard);
            intent.putExtra("source_type", 7);
            itemView.getContext().startActivity(intent);
        }
    }
}
