/*
 * Opens a video from parsed action data in one of three screens. processAction builds a
 * VideoLiveCard from the data, maps the display mode text to 3, 2 or 1, and sets the reporting
 * source and finish mode. It then launches the immersive navigator, the immersive activity or the
 * news detail activity. The launchers and the source logic read refreshData and context stored by
 * updateRefreshDataAndContext, which must run first and which never stores a null refreshData.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class VideoAction implements ITemplateAction<VideoAction.Data> {

    public static class Data implements IActionData {
        public int mType;
        public String docId;
        public String sdkProvider;
        public String displayMode;
        public String finishMode;
        public boolean isTransit;
        public boolean isComment;
    }


    public Context context;
    public RefreshData refreshData;

    @Override
    public void processAction(IActionDataParser<Data> parser) {
        if (parser == null) {
            return;
        }
        Data data = parser.parse();
        VideoLiveCard videoLiveCard = new VideoLiveCard();
        // id and docid both take docId, and forceFetch is true for every card built here.
        videoLiveCard.docid = videoLiveCard.id = data.docId;
        videoLiveCard.forceFetch = true;
        videoLiveCard.mediaType = data.mType;
        videoLiveCard.mSdkProvider = data.sdkProvider;
        videoLiveCard.isGeneralAction = true;

        // 3: full screen immersive, 2: immersive, 1: default detail page
        String displayMode = data.displayMode;
        // Case is ignored, and a null or unrecognised mode falls through to 1.
        if ("full_screen_immersive".equalsIgnoreCase(displayMode)) {
            videoLiveCard.mDisplayMode = 3;
        } else if ("immersive".equalsIgnoreCase(displayMode)) {
            videoLiveCard.mDisplayMode = 2;
        } else {
            videoLiveCard.mDisplayMode = 1;
        }

        // Reads refreshData.keyword and refreshData.channel, so refreshData must already be set.
        setOnlineReportActionSrc(videoLiveCard);

        String finishMode = data.finishMode;
        // Only "base" and "share", in any case, set finishMode to 0 and 1; any other value leaves
        // the card's default.
        if ("base".equalsIgnoreCase(finishMode)) {
            videoLiveCard.finishMode = 0;
        } else if ("share".equalsIgnoreCase(finishMode)) {
            videoLiveCard.finishMode = 1;
        }

        switch (videoLiveCard.mDisplayMode) {
            case 3:
                // Mode 3 passes the navigator only the doc id, the comment flag and the refresh
                // data, not the card itself.
                new VineNavigator(context, 5)
                        .setRefreshData(refreshData)
                        .setActionDocid(videoLiveCard.docid)
                        .setScrollComment(data.isComment)
                        .navigate(context);
                break;
            case 2:
                launchVideoImmerseActivity(context, videoLiveCard);
                break;
            default:
                launchNewsActivity(context, videoLiveCard, data.isComment);
                break;
        }

    }

    /**
     * context must be an Activity, since it is cast to turn off the transition animation. fromhot
     * is always false here, while launchNewsActivity copies it from refreshData.
     */
    public final void launchVideoImmerseActivity(Context context, VideoLiveCard videoLiveCard) {
        Intent intent = new Intent(context, VideoImmerseActivity.class);
        intent.putExtra("card", videoLiveCard);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("fromhot", false);
        intent.putExtra("source_type", refreshData.sourceType);
        // channelid is added only when a channel is known.
        if (refreshData.channel != null) {
            intent.putExtra("channelid", refreshData.channel.id);
        }

        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", true);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }


    /**
     * Same extras as the immersive launcher, except that the card goes under "newsData" and the
     * preset id and scroll-to-comment flag are added.
     */
    public final void launchNewsActivity(Context context, VideoLiveCard videoLiveCard, boolean isScrollToComment) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", videoLiveCard);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("fromhot", refreshData.isFromHot);
        intent.putExtra("source_type", refreshData.sourceType);
        if (refreshData.channel != null) {
            intent.putExtra("channelid", refreshData.channel.id);
        }

        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", true);
        intent.putExtra("deeplink_preset_id", refreshData.presetId);
        intent.putExtra("scroll_to_comment", isScrollToComment);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0, 0);
    }


    public final void setOnlineReportActionSrc(VideoLiveCard videoLiveCard) {
        // A non-empty keyword wins and gives "search_page". Otherwise the channel decides: fromId
        // "-999" gives "topNewsListView" and any other gives "newsListView". With neither,
        // actionSrc is left unchanged.
        if (!TextUtils.isEmpty(refreshData.keyword)) {
            videoLiveCard.onlineReportData.actionSrc = "search_page";
        } else {
            Channel channel = refreshData.channel;
            if (channel != null) {
                if ("-999".equals(channel.fromId)) {
                    videoLiveCard.onlineReportData.actionSrc = "topNewsListView";
                } else {
                    videoLiveCard.onlineReportData.actionSrc = "newsListView";
                }
            }
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        // Null is replaced by an empty refresh data so the launchers can read its fields.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        this.context = context;
        this.refreshData = refreshData;
    }
}
