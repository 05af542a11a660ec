/*
 * Shows at most five recommended videos in a RecyclerView, each with a cover image, title and
 * formatted duration. updateData replaces the list wholesale and remembers the card id of the
 * source video. Tapping a cover tags live cards with that id and forwards the click to the
 * presenter. setVideoPresenter must be called before any item is bound, because binding reports
 * each shown video to the presenter without a null check.
 */
package com.wellatro.news;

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
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter {
    /**
     * Holds every video from the last updateData call; only the first five are ever shown.
     */
    public final ArrayList<IVideoData> mRecommendVideos;
    public final Context mContext;
    public IVideoPresenter mVideoPresenter;

    /**
     * Card id of the video these recommendations belong to. It keeps its previous value when the
     * source video has no card.
     */
    public String mSrcDocId;

    public VideoRecommendAdapter(Context context) {
        mContext = context;
        mRecommendVideos = new ArrayList<>();
    }

    public void setVideoPresenter(IVideoPresenter presenter) {
        mVideoPresenter = presenter;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. cRecommendVideoData must not be null, but its card may be.
     */
    public void updateData(List<IVideoData> recommendVideoList, IVideoData cRecommendVideoData) {
        Card srcCard = cRecommendVideoData.getCard();
        if (srcCard != null) {
            mSrcDocId = srcCard.id;
        }
        mRecommendVideos.clear();
        mRecommendVideos.addAll(recommendVideoList);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(com.wellatro.video.R.layout.video_recommend_item, parent, false);
        return new VideoRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IVideoData videoData = mRecommendVideos.get(position);
        // Runs on every bind, so a video that scrolls back into view can be reported to the
        // presenter more than once.
        mVideoPresenter.addViewRelatedVideo(videoData);
        VideoRecommendHolder recommendHolder = (VideoRecommendHolder) holder;
        // Every cover is requested at the same fixed 390 by 270 size.
        recommendHolder.mVideoImage.setCustomizedImageSize(390, 270);
        recommendHolder.mVideoImage.setImageUrl(videoData.getImageUrl(), 5, false);
        if (!TextUtils.isEmpty(videoData.getVideoTitle())) {
            recommendHolder.mVideoTitle.setText(videoData.getVideoTitle());
        } else {
            // A null or empty title is replaced with empty text, so a recycled holder does not
            // keep the old title.
            recommendHolder.mVideoTitle.setText("");
        }
        // Duration is split as seconds. For example, 125 gives "02:05" and 3725 gives "01:02:05".
        // A zero duration clears the view, so a recycled holder does not keep its previous text.
        if (videoData.getDuration() != 0) {
            int seconds = (int) videoData.getDuration() % 60;
            int minutes_total = (int) videoData.getDuration() / 60;
            if (minutes_total < 60) {
                int minutes = minutes_total;
                recommendHolder.mVideoDuration.setText(String.format("%02d:%02d", minutes, seconds));
            } else {
                int hours = minutes_total / 60;
                int minutes = minutes_total % 60;
                recommendHolder.mVideoDuration.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
            }
        } else {
            recommendHolder.mVideoDuration.setText("");
        }
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // item.
        recommendHolder.mVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Card card = videoData.getCard();
                // mSrcDocId is read at click time, so a live card gets the id from the latest
                // updateData, not the one current when the item was bound.
                if (card instanceof VideoLiveCard) {
                    ((BaseVideoLiveCard) card).srcDocId = mSrcDocId;
                }
                // Unlike binding, a click tolerates a missing presenter and simply does nothing.
                if (mVideoPresenter != null) {
                    mVideoPresenter.onRecommendVideoClick(videoData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = mRecommendVideos.size();
        // Caps the count at five: 7 videos give 5, 3 give 3, and an empty list gives 0.
        if (size >= 5) {
            return 5;
        } else {
            return size;
        }
    }

    /**
     * Looks up the three views once per inflated item, so each later bind reuses them.
     */
    public static class VideoRecommendHolder extends RecyclerView.ViewHolder {
        public YdNetworkImageView mVideoImage;
        public TextView mVideoTitle;
        public TextView mVideoDuration;

        public VideoRecommendHolder(View itemView) {
            super(itemView);
            mVideoImage = itemView.findViewById(com.wellatro.video.R.id.large_image);
            mVideoDuration = itemView.findViewById(com.wellatro.video.R.id.video_duration);
            mVideoTitle = itemView.findViewById(com.wellatro.video.R.id.video_title);
        }
    }
}
