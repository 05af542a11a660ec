/*
 * Builds nano-protobuf OnlineLog records through fluent builders and uploads their serialized
 * bytes. OnlineLogBuilder starts from the base log that ReportHelper supplies, stamps the action
 * on it, and gathers context fields, entities and sub-messages. commit() copies what was gathered
 * into that log and hands it to OnlineLogBuilders.send. send serializes the log, passes the bytes
 * to the offline logger and, when logging is enabled, prints a JSON form. The other builders
 * produce entities and sub-messages for an OnlineLogBuilder or for each other: entities, algo
 * meta, anti-spam, push info, deeplink and user action reports.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.MessageNano;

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

public final class OnlineLogBuilders {

  /**
   * May be null, in which case send does nothing.
   */
  public final OnlineLog log;

  /**
   * Each call starts a new builder with a new base log from ReportHelper.
   */
  public static OnlineLogBuilder newBuilder(int action) {
    return new OnlineLogBuilder(action);
  }

  public OnlineLogBuilders(OnlineLog log) {
    this.log = log;
  }

  /**
   * The order is serialize, upload, then an optional debug print, so the print runs only after the
   * upload call has returned. Exceptions from toByteArray or uploadData reach the caller, and
   * commit catches them.
   */
  public void send() {
    if (log == null) {
      return;
    }
    byte[] data = MessageNano.toByteArray(log);

    OfflineLogSender.getInstance().getOfflineLogger().uploadData(data);

    // The JSON dump is for debugging only and runs just when LogUtils.canLog allows it. Its own
    // exceptions are caught here, so a failure while printing never undoes or repeats the upload.
    if (LogUtils.canLog()) {
      try {
        LogUtils.v("YdLogRealtime2", "action:" + log.action + " " + ProtoJsonPrinter.snakeCaseJson(JSON
            .toJSON(log)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static class OnlineLogBuilder {

    /**
     * Entities are kept in the order they were added and become log.entities only at commit.
     */
    public final List<OnlineEntity> entities = new LinkedList<>();
    /**
     * Copied to log.transInfo at commit, and only if it is not empty.
     */
    public final List<OnlineLog.TransInfoEntry> transInfos = new LinkedList<>();

    /**
     * Final and set in the constructor, so commit always attaches it. Every context setter writes
     * straight into this object.
     */
    public final OnlineContext context;
    /**
     * The base log from ReportHelper.buildOnlineLog. setImpid writes into it directly, and commit
     * later fills in the remaining fields.
     */
    public OnlineLog log;
    public OnlineAntiSpamReport antiSpamReport;
    public OnlineUserActionReport userActionReport;
    public OnlineDeeplink deeplink;
    public OnlineAppInfo appInfo;
    public OnlineDislike dislike;

    /**
     * Takes the base log first and then overwrites its action with the given value. The context
     * starts out empty.
     */
    public OnlineLogBuilder(int action) {
      this.log = ReportHelper.getInstance().buildOnlineLog();
      this.log.action = action;
      this.context = new OnlineContext();
    }

    public OnlineLogBuilder setUserActionReport(OnlineUserActionReport userActionReport) {
      this.userActionReport = userActionReport;
      return this;
    }

    public OnlineLogBuilder setActionSrc(int actionSrc) {
      context.actionSrc = actionSrc;
      return this;
    }

    public OnlineLogBuilder setAdCallback(String adCallback) {
      context.adCallback = adCallback;
      return this;
    }

    public OnlineLogBuilder setAdChannel(String adChannel) {
      context.adChannel = adChannel;
      return this;
    }

    public OnlineLogBuilder setAdTaskid(String adTaskid) {
      context.adTaskid = adTaskid;
      return this;
    }

    public OnlineLogBuilder setAntiDeviceInfo(String antiDeviceInfo) {
      context.antiDeviceInfo = antiDeviceInfo;
      return this;
    }

    public OnlineLogBuilder setChannelId(String channelId) {
      context.channelId = channelId;
      return this;
    }

    public OnlineLogBuilder setDeeplink(OnlineDeeplink deeplink) {
      this.deeplink = deeplink;
      return this;
    }

    public OnlineLogBuilder setDestination(String destination) {
      context.destination = destination;
      return this;
    }

    public OnlineLogBuilder setDislike(OnlineDislike dislike) {
      this.dislike = dislike;
      return this;
    }

    public OnlineLogBuilder setFromId(String fromId) {
      context.fromId = fromId;
      return this;
    }

    public OnlineLogBuilder setGroupFromId(String groupFromId) {
      context.groupFromId = groupFromId;
      return this;
    }

    public OnlineLogBuilder setGroupId(String groupId) {
      context.groupId = groupId;
      return this;
    }

    /**
     * Unlike the other setters, this writes straight into the log rather than into the context or
     * a pending field.
     */
    @Deprecated
    public OnlineLogBuilder setImpid(String impid) {
      log.impid = impid;
      return this;
    }

    public OnlineLogBuilder setAntiSpamReport(OnlineAntiSpamReport antiSpamReport) {
      this.antiSpamReport = antiSpamReport;
      return this;
    }

    /**
     * Appends every element in order and keeps duplicates. Passing a null list makes
     * LinkedList.addAll throw a NullPointerException.
     */
    public OnlineLogBuilder addEntities(List<OnlineEntity> entities) {
      this.entities.addAll(entities);
      return this;
    }

    public OnlineLogBuilder addEntity(OnlineEntity entity) {
      this.entities.add(entity);
      return this;
    }

    public OnlineLogBuilder setPage(int page) {
      context.page = page;
      return this;
    }

    @Deprecated
    public OnlineLogBuilder setPageId(String pageId) {
      context.pageId = pageId;
      return this;
    }

    public OnlineLogBuilder setPreviousPage(int previousPage) {
      context.previousPage = previousPage;
      return this;
    }

    @Deprecated
    public OnlineLogBuilder setPreviousPageId(String previousPageId) {
      context.previousPageId = previousPageId;
      return this;
    }

    public OnlineLogBuilder setPushInfo(OnlinePushInfo pushInfo) {
      context.pushInfo = pushInfo;
      return this;
    }

    public OnlineLogBuilder setSubFromId(String subFromId) {
      context.subFromId = subFromId;
      return this;
    }

    public OnlineLogBuilder setToPage(int toPage) {
      context.toPage = toPage;
      return this;
    }

    @Deprecated
    public OnlineLogBuilder setToPageId(String toPageId) {
      context.toPageId = toPageId;
      return this;
    }

    /**
     * Overwrites a field of the base log only when the builder holds a value for it: a non-empty
     * list or a non-null sub-message. Fields the builder never set keep whatever buildOnlineLog
     * put there. For example, if no entity was added, log.entities is left as the base log had it.
     * Each call sends the same log object again.
     */
    public void commit() {
      if (context != null) {
        log.context = context;
      }

      if (!entities.isEmpty()) {
        // The presized array keeps the order in which entities were added.
        log.entities = entities.toArray(new OnlineEntity[entities.size()]);
      }

      if (!transInfos.isEmpty()) {
        log.transInfo = transInfos.toArray(new OnlineLog.TransInfoEntry[transInfos.size()]);
      }

      if (userActionReport != null) {
        log.userActionReport = userActionReport;
      }

      if (deeplink != null) {
        log.deeplinkMessage = deeplink;
      }

      if (antiSpamReport != null) {
        log.antiSpamReport = antiSpamReport;
      }

      if (appInfo != null) {
        log.appInfo = appInfo;
      }

      if (dislike != null) {
        log.dislike = dislike;
      }

      // Serialization or upload failures only print a stack trace, so commit does not throw from
      // sending.
      try {
        new OnlineLogBuilders(log).send();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Scalar setters write straight into the entity. The card meta, video info and complete rate
   * sub-messages are created lazily by the first setter that needs them and are attached only in
   * build, so a sub-message whose setters were never called is left untouched.
   */
  public static class OnlineEntityBuilder {

    public final List<OnlineEntityId> ancestors = new LinkedList<>();
    /**
     * build returns this same instance every time. Direct setters called after build therefore
     * change an entity that has already been returned, while lazily created sub-messages need
     * another build before they are attached.
     */
    public final OnlineEntity entity = new OnlineEntity();
    public OnlineCardMeta cardMeta;
    public OnlineVideoInfo videoInfo;
    public OnlineCompleteRate completeRate;

    public OnlineEntityBuilder setTargetType(String targetType) {
      this.entity.targetType = targetType;
      return this;
    }

    public OnlineEntityBuilder setTitle(String title) {
      this.entity.title = title;
      return this;
    }

    public OnlineEntityBuilder setToPageId(String toPageId) {
      this.entity.toPageId = toPageId;
      return this;
    }

    /**
     * Stored as a decimal string, so 12345 becomes "12345". The same lazily created completeRate
     * also backs setCompleteLength and setCompleteRate.
     */
    public OnlineEntityBuilder setTotalLength(long totalLength) {
      if (this.completeRate == null) {
        this.completeRate = new OnlineCompleteRate();
      }
      this.completeRate.totalLength = String.valueOf(totalLength);
      return this;
    }

    /**
     * The four video setters share a single lazily created OnlineVideoInfo, so calling them in any
     * order fills the same message.
     */
    public OnlineEntityBuilder setVideoAlbumCategory(String videoAlbumCategory) {
      if (this.videoInfo == null) {
        this.videoInfo = new OnlineVideoInfo();
      }
      this.videoInfo.videoAlbumCategory = videoAlbumCategory;
      return this;
    }

    public OnlineEntityBuilder setVideoType(String videoType) {
      if (this.videoInfo == null) {
        this.videoInfo = new OnlineVideoInfo();
      }
      this.videoInfo.videoType = videoType;
      return this;
    }

    public OnlineEntityBuilder setAlgoMeta(OnlineAlgoMeta algoMeta) {
      this.entity.algoMeta = algoMeta;
      return this;
    }

    /**
     * Every call adds a new id, duplicates included, and build copies the list into
     * entity.ancestor in insertion order.
     */
    public OnlineEntityBuilder addAncestor(int type, String id) {
      OnlineEntityId entityId = new OnlineEntityId();
      entityId.id = id;
      entityId.type = type;
      ancestors.add(entityId);
      return this;
    }

    /**
     * The ancestor array is rebuilt from the whole list on every call, so ancestors added after an
     * earlier build are included the next time.
     */
    public OnlineEntity build() {
      if (!ancestors.isEmpty()) {
        entity.ancestor = ancestors.toArray(new OnlineEntityId[ancestors.size()]);
      }

      if (this.cardMeta != null) {
        this.entity.cardMeta = this.cardMeta;
      }

      if (this.videoInfo != null) {
        this.entity.videoInfo = this.videoInfo;
      }

      if (this.completeRate != null) {
        this.entity.completeRate = this.completeRate;
      }

      return this.entity;
    }

    /**
     * The card setters, including setOperation, share one lazily created OnlineCardMeta.
     */
    public OnlineEntityBuilder setCardId(String cardId) {
      if (this.cardMeta == null) {
        this.cardMeta = new OnlineCardMeta();
      }
      this.cardMeta.cardId = cardId;
      return this;
    }

    public OnlineEntityBuilder setCardSubId(String cardSubId) {
      if (this.cardMeta == null) {
        this.cardMeta = new OnlineCardMeta();
      }
      this.cardMeta.cardSubId = cardSubId;
      return this;
    }

    public OnlineEntityBuilder setCardSubType(String cardSubType) {
      if (this.cardMeta == null) {
        this.cardMeta = new OnlineCardMeta();
      }
      this.cardMeta.cardSubType = cardSubType;
      return this;
    }

    public OnlineEntityBuilder setCardType(String cardType) {
      if (this.cardMeta == null) {
        this.cardMeta = new OnlineCardMeta();
      }
      this.cardMeta.cardType = cardType;
      return this;
    }

    public OnlineEntityBuilder setCompleteLength(long completeLength) {
      if (this.completeRate == null) {
        this.completeRate = new OnlineCompleteRate();
      }
      this.completeRate.completeLength = String.valueOf(completeLength);
      return this;
    }

    /**
     * Stored with String.valueOf(double), so 0.5 becomes "0.5" and 1 becomes "1.0".
     */
    public OnlineEntityBuilder setCompleteRate(double completeRate) {
      if (this.completeRate == null) {
        this.completeRate = new OnlineCompleteRate();
      }
      this.completeRate.completeRate = String.valueOf(completeRate);
      return this;
    }

    public OnlineEntityBuilder setCtype(String ctype) {
      this.entity.ctype = ctype;
      return this;
    }

    public OnlineEntityBuilder setDisplayFlag(long displayFlag) {
      this.entity.displayFlag = displayFlag;
      return this;
    }

    public OnlineEntityBuilder setDisplayScope(String displayScope) {
      this.entity.displayScope = displayScope;
      return this;
    }

    public OnlineEntityBuilder setDoubleTitle(String doubleTitle) {
      this.entity.doubleTitle = doubleTitle;
      return this;
    }

    public OnlineEntityBuilder setDtype(String dtype) {
      this.entity.dtype = dtype;
      return this;
    }

    public OnlineEntityBuilder setDurationMsec(int durationMsec) {
      this.entity.durationMsec = durationMsec;
      return this;
    }

    /**
     * Replaces any earlier id with a new OnlineEntityId holding this type and id.
     */
    public OnlineEntityBuilder setId(int type, String id) {
      OnlineEntityId entityId = new OnlineEntityId();
      entityId.id = id;
      entityId.type = type;
      this.entity.id = entityId;
      return this;
    }

    public OnlineEntityBuilder setImpid(String impid) {
      this.entity.impid = impid;
      return this;
    }

    public OnlineEntityBuilder setOperation(String operation) {
      if (this.cardMeta == null) {
        this.cardMeta = new OnlineCardMeta();
      }
      this.cardMeta.operation = operation;
      return this;
    }

    public OnlineEntityBuilder setPageId(String pageId) {
      this.entity.pageId = pageId;
      return this;
    }

    public OnlineEntityBuilder setPlayMethod(int playMethod) {
      if (this.videoInfo == null) {
        this.videoInfo = new OnlineVideoInfo();
      }
      this.videoInfo.playMethod = playMethod;
      return this;
    }

    public OnlineEntityBuilder setPlayMode(int playMode) {
      if (this.videoInfo == null) {
        this.videoInfo = new OnlineVideoInfo();
      }
      this.videoInfo.playMode = playMode;
      return this;
    }

    public OnlineEntityBuilder setPlayType(int playType) {
      if (this.videoInfo == null) {
        this.videoInfo = new OnlineVideoInfo();
      }
      this.videoInfo.playType = playType;
      return this;
    }

    /**
     * Each call replaces the whole position, so all three coordinates must be given together.
     */
    public OnlineEntityBuilder setPosition(int pos, int posX, int posY) {
      OnlinePosition position = new OnlinePosition();
      position.pos = pos;
      position.posX = posX;
      position.posY = posY;
      this.entity.position = position;
      return this;
    }

    @Deprecated
    public OnlineEntityBuilder setPreviousPageId(String previousPageId) {
      this.entity.previousPageId = previousPageId;
      return this;
    }

    public OnlineEntityBuilder setSrcId(String srcId) {
      this.entity.srcId = srcId;
      return this;
    }

    public OnlineEntityBuilder setSrcType(String srcType) {
      this.entity.srcType = srcType;
      return this;
    }
  }

  /**
   * Collects trans-info pairs and attaches them to the algo meta only in build. build returns the
   * same instance each time.
   */
  public static class AlgoMetaBuilder {

    public final List<OnlineAlgoMeta.TransInfoEntry> transInfos = new LinkedList<>();
    public final OnlineAlgoMeta algoMeta;

    public AlgoMetaBuilder() {
      algoMeta = new OnlineAlgoMeta();
    }

    public OnlineAlgoMeta build() {
      // If no pair passed the filter in addTransInfo, transInfo is left as the new OnlineAlgoMeta
      // had it.
      if (!transInfos.isEmpty()) {
        this.algoMeta.transInfo = transInfos
            .toArray(new OnlineAlgoMeta.TransInfoEntry[transInfos.size()]);
      }

      return algoMeta;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a pair with either part missing is
     * dropped without notice. Repeated keys are kept as separate entries.
     */
    public AlgoMetaBuilder addTransInfo(String key, String value) {
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        OnlineAlgoMeta.TransInfoEntry entry = new OnlineAlgoMeta.TransInfoEntry();
        entry.key = key;
        entry.value = value;
        transInfos.add(entry);
      }

      return this;
    }
  }

  /**
   * Every setter writes straight into one report, and build hands back that same instance, so
   * setters called after build still change it.
   */
  public static class AntiSpamReportBuilder {

    public final OnlineAntiSpamReport antiSpamReport;

    public AntiSpamReportBuilder() {
      this.antiSpamReport = new OnlineAntiSpamReport();
    }


    public AntiSpamReportBuilder setAmount(double amount) {
      this.antiSpamReport.amount = amount;
      return this;
    }

    public OnlineAntiSpamReport build() {
      return this.antiSpamReport;
    }

    public AntiSpamReportBuilder setEventId(String eventId) {
      this.antiSpamReport.eventId = eventId;
      return this;
    }

    public AntiSpamReportBuilder setInvitationUserId(String invitationUserId) {
      this.antiSpamReport.invitationUserId = invitationUserId;
      return this;
    }

    public AntiSpamReportBuilder setIpAddress(String ipAddress) {
      this.antiSpamReport.ipAddress = ipAddress;
      return this;
    }

    public AntiSpamReportBuilder setLoginType(String loginType) {
      this.antiSpamReport.loginType = loginType;
      return this;
    }

    public AntiSpamReportBuilder setPhoneNumber(String phoneNumber) {
      this.antiSpamReport.phoneNumber = phoneNumber;
      return this;
    }

    public AntiSpamReportBuilder setToken(String token) {
      this.antiSpamReport.token = token;
      return this;
    }

    public AntiSpamReportBuilder setWxId(String wxId) {
      this.antiSpamReport.wxId = wxId;
      return this;
    }
  }

  /**
   * Works like AlgoMetaBuilder: pairs are filtered and gathered first, then attached to pushInfo
   * in build.
   */
  public static class PushInfoBuilder {

    public final List<OnlinePushInfo.TransInfoEntry> transInfos = new LinkedList<>();
    public final OnlinePushInfo pushInfo;

    public PushInfoBuilder() {
      this.pushInfo = new OnlinePushInfo();
    }

    public OnlinePushInfo build() {
      if (!transInfos.isEmpty()) {
        this.pushInfo.transInfo = transInfos.toArray(
            new OnlinePushInfo.TransInfoEntry[transInfos.size()]);
      }
      return this.pushInfo;
    }

    public PushInfoBuilder setPushRefresh(boolean push_refresh) {
      pushInfo.isPushRefresh = push_refresh;
      return this;
    }

    public PushInfoBuilder setPid(String id) {
      pushInfo.pID = id;
      return this;
    }

    public PushInfoBuilder setRstype(String rstype) {
      pushInfo.rstype = rstype;
      return this;
    }

    public PushInfoBuilder setRtype(String rtype) {
      pushInfo.rtype = rtype;
      return this;
    }

    /**
     * Drops the pair when the key or the value is null or empty. Accepted pairs keep their order,
     * duplicates included.
     */
    public PushInfoBuilder addTransInfo(String key, String value) {
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        OnlinePushInfo.TransInfoEntry entry = new OnlinePushInfo.TransInfoEntry();
        entry.key = key;
        entry.value = value;
        this.transInfos.add(entry);
      }
      return this;
    }
  }

  /**
   * Has no build step: the setters fill the deeplink directly, and getDeeplink returns that
   * instance for OnlineLogBuilder.setDeeplink.
   */
  public static class DeeplinkBuilder {
    public final OnlineDeeplink deeplink;

    public DeeplinkBuilder() {
      this.deeplink = new OnlineDeeplink();
    }

    public OnlineDeeplink getDeeplink() {
      return this.deeplink;
    }

    /**
     * Creates a new OnlineEntityId on each call with only its id set, so its type keeps the
     * message default.
     */
    public DeeplinkBuilder setDeeplinkId(String id) {
      this.deeplink.deeplinkId = new OnlineEntityId();
      this.deeplink.deeplinkId.id = id;
      return this;
    }

    public DeeplinkBuilder setDeeplinkType(int deeplinkType) {
      this.deeplink.deeplinkType = deeplinkType;
      return this;
    }

    public DeeplinkBuilder setDeeplinkDistributionChannel(String deeplinkDcChannel) {
      this.deeplink.deeplinkDistributionChannal = deeplinkDcChannel;
      return this;
    }

    public DeeplinkBuilder setPresetId(String presetId) {
      this.deeplink.presetId = presetId;
      return this;
    }

    public DeeplinkBuilder setSourceAppId(String sourceAppId) {
      this.deeplink.sourceAppId = sourceAppId;
      return this;
    }

    public DeeplinkBuilder setTriggerMethod(String method) {
      this.deeplink.triggerMethod = method;
      return this;
    }

    public DeeplinkBuilder setWuid(String wuid) {
      this.deeplink.wuid = wuid;
      return this;
    }
  }

  /**
   * Every setter writes straight into one report, and build returns that same instance for
   * OnlineLogBuilder.setUserActionReport.
   */
  public static class UserActionReportBuilder {
    public final OnlineUserActionReport userActionReport;

    public UserActionReportBuilder() {
      this.userActionReport = new OnlineUserActionReport();
    }

    /**
     * This action belongs to the user action report and is separate from the log action set by
     * newBuilder.
     */
    public UserActionReportBuilder setAction(int action) {
      this.userActionReport.action = action;
      return this;
    }

    public UserActionReportBuilder setApiName(String apiName) {
      this.userActionReport.apiName = apiName;
      return this;
    }

    public UserActionReportBuilder setApiPosition(String apiPosition) {
      this.userActionReport.apiPosition = apiPosition;
      return this;
    }

    public UserActionReportBuilder setBucketReturn(String bucketReturn) {
      this.userActionReport.bucketReturn = bucketReturn;
      return this;
    }

    public OnlineUserActionReport build() {
      return this.userActionReport;
    }

    public UserActionReportBuilder setErrorCode(String errorCode) {
      this.userActionReport.errorCode = errorCode;
      return this;
    }

    public UserActionReportBuilder setFeedContent(String feedContent) {
      this.userActionReport.feedContent = feedContent;
      return this;
    }

    public UserActionReportBuilder setGroupIdReturn(String groupReturn) {
      this.userActionReport.groupIdReturn = groupReturn;
      return this;
    }

    public UserActionReportBuilder setLocalBucketReturn(String localBucketReturn) {
      this.userActionReport.localBucketReturn = localBucketReturn;
      return this;
    }

    public UserActionReportBuilder setLocalCrowdinterestBucketReturn(
        String localCrowdinterestBucketReturn) {
      this.userActionReport.localCrowdinterestBucketReturn = localCrowdinterestBucketReturn;
      return this;
    }

    public UserActionReportBuilder setOpenFrom(int openFrom) {
      userActionReport.openFrom = openFrom;
      return this;
    }

    public UserActionReportBuilder setPage(int page) {
      userActionReport.page = page;
      return this;
    }

    public UserActionReportBuilder setReason(String reason) {
      this.userActionReport.reason = reason;
      return this;
    }

    public UserActionReportBuilder setRequestTimes(int requestTimes) {
      userActionReport.requestTimes = requestTimes;
      return this;
    }

    public UserActionReportBuilder setStatus(String status) {
      this.userActionReport.status = status;
      return this;
    }

    public UserActionReportBuilder setType(int type) {
      userActionReport.type = type;
      return this;
    }

    public UserActionReportBuilder setWidgetChoose(String widgetChoose) {
      userActionReport.widgetChoose = widgetChoose;
      return this;
    }

    public UserActionReportBuilder setWidgetName(String widgetName) {
      userActionReport.widgetName = widgetName;
      return this;
    }
  }
}
