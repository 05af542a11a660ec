/*
 * Collects the fields of one media play event from a video, audio or short-content card, or from
 * another element. It turns the card's string play type, action source, play method and play mode
 * into numeric codes. report() then builds the push, algorithm and entity parts and submits an
 * online report of type 24. Setters return this, so calls can be chained. The class is
 * Serializable, so an element can travel between components.
 */
package com.wellatro.news.report;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.report.OnlineReport;

import java.io.Serializable;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class MediaReportElement implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String MEDIA_REPORT_ELEMENT = "media_report_element";

    private String docId, impId;
    private String groupId, groupFromId, channelFromId, channelId;
    private String pageId;
    private String cType;
    private int dType, actionSrc;
    private int page;
    private String srcId;
    private String transInfo;

    private PushMeta pushMeta;

    /**
     * Play type codes: 1 inline, 2 immersive, 3 inpage, 4 full_screen_immersive, 6 from
     * fromJikeCard, and 0 otherwise.
     */
    private int playType = 0;
    /**
     * fromVideoCard sets 3 for auto_repeat, 1 for auto_switch and 2 for anything else. The value
     * stays 0 until a card or setter changes it.
     */
    private int playMethod = 0;
    private int playMode = 0; // 默认为正常模式播放, 0-正常; 1-静音

    public String presetId;
    public int sourceType;
    private String doubleTitle;

    // Play complete stats.
    private long totalLength;
    private long completeLength;
    private double completeRate;
    /**
     * Copied only from video cards. When true, report() marks the action report's generalAction as
     * "yes".
     */
    private boolean isGeneralAction = false;


    private String srcType;

    public MediaReportElement() {
    }

    public static MediaReportElement newInstance() {
        return new MediaReportElement();
    }

    /**
     * A null card leaves every field unchanged. Otherwise fields are copied and the play and
     * source codes are derived.
     */
    public MediaReportElement fromVideoCard(VideoLiveCard card) {
        if (card == null) {
            return this;
        }
        isGeneralAction = card.isGeneralAction;
        docId = card.id;
        impId = card.impId;
        channelFromId = card.channelFromId;
        channelId = card.channelId;
        groupFromId = card.groupFromId;
        groupId = card.groupId;
        cType = card.cType;
        dType = card.displayType;
        srcId = card.srcDocId;
        transInfo = card.transInfo;
        pushMeta = card.pushMeta;
        pageId = card.pageId;
        srcType = card.onlineReportData.srcType;
        doubleTitle = String.valueOf(card.title_sn);

        // A source id equal to the document's own id is cleared to an empty string.
        if (TextUtils.equals(srcId, docId)) {
            srcId = "";
        }

        // Collection cards are checked first and replace srcType and srcId with collection data.
        // For them playType is not reassigned and keeps its current value.
        if (card.isInsightVideoCollection()) {
            this.srcType = "insight_collections";
            this.srcId = card.getInsightCollectionStringId();
        } else if (card.isVideoCollection()) {
            this.srcType = "video_collection";
            this.srcId = card.getVideoCollectionId();
        } else if ("immersive".equals(card.playType)) {
            playType = 2;
        } else if ("inline".equals(card.playType)) {
            playType = 1;
        } else if ("inpage".equals(card.playType)) {
            playType = 3;
        } else if ("full_screen_immersive".equals(card.playType)) {
            playType = 4;
        } else {
            playType = 0;
        }

        // Maps actionSrc names to codes, for example fromPush gives 7, relatedVideos gives 5 and
        // insightListView gives 25. An unrecognized name gives 0.
        if ("fromPush".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 7;
        } else if ("relatedVideos".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 5;
        } else if ("search_page".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 8;
        } else if ("topNewsListView".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 3;
        } else if ("newsListView".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 4;
        } else if ("relatedNews".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 6;
        } else if ("HotListView".equals(card.onlineReportData.actionSrc)) {
            this.actionSrc = 15;
        } else if ("insightListView".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 25;
        } else if ("themeListView".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 24;
        } else if ("insight_collection_page".equals(card.onlineReportData.actionSrc)) {
            actionSrc = 27;
        } else {
            actionSrc = 0;
        }
        // Codes 3, 4 and 0 are worked out again from the channel: "-999" gives 3, anything else
        // gives 4. So an unknown source on channel t1 ends up as 4, never 0.
        if (actionSrc == 3 || actionSrc == 4 || actionSrc == 0) {
            if ("-999".equals(channelFromId)) {
                actionSrc = 3;
            } else {
                actionSrc = 4;
            }
        }
        if ("auto_repeat".equals(card.onlineReportData.playMethod)) {
            playMethod = 3;
        } else if ("auto_switch".equals(card.onlineReportData.playMethod)) {
            playMethod = 1;
        } else {
            playMethod = 2;
        }

        // The match ignores case, so "SILENT" also gives muted mode 1.
        if ("silent".equalsIgnoreCase(card.onlineReportData.playMode)) {
            playMode = 1;
        } else {
            playMode = 0;
        }

        return this;
    }

    /**
     * cType is set to "audio" even when the card is null. The doc id is not taken from the card,
     * so set it with docId().
     */
    public MediaReportElement fromAudioCard(Card card) {
        cType = "audio";
        if (card == null) {
            return this;
        }
        impId = card.impId;
        dType = card.displayType;
        pageId = card.pageId;
        transInfo = card.transInfo;
        groupFromId = card.groupFromId;
        groupId = card.groupId;
        channelFromId = card.channelFromId;
        channelId = card.channelId;
        doubleTitle = String.valueOf(card.title_sn);
        return this;
    }

    /**
     * Copies most fields from another element. It does not copy channelId, playMode, srcType, the
     * completion stats, presetId, sourceType or isGeneralAction.
     */
    public MediaReportElement fromMediaReportElement(MediaReportElement mediaReportElement) {
        if (mediaReportElement == null) {
            return this;
        }
        this.docId = mediaReportElement.docId;
        this.impId = mediaReportElement.impId;
        this.channelFromId = mediaReportElement.channelFromId;
        this.groupFromId = mediaReportElement.groupFromId;
        this.groupId = mediaReportElement.groupId;
        this.cType = mediaReportElement.cType;
        this.dType = mediaReportElement.dType;
        this.srcId = mediaReportElement.srcId;
        this.transInfo = mediaReportElement.transInfo;
        this.pushMeta = mediaReportElement.pushMeta;
        this.pageId = mediaReportElement.pageId;
        this.actionSrc = mediaReportElement.actionSrc;
        this.page = mediaReportElement.page;
        this.playType = mediaReportElement.playType;
        this.playMethod = mediaReportElement.playMethod;
        this.doubleTitle = mediaReportElement.doubleTitle;
        return this;
    }

    /**
     * Short-content cards get cType "duanneirong" and play type 6. As with audio, the doc id must
     * be set separately.
     */
    public MediaReportElement fromJikeCard(Card card) {
        cType = "duanneirong";
        if (card == null) {
            return this;
        }
        impId = card.impId;
        dType = card.displayType;
        pageId = card.pageId;
        transInfo = card.transInfo;
        groupFromId = card.groupFromId;
        groupId = card.groupId;
        channelFromId = card.channelFromId;
        channelId = card.channelId;
        playType = 6;
        doubleTitle = String.valueOf(card.title_sn);
        return this;
    }

    public MediaReportElement page(int page) {
        this.page = page;
        return this;
    }

    public MediaReportElement pushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
        return this;
    }

    public MediaReportElement actionSrc(int actionSrc) {
        this.actionSrc = actionSrc;
        return this;
    }

    public MediaReportElement completeInfo(long totalLength, long completeLength, double completeRate) {
        this.totalLength = totalLength;
        this.completeLength = completeLength;
        this.completeRate = completeRate;
        return this;
    }

    public MediaReportElement docId(String docId) {
        this.docId = docId;
        return this;
    }

    public MediaReportElement srcId(String srcId) {
        this.srcId = srcId;
        return this;
    }

    public MediaReportElement playMethod(int playMethod) {
        this.playMethod = playMethod;
        return this;
    }

    public MediaReportElement channelFromId(String channelFromId) {
        this.channelFromId = channelFromId;
        return this;
    }

    public MediaReportElement channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public MediaReportElement groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public MediaReportElement groupFromId(String groupFromId) {
        this.groupFromId = groupFromId;
        return this;
    }

    public MediaReportElement presetId(String presetId) {
        this.presetId = presetId;
        return this;
    }

    public MediaReportElement sourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * If a push meta is present, actionSrc is forced to 7 in the field itself. This overrides any
     * earlier value and stays set for later reports.
     */
    public void report() {
        OnlinePushInfo onlinePushInfo = null;
        if (pushMeta != null) {
            onlinePushInfo = new OnlineReport.OnlinePushInfoBuilder()
                    .pID(pushMeta.pid)
                    .rstype(pushMeta.rstype)
                    .rtype(pushMeta.rtype)
                    .transInfo("push_log", pushMeta.pushLog)
                    .build();
            actionSrc = 7;
        }

        OnlineAlgoMeta onlineAlgoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                .transInfo("jsonstring", transInfo)
                .build();

        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(1, docId)
                .impid(impId)
                .pageId(pageId)
                .ctype(cType)
                .dtype(String.valueOf(dType))
                .srcId(srcId)
                .algoMeta(onlineAlgoMeta)
                .playType(playType)
                .playMethod(playMethod)
                .playMode(playMode)
                .srcType(srcType)
                .totalLength(totalLength)
                .completeLength(completeLength)
                .completeRate(completeRate)
                .doubleTitle(doubleTitle)
                .build();

        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        if (isGeneralAction) {
            onlineUserActionReport.generalAction = "yes";
        }
        // subFromId is sent only when channelFromId equals "t2433472". It then takes
        // QuickNewsTagBeanManager's current from id, and otherwise it is an empty string.
        OnlineReport.newBuilder(24)
                .OnlineUserActionReport(onlineUserActionReport)
                .onlineEntity(onlineEntity)
                .fromId(channelFromId).channelId(channelId)
                .groupFromId(groupFromId)
                .groupId(groupId)
                .actionSrc(actionSrc)
                .page(page)
                .subFromId(TextUtils.equals("t2433472", channelFromId) ? QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "")
                .pushInfo(onlinePushInfo)
                .submit();
    }

    /**
     * Exposes the channel ids, which have no other getters.
     */
    public String getChannelFromId() {
        return channelFromId;
    }

    public String getChannelId() {
        return channelId;
    }
}
