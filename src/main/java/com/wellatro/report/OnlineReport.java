/*
 * Assembles protobuf-nano OnlineLog records through fluent builders and hands each finished
 * record, serialized to bytes, to the report module's send helper. A caller creates a Builder with
 * an action code, fills its OnlineContext and optional sub-messages, attaches entities made by
 * OnlineEntityBuilder, and calls submit, which copies everything into the log and commits it. The
 * smaller builders each wrap one message instance that their setters mutate in place and that
 * build returns, so repeated build calls on one builder hand back the same object. Repeated
 * key-value entries are gathered in lists and turned into arrays only at build or submit time, and
 * only when the list is non-empty.
 */
package com.wellatro.report;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.util.JsonFormatMessageNanoPrinter;

import java.util.LinkedList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineAntiSpamReport;
import wellatro.data.rawlog.online.nano.OnlineAppInfo;
import wellatro.data.rawlog.online.nano.OnlineCardMeta;
import wellatro.data.rawlog.online.nano.OnlineCompleteRate;
import wellatro.data.rawlog.online.nano.OnlineContext;
import wellatro.data.rawlog.online.nano.OnlineDeeplink;
import wellatro.data.rawlog.online.nano.OnlineDislike;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import wellatro.data.rawlog.online.nano.OnlineLog;
import wellatro.data.rawlog.online.nano.OnlinePosition;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import wellatro.data.rawlog.online.nano.OnlineVideoInfo;

/**
 * Instances are created only inside Builder.submit because the constructor is private; each one
 * wraps the builder's log for a single commit.
 */
public final class OnlineReport {

    public final OnlineLog mOnlineLog;

    private OnlineReport(OnlineLog onlineLog) {
        mOnlineLog = onlineLog;
    }

    /**
     * Serializes the log with MessageNano.toByteArray and posts the bytes before any logging, so
     * an exception while formatting the debug JSON, which is caught and printed, cannot stop the
     * post. A null log makes this a no-op. Exceptions from serialization or posting are not caught
     * here; submit catches them.
     */
    public void commit() {
        if (mOnlineLog == null) {
            return;
        }
        byte[] data = MessageNano.toByteArray(mOnlineLog);
        ReportModule.getInstance().getSendOfflineHelper().postData(data);
        // The verbose line converts the entire log to formatted JSON, and that work happens only
        // when LogUtils.canLog returns true.
        if (LogUtils.canLog()) {
            try {
                LogUtils.v("YdLogRealtime2", "action:" + mOnlineLog.action + " " + JsonFormatMessageNanoPrinter.convert(JSON.toJSON(mOnlineLog)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Equivalent to new Builder(action): the action code is written into the base log at once,
     * before any other setter runs.
     */
    public static Builder newBuilder(int action) {
        return new Builder(action);
    }


    /**
     * Collects the parts of one OnlineLog; nothing is posted until submit. The collection fields
     * are public and final, so callers may also add to them directly, and the lists are converted
     * to arrays only inside submit.
     */
    public static class Builder {
        /**
         * Created once per builder in the constructor; every context setter below writes into this
         * one instance, which submit attaches to the log.
         */
        public final OnlineContext context;
        public final List<OnlineEntity> entities = new LinkedList<>();
        public final List<OnlineLog.TransInfoEntry> transInfo = new LinkedList<>();
        public OnlineLog onlineLog;
        public OnlineUserActionReport userActionReport;
        public OnlineDeeplink deeplink;
        public OnlineAntiSpamReport antiSpamReport;
        public OnlineDislike dislike;


        public OnlineAppInfo appInfo;


        /**
         * Starts from the log returned by ReportHelper.buildBaseOnlineLog and then overwrites its
         * action with the given code; other fields set on that base log remain unless submit or a
         * setter replaces them.
         */
        public Builder(int action) {
            onlineLog = ReportHelper.getInstance().buildBaseOnlineLog();
            onlineLog.action = action;
            context = new OnlineContext();
        }

        /**
         * Lists become arrays only when non-empty, and optional messages are copied only when
         * non-null, so an empty list or an unset message leaves the base log's own value in place.
         * The log is then wrapped in an OnlineReport and committed. Calling submit a second time
         * commits the same log object again, including any changes made in between.
         */
        public void submit() {
            if (context != null) {
                onlineLog.context = context;
            }
            if (!entities.isEmpty()) {
                // Entities keep insertion order: three onlineEntity calls give an array of length
                // 3 in the order they were added.
                onlineLog.entities = entities.toArray(new OnlineEntity[entities.size()]);
            }
            if (!transInfo.isEmpty()) {
                onlineLog.transInfo = transInfo.toArray(new OnlineLog.TransInfoEntry[transInfo.size()]);
            }
            if (userActionReport != null) {
                onlineLog.userActionReport = userActionReport;
            }
            if (deeplink != null) {
                onlineLog.deeplinkMessage = deeplink;
            }
            if (antiSpamReport != null) {
                onlineLog.antiSpamReport = antiSpamReport;
            }


            if (appInfo != null) {
                onlineLog.appInfo = appInfo;
            }
            if (dislike != null) {
                onlineLog.dislike = dislike;
            }


            // An exception thrown during serialization or posting is printed here and not
            // rethrown, so a reporting failure does not reach the caller of submit.
            try {
                new OnlineReport(onlineLog).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Adds the entity by reference, so changes made to that entity before submit still appear
         * in the posted log.
         */
        public Builder onlineEntity(OnlineEntity entity) {
            entities.add(entity);
            return this;
        }

        /**
         * Appends every element in list order; a null list makes addAll throw
         * NullPointerException.
         */
        public Builder onlineEntity(List<OnlineEntity> entityList) {
            entities.addAll(entityList);
            return this;
        }

        /**
         * Each optional-message setter replaces the previous value; passing null means submit
         * skips that field and the base log's value stays.
         */
        public Builder OnlineUserActionReport(OnlineUserActionReport userActionReport) {
            this.userActionReport = userActionReport;
            return this;
        }

        public Builder onlineAntiSpamReport(OnlineAntiSpamReport antiSpamReport) {
            this.antiSpamReport = antiSpamReport;
            return this;
        }

        public Builder deepLink(OnlineDeeplink deeplink) {
            this.deeplink = deeplink;
            return this;
        }

        


        public Builder dislike(OnlineDislike dislike) {
            this.dislike = dislike;
            return this;
        }

        


        /**
         * The context setters from here on write straight into the shared context with no
         * validation, so the last call for a field wins.
         */
        public Builder fromId(String fromId) {
            context.fromId = fromId;
            return this;
        }

        public Builder channelId(String channelId) {
            context.channelId = channelId;
            return this;
        }

        public Builder actionSrc(int actionSrc) {
            context.actionSrc = actionSrc;
            return this;
        }

        public Builder subFromId(String subFromId) {
            context.subFromId = subFromId;
            return this;
        }

        public Builder page(int page) {
            context.page = page;
            return this;
        }

        public Builder toPage(int toPage) {
            context.toPage = toPage;
            return this;
        }

        public Builder previousPage(int previousPage) {
            context.previousPage = previousPage;
            return this;
        }

        public Builder groupFromId(String groupFromId) {
            context.groupFromId = groupFromId;
            return this;
        }

        public Builder groupId(String groupId) {
            context.groupId = groupId;
            return this;
        }

        public Builder pushInfo(OnlinePushInfo pushInfo) {
            context.pushInfo = pushInfo;
            return this;
        }

        public Builder destination(String destination) {
            context.destination = destination;
            return this;
        }


        public Builder adChannel(String adChannel) {
            context.adChannel = adChannel;
            return this;
        }

        public Builder adCallback(String adCallback) {
            context.adCallback = adCallback;
            return this;
        }

        public Builder adTaskid(String adTaskid) {
            context.adTaskid = adTaskid;
            return this;
        }

        /**
         * Stored in the context's antiDeviceInfo field.
         */
        public Builder antiDeviceInfo(String deviceInfo) {
            context.antiDeviceInfo = deviceInfo;
            return this;
        }



        
        @Deprecated
        public Builder previousPageId(String previousPageId) {
            context.previousPageId = previousPageId;
            return this;
        }
        
        @Deprecated
        public Builder pageId(String pageId) {
            context.pageId = pageId;
            return this;
        }
        
        @Deprecated
        public Builder toPageId(String toPageId) {
            context.toPageId = toPageId;
            return this;
        }
        
        /**
         * Unlike the other deprecated setters, this writes to the log itself rather than to the
         * context.
         */
        @Deprecated
        public Builder impressionId(String impid) {
            onlineLog.impid = impid;
            return this;
        }
        
    }


    


    /**
     * Builds one OnlineEntity in place. Direct fields are written immediately, while ancestors,
     * card metadata, video info and completion data are gathered separately and attached only in
     * build. The entity is created once per builder, so build returns the same instance each time
     * and direct setter calls made after build also change an entity already returned.
     */
    public static class OnlineEntityBuilder {
        public final List<OnlineEntityId> onlineEntityIds = new LinkedList<>();
        public final OnlineEntity onlineEntity = new OnlineEntity();
        public OnlineCardMeta cardMeta;
        public OnlineVideoInfo videoInfo;
        public OnlineCompleteRate completeRate;

        /**
         * Attaches ancestors only if at least one was added, and each sub-message only if one of
         * its setters created it. A later build rebuilds the ancestor array from the full list, so
         * ancestors added in between are included.
         */
        public OnlineEntity build() {
            if (!onlineEntityIds.isEmpty()) {
                onlineEntity.ancestor = onlineEntityIds.toArray(new OnlineEntityId[onlineEntityIds.size()]);
            }
            if (cardMeta != null) {
                onlineEntity.cardMeta = cardMeta;
            }
            if (videoInfo != null) {
                onlineEntity.videoInfo = videoInfo;
            }
            if (completeRate != null) {
                onlineEntity.completeRate = completeRate;
            }
            return onlineEntity;
        }

        /**
         * Replaces the entity's id with a fresh OnlineEntityId on every call, unlike ancestor,
         * which appends.
         */
        public OnlineEntityBuilder id(int type, String id) {
            OnlineEntityId onlineEntityId = new OnlineEntityId();
            onlineEntityId.id = id;
            onlineEntityId.type = type;
            onlineEntity.id = onlineEntityId;
            return this;
        }

         /**
          * Writes all three coordinates together in a new OnlinePosition, replacing any earlier
          * position.
          */
         public OnlineEntityBuilder position(final int pos, final int posX, final int posY){
            final OnlinePosition onlinePosition = new OnlinePosition();
            onlinePosition.pos = pos;
            onlinePosition.posX = posX;
            onlinePosition.posY = posY;
            onlineEntity.position = onlinePosition;
            return this;
        }

        /**
         * Appends and keeps duplicates: ancestor(1, "a") followed by ancestor(2, "b") yields an
         * ancestor array of two ids in that order at build.
         */
        public OnlineEntityBuilder ancestor(int type,String id) {
            OnlineEntityId onlineEntityId = new OnlineEntityId();
            onlineEntityId.id = id;
            onlineEntityId.type = type;
            onlineEntityIds.add(onlineEntityId);
            return this;
        }

        public OnlineEntityBuilder ctype(String ctype) {
            onlineEntity.ctype = ctype;
            return this;
        }

        public OnlineEntityBuilder dtype(String dtype) {
            onlineEntity.dtype = dtype;
            return this;
        }

        public OnlineEntityBuilder durationMsec(int durationMsec) {
            onlineEntity.durationMsec = durationMsec;
            return this;
        }

        public OnlineEntityBuilder algoMeta(OnlineAlgoMeta algoMeta) {
            onlineEntity.algoMeta = algoMeta;
            return this;
        }

        public OnlineEntityBuilder title(String title) {
            onlineEntity.title = title;
            return this;
        }

        public OnlineEntityBuilder doubleTitle(String doubleTitle) {
            onlineEntity.doubleTitle = doubleTitle;
            return this;
        }

        public OnlineEntityBuilder pageId(String pageId) {
            onlineEntity.pageId = pageId;
            return this;
        }

        public OnlineEntityBuilder toPageId(String toPageId) {
            onlineEntity.toPageId = toPageId;
            return this;
        }

        @Deprecated
        public OnlineEntityBuilder previousPageId(String previousPageId) {
            onlineEntity.previousPageId = previousPageId;
            return this;
        }
        
        
        public OnlineEntityBuilder impid(String impid){
            onlineEntity.impid = impid;
            return this;
        }

        public OnlineEntityBuilder srcId(String srcId) {
            onlineEntity.srcId = srcId;
            return this;
        }

        public OnlineEntityBuilder targetType(String targetType) {
            onlineEntity.targetType = targetType;
            return this;
        }

        public OnlineEntityBuilder displayFlag(long displayFlag){
            onlineEntity.displayFlag = displayFlag;
            return this;
        }

        public OnlineEntityBuilder displayScope(String displayScope){
            onlineEntity.displayScope = displayScope;
            return this;
        }

        public OnlineEntityBuilder srcType(String srcType) {
            onlineEntity.srcType = srcType;
            return this;
        }

        /**
         * Each card setter creates the OnlineCardMeta on first use and shares it with the other
         * card setters, so cardId and cardType set in any order end up in one message.
         */
        public OnlineEntityBuilder cardId(String cardId){
            if(cardMeta == null){
                cardMeta = new OnlineCardMeta();
            }
            cardMeta.cardId = cardId;
            return this;
        }
        
        public OnlineEntityBuilder cardSubId(String cardSubId){
            if(cardMeta == null){
                cardMeta = new OnlineCardMeta();
            }
            cardMeta.cardSubId = cardSubId;
            return this;
        }

        public OnlineEntityBuilder cardSubType(String cardSubType){
            if(cardMeta == null){
                cardMeta = new OnlineCardMeta();
            }
            cardMeta.cardSubType = cardSubType;
            return this;
        }

        public OnlineEntityBuilder cardType(String cardType){
            if(cardMeta == null){
                cardMeta = new OnlineCardMeta();
            }
            cardMeta.cardType = cardType;
            return this;
        }

        public OnlineEntityBuilder operation(String operation){
            if(cardMeta == null){
                cardMeta = new OnlineCardMeta();
            }
            cardMeta.operation = operation;
            return this;
        }


        


        /**
         * The video setters use the same lazy creation with OnlineVideoInfo; if none of them is
         * called, build attaches no video info.
         */
        public OnlineEntityBuilder playMethod(int playMethod){
            if(videoInfo == null){
                videoInfo = new OnlineVideoInfo();
            }
            videoInfo.playMethod = playMethod;
            return this;
        }

        public OnlineEntityBuilder playType(int playType){
            if(videoInfo == null){
                videoInfo= new OnlineVideoInfo();
            }
            videoInfo.playType = playType;
            return this;
        }

        public OnlineEntityBuilder playMode(int playMode){
            if(videoInfo == null){
                videoInfo = new OnlineVideoInfo();
            }
            videoInfo.playMode = playMode;
            return this;
        }

        public OnlineEntityBuilder videoType(String videoType){
            if(videoInfo == null){
                videoInfo = new OnlineVideoInfo();
            }
            videoInfo.videoType = videoType;
            return this;
        }

        public OnlineEntityBuilder videoAlbumCategory(String videoAlbumCategory){
            if(videoInfo == null){
                videoInfo = new OnlineVideoInfo();
            }
            videoInfo.videoAlbumCategory = videoAlbumCategory;
            return this;
        }

        /**
         * Completion values are stored as decimal strings through String.valueOf:
         * totalLength(120000) stores "120000".
         */
        public OnlineEntityBuilder totalLength(long totalLength){
            if(completeRate == null){
                completeRate = new OnlineCompleteRate();
            }
            completeRate.totalLength = String.valueOf(totalLength);
            return this;
        }

        public OnlineEntityBuilder completeLength(long completeLength){
            if(completeRate == null){
                completeRate = new OnlineCompleteRate();
            }
            completeRate.completeLength = String.valueOf(completeLength);
            return this;
        }

        /**
         * The parameter shadows the field, hence the explicit this. String.valueOf(double) turns
         * 0.5 into "0.5" and 1.0/3 into "0.3333333333333333"; no range is enforced, so a value
         * above 1 is stored as given.
         */
        public OnlineEntityBuilder completeRate(double completeRate){
            if(this.completeRate == null){
                this.completeRate = new OnlineCompleteRate();
            }
            this.completeRate.completeRate = String.valueOf(completeRate);
            return this;
        }

    }

    /**
     * Collects key-value trans info for an OnlineAlgoMeta; build turns the list into an array only
     * when it is non-empty and returns the same message every time.
     */
    public static class OnlineAlgoMetaBuilder {
        public final List<OnlineAlgoMeta.TransInfoEntry> transInfo = new LinkedList<>();
        public final OnlineAlgoMeta onlineAlgoMeta = new OnlineAlgoMeta();

        public OnlineAlgoMeta build() {
            if (!transInfo.isEmpty()) {
                onlineAlgoMeta.transInfo = transInfo.toArray(new OnlineAlgoMeta.TransInfoEntry[transInfo.size()]);
            }
            return onlineAlgoMeta;
        }

        /**
         * Drops the pair without notice when key or value is null or empty, since
         * TextUtils.isEmpty treats both alike. Repeated keys are appended, not merged, so one key
         * can appear more than once.
         */
        public OnlineAlgoMetaBuilder transInfo(String key, String value) {
            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                OnlineAlgoMeta.TransInfoEntry entry = new OnlineAlgoMeta.TransInfoEntry();
                entry.key = key;
                entry.value = value;
                transInfo.add(entry);
            }
            return this;
        }
    }


    /**
     * Wraps one OnlineUserActionReport that each setter mutates; build returns that same instance,
     * so later setter calls still change it.
     */
    public static class UserActionReportBuilder {
        public final OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();

        public UserActionReportBuilder action(int action) {
            onlineUserActionReport.action = action;
            return this;
        }

        public UserActionReportBuilder status(String status) {
            onlineUserActionReport.status = status;
            return this;
        }

        public UserActionReportBuilder page(int page) {
            onlineUserActionReport.page = page;
            return this;
        }

        public UserActionReportBuilder reason(String reason) {
            onlineUserActionReport.reason = reason;
            return this;
        }

        public UserActionReportBuilder errorCode(String errorCode) {
            onlineUserActionReport.errorCode = errorCode;
            return this;
        }

        public UserActionReportBuilder requestTimes(int requestTimes) {
            onlineUserActionReport.requestTimes = requestTimes;
            return this;
        }

        public UserActionReportBuilder apiName(String apiName) {
            onlineUserActionReport.apiName = apiName;
            return this;
        }

        public UserActionReportBuilder apiPosition(String apiPosition) {
            onlineUserActionReport.apiPosition = apiPosition;
            return this;
        }

        public UserActionReportBuilder type(int type) {
            onlineUserActionReport.type = type;
            return this;
        }

        public UserActionReportBuilder bucketReturn(String bucketReturn) {
            onlineUserActionReport.bucketReturn = bucketReturn;
            return this;
        }

        public UserActionReportBuilder groupIdReturn(String groupIdReturn) {
            onlineUserActionReport.groupIdReturn = groupIdReturn;
            return this;
        }

        public UserActionReportBuilder localBucketReturn(String localBucketReturn) {
            onlineUserActionReport.localBucketReturn = localBucketReturn;
            return this;
        }

        /**
         * Stores the value in the report's localCrowdinterestBucketReturn field.
         */
        public UserActionReportBuilder localHomeInterestReturn(String localInterestReturen) {
            onlineUserActionReport.localCrowdinterestBucketReturn = localInterestReturen;
            return this;
        }

        public UserActionReportBuilder feedContent(String feedContent) {
            onlineUserActionReport.feedContent = feedContent;
            return this;
        }

        public UserActionReportBuilder widgetName(String widgetName) {
            onlineUserActionReport.widgetName = widgetName;
            return this;
        }

        public UserActionReportBuilder widgetChoose(String widgetChoose) {
            onlineUserActionReport.widgetChoose = widgetChoose;
            return this;
        }

        public UserActionReportBuilder openFrom(int openFrom) {
            onlineUserActionReport.openFrom = openFrom;
            return this;
        }




        public OnlineUserActionReport build() {
            return onlineUserActionReport;
        }
    }

    


    /**
     * Same single-instance pattern: setters fill one OnlineAntiSpamReport and build returns it.
     */
    public static class AntiSpamReportBuilder {
        public final OnlineAntiSpamReport onlineAntiSpamReport = new OnlineAntiSpamReport();

        public AntiSpamReportBuilder eventId(String eventId) {
            onlineAntiSpamReport.eventId = eventId;
            return this;
        }

        public AntiSpamReportBuilder token(String token) {
            onlineAntiSpamReport.token = token;
            return this;
        }

        public AntiSpamReportBuilder invitationUserId(String invitationUserId) {
            onlineAntiSpamReport.invitationUserId = invitationUserId;
            return this;
        }

        public AntiSpamReportBuilder ipAddress(String ipAddress) {
            onlineAntiSpamReport.ipAddress = ipAddress;
            return this;
        }

        public AntiSpamReportBuilder phoneNumber(String phoneNumber) {
            onlineAntiSpamReport.phoneNumber = phoneNumber;
            return this;
        }

        public AntiSpamReportBuilder wxId(String wxId) {
            onlineAntiSpamReport.wxId = wxId;
            return this;
        }

        public AntiSpamReportBuilder amount(double amount) {
            onlineAntiSpamReport.amount = amount;
            return this;
        }

        public AntiSpamReportBuilder loginType(String loginType) {
            onlineAntiSpamReport.loginType = loginType;
            return this;
        }


        public OnlineAntiSpamReport build() {
            return onlineAntiSpamReport;
        }

    }


    /**
     * Builds push info the way OnlineAlgoMetaBuilder builds algo metadata: scalar setters write
     * immediately, and trans info entries are attached as an array at build only when at least one
     * was kept.
     */
    public static class OnlinePushInfoBuilder {
        public final List<OnlinePushInfo.TransInfoEntry> transInfo = new LinkedList<>();
        public final OnlinePushInfo onlinePushInfo = new OnlinePushInfo();

        public OnlinePushInfo build() {
            if(!transInfo.isEmpty()){
                onlinePushInfo.transInfo = transInfo.toArray(new OnlinePushInfo.TransInfoEntry[transInfo.size()]);
            }
            return onlinePushInfo;
        }

        public OnlinePushInfoBuilder rtype(String rtype) {
            onlinePushInfo.rtype = rtype;
            return this;
        }

        public OnlinePushInfoBuilder rstype(String rstype) {
            onlinePushInfo.rstype = rstype;
            return this;
        }

        public OnlinePushInfoBuilder pID(String pID) {
            onlinePushInfo.pID = pID;
            return this;
        }

        public OnlinePushInfoBuilder isPushRefresh(boolean isPushRefresh) {
            onlinePushInfo.isPushRefresh = isPushRefresh;
            return this;
        }

        /**
         * Both key and value must be non-empty for the entry to be kept; otherwise the call
         * changes nothing.
         */
        public OnlinePushInfoBuilder transInfo(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                OnlinePushInfo.TransInfoEntry entry = new OnlinePushInfo.TransInfoEntry();
                entry.key = key;
                entry.value = value;
                transInfo.add(entry);
            }
            return this;
        }
    }

    /**
     * Fills one OnlineDeeplink in place; build returns that instance.
     */
    public static class OnlineDeepLinkBuilder {
        public final OnlineDeeplink deeplink = new OnlineDeeplink();

        /**
         * Each call replaces deeplinkId with a new OnlineEntityId that carries only the id string,
         * so its type keeps the message default.
         */
        public OnlineDeepLinkBuilder deeplinkId(String deeplinkId){
            deeplink.deeplinkId = new OnlineEntityId();
            deeplink.deeplinkId.id = deeplinkId;
            return this;
        }

        public OnlineDeepLinkBuilder deeplinkType(int deeplinkType){
            deeplink.deeplinkType = deeplinkType;
            return this;
        }

        public OnlineDeepLinkBuilder presetId(String presetId){
            deeplink.presetId = presetId;
            return this;
        }

        public OnlineDeepLinkBuilder distributionChannal(String distributionChannal){
            deeplink.deeplinkDistributionChannal = distributionChannal;
            return this;
        }

        public OnlineDeepLinkBuilder wuid(String wuid){
            deeplink.wuid = wuid;
            return this;
        }

        public OnlineDeepLinkBuilder triggerMethod(String triggerMethod){
            deeplink.triggerMethod = triggerMethod;
            return this;
        }

        public OnlineDeepLinkBuilder sourceAppId(String sourceAppId){
            deeplink.sourceAppId = sourceAppId;
            return this;
        }
        public OnlineDeeplink build(){
            return deeplink;
        }
    }
}
