package com.wellatro.news.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.model.VideoData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.video.model.IVideoData;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the player's video data for news video cards, in the form of the ad factory beside it
 * (com.wellatro.ad.VideoDataFactory).
 */
public class VideoDataFactory {

    public static IVideoData createVideoData(Card card, IVideoData.VideoType type) {
        return createVideoData(card, type, false);
    }

    /**
     * With useProxy the video streams through the download manager's local proxy, which keeps a
     * cached copy.
     */
    public static IVideoData createVideoData(Card card, IVideoData.VideoType type, boolean useProxy) {
        return build(card, type, false, useProxy);
    }

    /**
     * A feed video; autoPlay videos start muted.
     */
    public static IVideoData createFlowVideoData(Card card, boolean autoPlay) {
        VideoData data = build(card, IVideoData.VideoType.FLOW, autoPlay, false);
        data.setAutoMute(autoPlay);
        return data;
    }

    public static IVideoData createArticleVideoData(Card card) {
        return build(card, IVideoData.VideoType.ARTICLE_STICK, false, false);
    }

    public static IVideoData createArticleVideoDataV2(Card card) {
        return build(card, IVideoData.VideoType.ARTICLE_STICK_V2, false, false);
    }

    /**
     * The related videos of an article; a null list gives null.
     */
    public static List<IVideoData> createArticleVideoDataList(List<? extends Card> cards) {
        return buildList(cards, IVideoData.VideoType.ARTICLE_STICK);
    }

    public static List<IVideoData> createArticleVideoDataListV2(List<? extends Card> cards) {
        return buildList(cards, IVideoData.VideoType.ARTICLE_STICK_V2);
    }

    /**
     * The related videos of the large player.
     */
    public static List<IVideoData> createVideoDataListV3(List<? extends Card> cards) {
        return buildList(cards, IVideoData.VideoType.LARGE);
    }

    private static List<IVideoData> buildList(List<? extends Card> cards, IVideoData.VideoType type) {
        if (cards == null) {
            return null;
        }
        List<IVideoData> list = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card != null) {
                list.add(build(card, type, false, false));
            }
        }
        return list;
    }

    private static VideoData build(Card card, IVideoData.VideoType type, boolean autoPlay, boolean useProxy) {
        VideoData videoData = new VideoData();
        videoData.setVideoType(type);
        videoData.setAuto(autoPlay);
        if (card == null) {
            return videoData;
        }
        videoData.setCard(card);
        videoData.setVideoTitle(card.title);
        videoData.setVideoDocId(card.id);
        videoData.setLikeCount(card.likeCount);
        videoData.setCommentCount(card.commentCount);
        videoData.setImageUrl(card.image);
        if (card instanceof BaseVideoLiveCard) {
            BaseVideoLiveCard videoCard = (BaseVideoLiveCard) card;
            String videoUrl = videoCard.videoUrl;
            // The origin url is kept before proxying, as the ad factory does.
            videoData.setVideoOriginUrl(videoUrl);
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = "";
            } else if (useProxy) {
                YDDownloadManager downManager = YDDownloadManager.Companion.getInstance();
                downManager.addEntity(new DownloadEntityBuilder().setUrl(videoUrl).build());
                videoUrl = downManager.getProxyUrl(videoUrl);
            }
            videoData.setVideoUrl(videoUrl);
            videoData.setVideoConvertedUrl(videoUrl);
            videoData.setUseProxy(useProxy);
            videoData.setDuration(videoCard.videoDuration);
            videoData.setSdkProvider(videoCard.mSdkProvider);
            if (!TextUtils.isEmpty(videoCard.mCoverPicture)) {
                videoData.setImageUrl(videoCard.mCoverPicture);
            }
        }
        return videoData;
    }
}
