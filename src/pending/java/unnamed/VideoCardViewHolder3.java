/*
 * Row view for a video card list: the constructor inflates the row layout, and init looks up its
 * views and makes the holder its own click listener. bind fills cover, duration and title from the
 * card and switches the row into playing state when its docid matches the playing card. onClick
 * reports the click, then either loads the video inside NewsActivity or opens NewsActivity with
 * the card as an extra.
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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 推荐视频的列表
 */
public class VideoCardViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public YdNetworkImageView coverImage;
    public YdTextView titleView;
    public TextView durationView;
    public View playingIcon;
    public YdNetworkImageView thumbnailImage;
    public LinearLayout playingLayout;
    /**
     * Set by bind and read by onClick, so clicks act on the card bound last.
     */
    public ContentCard currentCard;

    public VideoCardViewHolder3(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131560300, parent, false));
        init();
    }

    /**
     * The card must be both a ContentCard and a VideoLiveCard, or a cast fails, and playingCard
     * must not be null.
     */
    public void bind(Card playingCard, Card card) {
        currentCard = (ContentCard) card;
        coverImage.withImageUrl(card.image)
                .build();
        durationView.setText(TimeUtil.getFormatVideoTime(((VideoLiveCard) card).videoDuration));
        titleView.setText(card.title);
        // TextUtils.equals also treats two null docids as equal, which puts the row into playing
        // state.
        if (TextUtils.equals(playingCard.docid, card.docid)) {
            //如果是正在播放的ID
            durationView.setVisibility(View.GONE);
            playingIcon.setVisibility(View.VISIBLE);
            playingLayout.setVisibility(View.VISIBLE);
            // Only the playing branch sets the thumbnail, to a local drawable.
            thumbnailImage.withLocalDrawable(R.drawable.video_playing).withImageSize(0)
                    .build();
        } else {
            durationView.setVisibility(View.VISIBLE);
            playingIcon.setVisibility(View.GONE);
            playingLayout.setVisibility(View.GONE);
        }
    }

    public final void init() {
        coverImage = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        durationView = itemView.findViewById(R.id.duration);
        playingIcon = itemView.findViewById(R.id.playing_icon);
        thumbnailImage = itemView.findViewById(2131365119);
        playingLayout = itemView.findViewById(R.id.layout_playing);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CardClickReporter.getInstance()
                .reportClickObjectEvent("NewsCollection", currentCard);
        // Requires the row's context to be a NewsActivity; the video loads there with the
        // manual_switch source.
        if (currentCard instanceof VideoLiveCard) {
            ((NewsActivity) itemView.getContext()).loadRecommendedVideo(currentCard, null, "manual_switch");
        } else {
            Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
            intent.putExtra("newsData", currentCard);
            intent.putExtra("video_live", currentCard instanceof VideoLiveCard);
            intent.putExtra("source_type", 7);
            itemView.getContext().startActivity(intent);
        }
    }

}
