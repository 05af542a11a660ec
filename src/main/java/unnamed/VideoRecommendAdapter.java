/*
 * Adapter for a strip of recommended videos, showing at most five from the list last passed to
 * updateVideos. Each bind reports the video to the presenter, loads its thumbnail, title and
 * formatted duration, and wires a tap that tags the video's live card with lastCardId before
 * handing the click to the presenter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<IVideoData> videos;
    /**
     * Id of the card whose recommendations are shown; updateVideos keeps the old value when the
     * new video has no card.
     */
    public String lastCardId;
    public IVideoPresenter presenter;

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView image;
        public TextView durationText;
        public TextView titleText;

        public VideoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.large_image);
            durationText = view.findViewById(R.id.video_duration);
            titleText = view.findViewById(R.id.video_title);
        }
    }

    public VideoRecommendAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: a list of eight shows five rows, and a list of three shows
        // three.
        return videos.size() >= 5 ? 5 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IVideoData video = videos.get(position);
        // presenter is used here without a null check, so setPresenter must run before any bind.
        presenter.addViewRelatedVideo(video);

        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The thumbnail size is fixed at 390 by 270 before the URL is set.
        viewHolder.image.setCustomizedImageSize(390, 270);
        viewHolder.image.setImageUrl(video.getImageUrl(), 5, false);
        // Title and duration are set only when present and cleared otherwise, so a recycled holder
        // does not keep its previous text.
        if (!TextUtils.isEmpty(video.getVideoTitle())) {
            viewHolder.titleText.setText(video.getVideoTitle());
        } else {
            viewHolder.titleText.setText("");
        }
        if (video.getDuration() != 0) {
            // The cast applies before %, so seconds come from the integer duration. 125 gives
            // "02:05"; 3725 gives minute 62, so hour "01", min "02" and "01:02:05".
            String second = String.format("%02d", (int) video.getDuration() % 60);
            int minute = (int) video.getDuration() / 60;
            if (minute < 60) {
                String min = String.format("%02d", minute);
                viewHolder.durationText.setText(min + ":" + second);
            } else {
                String hour = String.format("%02d", minute / 60);
                String min = String.format("%02d", minute % 60);
                viewHolder.durationText.setText(hour + ":" + min + ":" + second);
            }
        } else {
            viewHolder.durationText.setText("");
        }
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember the document the recommendation was shown for
                Card card = video.getCard();
                // Only VideoLiveCard cards get srcDocId, and the field is set through the
                // BaseVideoLiveCard type.
                if(card instanceof VideoLiveCard){
                    ((BaseVideoLiveCard) card).srcDocId = lastCardId;
                }
                if(presenter != null){
                    presenter.onRecommendVideoClick(video);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_recommend_item, parent, false);
        return new VideoViewHolder(view);
    }

    public void setPresenter(IVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void updateVideos(List<IVideoData> list, IVideoData videoData) {
        // videoData must be non-null; only its card id is read here.
        Card card = videoData.getCard();
        if(card != null){
            lastCardId = card.id;
        }
        // The list is cleared before the copy, so the adapter holds only the new videos, and then
        // every row is rebound.
        videos.clear();
        videos.addAll(list);
        notifyDataSetChanged();
    }
}
