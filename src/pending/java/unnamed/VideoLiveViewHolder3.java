/*
 * Shows one video-live card in a RecyclerView row: a cover sized from the screen, the duration, an
 * optional episode label, a title colored by read state and a playing marker when the row's card
 * matches the primary card. The constructor inflates the row, finds its views, sizes the cover and
 * registers for night-mode changes. bind fills the views for each card. A click marks the card
 * read, reports it and asks the hosting NewsActivity to play it.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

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
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.DensityUtil;

public class VideoLiveViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener, INightModeObserver {

    public VideoLiveCard card;
    public YdNetworkImageView thumbnailView;
    public YdTextView titleView;
    public TextView durationView;
    public LinearLayout playingLayout;
    public YdNetworkImageView playIconView;
    public YdTextView episodeView;

    /**
     * Width is (shorter screen side - 2 * dp_20 - 2 * dp_16) / 2.5, truncated back to int by the
     * compound assignment, and height is fixed at dp_130. Example: a 1080 px side with dimens of
     * 60 and 48 px gives (1080 - 120 - 96) / 2.5 = 345.6, stored as 345. Using the shorter side
     * gives the same width in both orientations.
     */
    public static void setCoverSize(View coverView) {
        if (coverView == null) {
            return;
        }
        ViewGroup.LayoutParams imgParams = coverView.getLayoutParams();
        int coverWidth = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2 * DensityUtil.dp2pxUsingDimenId(R.dimen.dp_20) - 2 * DensityUtil.dp2pxUsingDimenId(R.dimen.dp_16));
        coverWidth /= 2.5f;
        int coverHeight = DensityUtil.dp2pxUsingDimenId(R.dimen.dp_130);
        imgParams.width = coverWidth;
        imgParams.height = coverHeight;
        coverView.setLayoutParams(imgParams);
    }

    public VideoLiveViewHolder3(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_video_live_view_item, parent, false));
        init();
    }

    public final void init() {
        episodeView = itemView.findViewById(R.id.videolive_episode);
        thumbnailView = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        durationView = itemView.findViewById(R.id.video_duration);
        playIconView = itemView.findViewById(R.id.videoIcon);
        playingLayout = itemView.findViewById(R.id.videoIconLayout);

        itemView.setOnClickListener(this);

        setCoverSize(thumbnailView);

        // Night-mode changes then reach onNightModeChange, which recolors the title from the read
        // state.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    /**
     * A card that is not a VideoLiveCard returns before anything is set, leaving the previous card
     * and views in place. The playing marker shows when the two docids are equal by
     * TextUtils.equals, which also counts two null docids as equal.
     */
    public void bind(Card primary, Card card) {
        if (!(card instanceof VideoLiveCard)) {
            return;
        }
        this.card = (VideoLiveCard) card;
        thumbnailView.withImageUrl(card.image).build();
        String durationDesc = GeometryUtils.formatDuration(((VideoLiveCard) card).videoDuration);
        durationView.setText(durationDesc);
        String episode = this.card.episode;
        episode = InsightUtils.getEpisode(episode);
        if (TextUtils.isEmpty(episode)) {
            episodeView.setVisibility(View.GONE);
        } else {
            episodeView.setText(episode);
            episodeView.setVisibility(View.VISIBLE);
        }
        InsightUtils.setTitleWithTag(titleView, card);
        if (TextUtils.equals(primary.docid, card.docid)) {
            playingLayout.setVisibility(View.VISIBLE);
            playIconView.withImage(R.drawable.video_playing).withImageSizeType(0).build();
        } else {
            playingLayout.setVisibility(View.GONE);
        }
        // Title color depends on whether this card's id is already in the read list, which onClick
        // adds it to.
        boolean visited = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        InsightUtils.setTitleColor(titleView, visited);
    }

    @Override
    public void onClick(View v) {
        // The card is recorded as read before reporting and navigation, but the title color is not
        // refreshed here; that waits for the next bind or night-mode change.
        GlobalDataCache.getInstance().addToReadedDocList(card.id, card.channelFromId);
        CardClickReporter.getInstance().reportClickObjectEvent("InsightCollectionFragment", card);
        // The row's context is cast to NewsActivity, so this row must be hosted inside that
        // activity.
        if (card instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(card, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", card);
            intent.putExtra("video_live", card instanceof VideoLiveCard);
            intent.putExtra("source_type", 7);
            itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // Before the first successful bind there is no card to check, so the change is ignored.
        if (card == null) {
            return;
        }
        boolean visited = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        InsightUtils.setTitleColor(titleView, visited);
    }

}
