/*
 * A RecyclerView row in a vertical insight collection list. onBind fills the row from a
 * VideoLiveCard: image, duration, tagged title, episode label, read colour, and a playing marker
 * when the card matches the current one. onBind also stores the card in mCard. onClick then marks
 * that card as read, reports the click, and hands the card to the hosting NewsActivity. Finally it
 * lets the adapter set by setAdapter react through resetCard. The read cache in GlobalDataCache is
 * shared by binding and clicking, so a click changes the title colour on the next bind.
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

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.nightmode.widget.YdTextView;

public class InsightCollectionVerticalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public YdTextView orderNumber;
    public YdNetworkImageView imageView;
    public YdTextView title;
    public TextView duration;

    public YdNetworkImageView playingView;
    public LinearLayout playingContainer;

    public VideoLiveCard mCard;
    public InsightCollectionAdapter adapter;

    public InsightCollectionVerticalViewHolder(ViewGroup parentView) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself; init() runs after super() so itemView is already set.
        super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.insight_collection_vertical_layout_card_item, parentView, false));
        init();
    }

    public void setAdapter(InsightCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    public final void init() {
        orderNumber = (YdTextView) itemView.findViewById(R.id.order_number);
        imageView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        title = (YdTextView) itemView.findViewById(R.id.title);
        duration = (TextView) itemView.findViewById(R.id.video_duration);
        playingView = (YdNetworkImageView) itemView.findViewById(R.id.play_iv);
        playingContainer = (LinearLayout)itemView. findViewById(R.id.playing_image_container);
        // The whole row is the click target, not just the image or title.
        itemView.setOnClickListener(this);
    }

    public void onBind(Card curCard, Card card) {
        // Cards that are not VideoLiveCard return before any view or mCard is touched, so the row
        // keeps whatever it showed last.
        if(!(card instanceof VideoLiveCard)){
            return;
        }
        mCard = (VideoLiveCard) card;
        imageView.withImage(card.image).build();
        duration.setText(MathUtils.getDurationString(((VideoLiveCard)card).videoDuration));
        InsightUtils.setTitleWithTag(title,card);
        //详情页内推荐视频列表 集数标记“播放中”展示位置
        if (TextUtils.equals(curCard.docid, card.docid)) {
            playingContainer.setVisibility(View.VISIBLE);
            playingView.withImage(R.drawable.video_playing).withGifLoopCount(0).build();
        } else {
            playingContainer.setVisibility(View.GONE);
        }

        String order = InsightUtils.getEpisode(mCard.episode);

        // An empty or null episode label hides the order number instead of showing a blank view.
        if(TextUtils.isEmpty(order)){
            orderNumber.setVisibility(View.GONE);
        }else{
            orderNumber.setText(order);
            orderNumber.setVisibility(View.VISIBLE);
        }
        // Read state is looked up by card.id, the same key onClick adds to the read list.
        boolean readed = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        InsightUtils.setTitleColor(title,readed);
    }

    @Override
    public void onClick(View v) {
        // Recording the read state first means the title colour is already updated the next time
        // this row is bound.
        GlobalDataCache.getInstance().addToReadedDocList(mCard.id, mCard.channelFromId);
        CardClickReporter.getInstance().reportClickEvent("InsightCollectionFragment", mCard);
        // The item's context is cast to NewsActivity, so this row must be hosted inside that
        // activity.
        if (mCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(mCard, null, "manual_switch");
        } else {
            Intent newsIntent = new Intent(itemView.getContext(), NewsActivity.class);
            newsIntent.putExtra("newsData", mCard);
            newsIntent.putExtra("video_live", mCard instanceof VideoLiveCard);
            newsIntent.putExtra("source_type", 7);
            itemView.getContext().startActivity(newsIntent);
        }

        // The adapter is optional; rows without one only navigate.
        if(adapter != null){
            adapter.resetCard(mCard);
        }

    }
}
