/*
 * Shows a video item. It sizes a card, a SurfaceView and a first-frame image to fit inside
 * svContent while keeping the video's aspect ratio. Sizes are read inside runnables posted to
 * svContent, so they run after layout has given it real dimensions. bingSurfaceView hands the
 * SurfaceView to the shared player, and the cover image is hidden once playback passes 200. A
 * click on the card opens the video page only when aiPlayState is above AI_PLAY_STATE_PROBLEM.
 */
package com.wellatro.news.voice.adapter;

import com.jalrelia.wellatro.R;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.dto.PlayingMusic;

public class NewAiPLayVideoViewHolder extends NewAiPLayViewHolder {
    public SurfaceView surfaceView;
    public View videoContent;
    public YdNetworkImageView videoImage;
    public CardView cardView;
    /**
     * Width divided by height of the card's picture, recomputed on each bind.
     */
    public float videoRatio;

    public NewAiPLayVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        videoContent = llContent.findViewById(R.id.fl_video);
        cardView = videoContent.findViewById(R.id.cardView);
        surfaceView = videoContent.findViewById(R.id.sv_content);
        videoImage = videoContent.findViewById(R.id.videoImage);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aiPlayState > AI_PLAY_STATE_PROBLEM){
                    gotoNews();
                }
            }
        });
    }

    @Override
    public void bind(NewsAlbum.NewsMusic newsMusic) {
        super.bind(newsMusic);
        // mCard must be a VideoLiveCard; note the height is passed before the width.
        setVideoContent(((VideoLiveCard) mCard).picHeight, ((VideoLiveCard) mCard).picWidth);
    }

    public final void setVideoContent(float height, float width) {
        LogUtils.d("audioplay2","setVideoContent");
        setVideoContentSize();
        svContent.post(() -> {
            int svContentWidth = svContent.getWidth();
            int svContentHeight = svContent.getHeight();

            // Before layout, or for a zero width, nothing is resized and the earlier sizes stay.
            if (width == 0 || svContentWidth == 0) {
                return;
            }

            videoRatio = width / height;
            // Fits the video inside the area: 1000×600 with 1920×1080 (ratio 1.78 > 1.67) gives
            // 1000×562; with 720×1280 (ratio 0.56) it gives 337×600.
            if (videoRatio > svContentWidth / (float) svContentHeight) {
                svContentHeight = (int) ((float) (svContentWidth) / videoRatio);
            } else {
                svContentWidth = (int) ((float) (svContentHeight) * videoRatio);
            }
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.width = svContentWidth;
            layoutParams.height = svContentHeight;
            cardView.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            params.width = svContentWidth;
            params.height = svContentHeight;
            surfaceView.setLayoutParams(params);

            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
            params2.width = svContentWidth;
            params2.height = svContentHeight;
            videoImage.setLayoutParams(params2);
        });
    }


    /**
     * Makes the video container match svContent's measured size once layout has run; a zero width
     * leaves it unchanged.
     */
    public final void setVideoContentSize() {
        svContent.post(() -> {
            int svContentWidth = svContent.getWidth();
            int svContentHeight = svContent.getHeight();
            if (svContentWidth == 0) {
                return;
            }
            ViewGroup.LayoutParams params = videoContent.getLayoutParams();
            params.width = svContentWidth;
            params.height = svContentHeight;
            videoContent.setLayoutParams(params);
        });
    }

    @Override
    public void setPlayingInfo(PlayingMusic playingMusic) {
        super.setPlayingInfo(playingMusic);
        int position = playingMusic.getPlayerPosition();
        // Hides the cover image after position 200, and only once, since it stays gone afterwards.
        if (position > 200 && videoImage.getVisibility() == View.VISIBLE){
            videoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bingSurfaceView() {
        PlayerManager.instance.setSurfaceView((SurfaceView) videoContent.findViewById(R.id.sv_content));
    }

    @Override
    public void attached() {
        super.attached();
        setVideoContentSize();
        // Shows the first of the card's first-frame images, if any, then sets the item back to the
        // abstract state.
        if(((VideoLiveCard) mCard).videoFirstFramesUrls != null && !((VideoLiveCard) mCard).videoFirstFramesUrls.isEmpty()){
            showVideoFirstFrames(((VideoLiveCard) mCard).videoFirstFramesUrls.get(0).image_id);
        }
        aiPlayState = AI_PLAY_STATE_ABSTRACT;
    }

    public final void showVideoFirstFrames(String url) {
        // url must not be null; an empty string hides the image instead.
        if (!url.isEmpty()) {
            videoImage.setImageUrl(url, 7, false);
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void gotoNews() {
        // Opens the video page for this single card, using the item's context for both
        // construction and navigation.
        new VineNavigator(itemView.getContext(), 1)
                .setSingleCard(mCard)
                .setCard(mCard)
                .navigate(itemView.getContext());
    }
}
