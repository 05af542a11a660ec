/*
 * Row in a video list. Binding fills the image, duration, title, relative date and play count from
 * a card, and shows a playing indicator in place of the duration when the row's card has the
 * parent card's docid. A click reports the event. It then either asks the hosting NewsActivity to
 * switch to this card's video or, for other content cards, starts a new NewsActivity with the card
 * as an extra. The card field is set by bind and read by onClick, so bind must run before a click
 * is handled.
 */
package unnamed;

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
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class VideoLiveCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public YdNetworkImageView image;
    public TextView duration;
    public YdTextView title;
    public TextView date;
    public TextView playTimes;
    public View playingView;
    public YdNetworkImageView playingCover;
    public LinearLayout playingContainer;
    public ContentCard card;
    public VideoLiveCardViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131560301, parent, false));
        init();
    }

    public void bind(Card parent, Card item) {
        // Kept for onClick. bind needs the item to be a ContentCard, and a VideoLiveCard for the
        // duration and play count casts; any other type throws ClassCastException.
        card = (ContentCard) item;
        image.withImageUrl(item.image).build();
        duration.setText(GeometryUtils.formatDuration(((VideoLiveCard) item).videoDuration));
        title.setText(item.title);

        date.setText(TimeUtil.convertNewsListTime(item.date, itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        String playTime = MathUtils.getPlayTimeString(((VideoLiveCard)item).playTimes, '万');
        // An empty play-count string hides that view entirely rather than showing blank text.
        if (TextUtils.isEmpty(playTime)) {
            playTimes.setVisibility(View.GONE);
        } else {
            playTimes.setVisibility(View.VISIBLE);
            playTimes.setText(playTime);
        }

        // the card that is currently playing shows the playing indicator instead of its duration
        if (TextUtils.equals(parent.docid, item.docid)) {
            duration.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
            playingContainer.setVisibility(View.VISIBLE);
            playingCover.withImage(R.drawable.video_playing).withImageSize(0).build();
        } else {
            duration.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
            playingContainer.setVisibility(View.GONE);
        }
    }

    public final void init() {
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        duration = itemView.findViewById(R.id.duration);
        date = itemView.findViewById(R.id.date);
        playTimes = itemView.findViewById(R.id.listen_num);
        playingView = itemView.findViewById(R.id.playing_layout);
        playingCover = itemView.findViewById(R.id.playing_cover);
        playingContainer = itemView.findViewById(R.id.playing_container);

        // The holder is its own listener, so a tap anywhere on the row reaches onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        CardClickReporter.getInstance().reportClickObjectEvent("NewsCollection", card);
        if (card instanceof VideoLiveCard) {
            // The cast needs the row's context to be a NewsActivity; the video switches inside
            // that activity instead of opening a new screen.
            NewsActivity activity = (NewsActivity) itemView.getContext();
            activity.loadRecommendedVideo(card, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", card);
            intent.putExtra("video_live", card instanceof VideoLiveCard);
            intent.putExtra("source_type", 0x07);
            itemView.getContext().startActivity(intent);
        }
    }
}
