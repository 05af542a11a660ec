/*
 * Carries the parameters of one immersive-video list request. Each of the three constructors fills
 * a different subset of fields. The related-request constructor sets only channel and detail
 * context, the card constructor names a starting video and clears preload, and the list
 * constructor copies ready card lists and sets preload. Fields a constructor leaves alone keep
 * their defaults: null references, false flags, and empty strings for the three channel ids.
 */
package com.wellatro.news.ui.content.video.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.thor.domain.bean.RefreshRequest;

import java.util.ArrayList;
import java.util.List;

public class VideoImmerseRequest extends RefreshRequest {
    /**
     * 视频卡片id
     */
    public String videoCardId;
    /**
     * 视频卡片src
     */
    public String videoCardSrcId;
    /**
     * 是否来自热榜
     */
    public boolean isFromHot;
    /**
     * 操作来源
     */
    public String actionSrc;
    /**
     * 第一条卡片
     */
    public Card firstCard;
    /**
     * 是否预加载模式
     */
    public boolean isPreload;

    /**
     * Only the list constructor sets fullList and coverList; requests built by the other
     * constructors leave both null.
     */
    public List<Card> fullList;
    public List<Card> coverList;

    /**
     * 频道id
     */
    public String channelId = "";
    /**
     * 频道来源id
     */
    public String channelFromId = "";

    public String groupFromId = "";

    /**
     * 详情相关信息
     */
    public NewsRelatedRequest relatedRequest;

    /**
     * Sets only the detail context and the channel ids, so the video fields stay null and
     * isPreload keeps its default of false.
     */
    public VideoImmerseRequest(NewsRelatedRequest relatedRequest, String channelId, String channelFromId,
                               String groupFromId) {
        this.relatedRequest = relatedRequest;
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.groupFromId = groupFromId;
    }

    public VideoImmerseRequest(String videoCardId, String videoCardSrcId, boolean isFromHot, String actionSrc,
                               Card firstCard, String channelId, String channelFromId, String groupFromId) {
        this.videoCardId = videoCardId;
        this.videoCardSrcId = videoCardSrcId;
        this.isFromHot = isFromHot;
        this.actionSrc = actionSrc;
        this.firstCard = firstCard;
        this.isPreload = false;
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.groupFromId = groupFromId;
    }

    /**
     * Copies each given list into a new ArrayList, so later adds or removes on the caller's lists
     * are not seen here. A null or empty argument yields an empty list, never null. The channel
     * ids keep their empty-string defaults.
     */
    public VideoImmerseRequest(List<Card> fullList, List<Card> coverList, String actionSrc) {
        this.fullList = new ArrayList<>();
        this.coverList = new ArrayList<>();
        if (fullList != null && !fullList.isEmpty()) {
            this.fullList.addAll(fullList);
        }
        if (coverList != null && !coverList.isEmpty()) {
            this.coverList.addAll(coverList);
        }
        this.actionSrc = actionSrc;
        this.isPreload = true;
    }
}
