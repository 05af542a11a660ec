/*
 * Acts as a list row for a video card. bindCard fills the cover, duration, title, episode label
 * and playing marker from a VideoLiveCard. onClick marks the card read, reports the click, asks
 * the hosting NewsActivity to load it, and notifies the adapter. The card stored by bindCard is
 * the state shared between binding and clicking.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdTextView;

public class VideoLiveViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Only bindCard sets this field, and onClick dereferences it, so a click assumes a
     * VideoLiveCard has already been bound.
     */
    public VideoLiveCard videoCard;
    public YdTextView episodeView;
    public YdNetworkImageView coverImage;
    public YdTextView titleView;
    public TextView durationView;
    public YdNetworkImageView playingIcon;

    public LinearLayout playingContainer;
    public InsightCollectionAdapter actionListener;

    public VideoLiveViewHolder4(ViewGroup parent) {
        // The view is inflated against the parent without being attached, because RecyclerView
        // adds item views itself. init then looks up the child views on this itemView.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_live4, parent, false));
        init();
    }

    public void bindCard(Card focusedCard, Card card) {
        // Other card types are ignored, and the holder keeps whatever it showed before, including
        // the old videoCard.
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        videoCard = (VideoLiveCard) card;
        coverImage.setImageUrl(card.image).build();
        durationView.setText(GeometryUtils.formatDuration(((VideoLiveCard) card).videoDuration));
        InsightUtils.setTitleWithTag(titleView, card);
        // TextUtils.equals is null-safe and treats two null docids as equal, so such a card shows
        // as playing. focusedCard itself must not be null.
        if (TextUtils.equals(focusedCard.docid, card.docid)) {
            playingContainer.setVisibility(View.VISIBLE);
            playingIcon.withImage(R.drawable.video_playing).withImageSizeType(0).build();
        } else {
            playingContainer.setVisibility(View.GONE);
        }
        String episodeText = InsightUtils.getEpisode(videoCard.episode);
        // This check covers both null and empty episode text, hiding the label rather than showing
        // a blank one.
        if (TextUtils.isEmpty(episodeText)) {
            episodeView.setVisibility(View.GONE);
        } else {
            episodeView.setText(episodeText);
            episodeView.setVisibility(View.VISIBLE);
        }
        // Read state is looked up by card id, the same id that onClick records, so a clicked card
        // gets the visited title colour on its next bind.
        boolean isVisited = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        InsightUtils.setTitleColor(titleView, isVisited);
    }

    public void setActionListener(InsightCollectionAdapter actionListener) {
        this.actionListener = actionListener;
    }

    public final void init() {
        episodeView = itemView.findViewById(R.id.labelLayout);
        coverImage = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        durationView = itemView.findViewById(R.id.durationTime);
        playingIcon = itemView.findViewById(R.id.playIcon);
        playingContainer = itemView.findViewById(R.id.playIconLayout);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GlobalDataCache.getInstance().addToReadedDocList(videoCard.id, videoCard.channelFromId);
        CardClickReporter.getInstance().reportClickObjectEvent("InsightCollectionFragment", videoCard);
        // The host context is cast to NewsActivity, so this holder only works when it is inflated
        // inside a NewsActivity.
        if (videoCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(videoCard, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", videoCard);
            intent.putExtra("video_live", videoCard instanceof VideoLiveCard);
            intent.putExtra("source_type", 7);
            itemView.getContext().startActivity(intent);
        }
        // The adapter is optional. Without one, the click still records the read, reports the
        // event and loads the video.
        if (actionListener != null) {
            actionListener.updateCard(videoCard);
        }
    }

}
