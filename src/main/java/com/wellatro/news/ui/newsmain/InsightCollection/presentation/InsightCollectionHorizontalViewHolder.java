/*
 * Shows one episode of a collection in a horizontal row: thumbnail, duration, episode label, title
 * and a playing marker. The constructor inflates the item, and init looks up the views, sizes the
 * thumbnail from the screen, registers for clicks and subscribes to night-mode changes. onBind
 * fills the views only for VideoLiveCard items and marks the one whose docid equals the main
 * card's. A click marks the episode read, reports it and asks the hosting activity to switch to
 * that video. A night-mode change recolors the title from the read state.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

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
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.widget.YdTextView;

public class InsightCollectionHorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        INightModeObserver {
    public YdTextView orderNumber;
    public YdNetworkImageView imageView;
    public YdTextView title;
    public TextView duration;
    public YdNetworkImageView playingView;
    public LinearLayout playingContainer;
    /**
     * Set only by onBind; onNightModeChange returns early while it is still null.
     */
    public VideoLiveCard mCard;

    public InsightCollectionHorizontalViewHolder(ViewGroup parentView) {
        super(LayoutInflater.from(parentView.getContext()).inflate(2131559483, parentView, false));
        init();
    }

    /**
     * Width is the shorter screen side minus twice each of two dimension margins, divided by 2.5.
     * For example, a 1080 px side with 32 px and 16 px margins gives (1080 − 64 − 32) / 2.5 = 393
     * after truncation. Because the shorter side is used, rotation does not change the width, and
     * the height is a fixed dimension.
     */
    public static void setImageViewParams(View imageView) {
        if (imageView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int mShortWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        mShortWidth -= DensityUtil.dp2pxUsingDimenId(2131165559) << 1;
        mShortWidth -= DensityUtil.dp2pxUsingDimenId(2131165525) << 1;
        int width = (int) (mShortWidth / 2.5f);
        int height = DensityUtil.dp2pxUsingDimenId(2131165558);
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    public final void init() {
        orderNumber = itemView.findViewById(2131365072);
        imageView = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        duration = itemView.findViewById(2131367303);
        playingView = itemView.findViewById(2131365220);
        playingContainer = itemView.findViewById(2131365219);
        itemView.setOnClickListener(this);
        setImageViewParams(imageView);
        // Registered as a weak reference, so the observable does not keep the holder alive after
        // its view is dropped.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    public void onBind(Card mainCard, Card card) {
        // Other card types leave the views showing whatever the previous bind put there.
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        mCard = (VideoLiveCard) card;

        imageView.withImage(card.image).build();
        duration.setText(MathUtils.getDurationString(((VideoLiveCard) card).videoDuration));
        String episode = InsightUtils.getEpisode(mCard.episode);
        // An empty episode string hides the label entirely instead of showing a blank badge.
        if (TextUtils.isEmpty(episode)) {
            orderNumber.setVisibility(View.GONE);
        } else {
            orderNumber.setText(episode);
            orderNumber.setVisibility(View.VISIBLE);
        }
        InsightUtils.setTitleWithTag(title, card);
        // The playing marker appears only on the item whose docid matches mainCard.
        if (TextUtils.equals(mainCard.docid, card.docid)) {
            playingContainer.setVisibility(View.VISIBLE);
            playingView.withImage(com.jalrelia.wellatro.R.drawable.video_playing).withGifLoopCount(0).build();
        } else {
            playingContainer.setVisibility(View.GONE);
        }
        // Read state comes from the global cache, which onClick updates, so a clicked item gets
        // its read coloring on the next bind.
        boolean readed = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        InsightUtils.setTitleColor(title, readed);
    }

    @Override
    public void onClick(View v) {
        // The document is recorded as read, with its channel source id, before reporting and
        // switching. The item's context is cast to NewsActivity below, so this holder relies on
        // being shown inside that activity.
        GlobalDataCache.getInstance().addToReadedDocList(mCard.id, mCard.channelFromId);
        CardClickReporter.getInstance().reportClickEvent(InsightCollectionFragment.TAG, mCard);

        // Video cards switch the video in the current page; other cards open a new page.
        if (mCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(mCard, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", mCard);
            intent.putExtra("video_live", mCard instanceof VideoLiveCard);
            intent.putExtra("source_type", 7);
            itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // There is nothing to recolor before the first bind.
        if (mCard == null) {
            return;
        }
        boolean readed = GlobalDataCache.getInstance().isDocAlreadyRead(this.mCard.id);
        InsightUtils.setTitleColor(title, readed);
    }
}
