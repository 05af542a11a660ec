/*
 * Builds a news-list request for a channel, a vertical or a caller-given path, and turns the JSON
 * reply into channel metadata plus a filtered list of Card objects. A caller picks one query
 * method to fill mApiRequest. The base task sends the request, taking a zipped client-info body
 * from writePostContent. parseResponseContent then fills the public fields in a fixed order: user
 * info, channel info, cards, paging starts, extend info. One-shot values held in CacheUtil and
 * GlobalDataCache are used up while the request is built or written, and an optional weakly held
 * hook sees the task before delivery on the UI thread.
 */
package com.wellatro.news.api.newslist;

import android.text.TextUtils;
import android.util.Log;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.ClientInfoParam;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.CardParseHelper;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.provider.DeepLinkPull;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.homebottom.event.NewsRedPointEvent;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.WinterOlympicBackgroundHelper;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListApi extends BaseAPITask implements APIExecutor.JsonProvider, INewsListApi<Card> {
    /**
     * Holds the requested field names in the order they were added, and mFieldsCount counts the
     * filled slots. Only 20 additions fit before addQueryField indexes past the array, and each
     * addAllQueryField call makes 11.
     */
    public final String[] mQueryFields = new String[20];
    public int mFieldsCount;
    public boolean mIsForSearch;
    public List<Card> mResultList;
    public int mTotalCount;
    public int mRefreshCount;
    public int mDisableSubscribe;
    /**
     * Copies cstart from the last channel or vertical query; queryGenericNews leaves it unchanged.
     */
    public int startPos;
    public String mBookCount;
    public String mChannelId;
    /**
     * Holds the offset the server reports. It is -1 until a response is parsed, and parsing sets
     * it back to -1 when the response has no offset key.
     */
    public int offset = -1;
    /**
     * These paging starts are read from the response by parseDailyInfo, and a missing key gives 0.
     */
    public int subscribed_cstart = 0;
    public int recommend_cstart = 0;

    public int getSubscribedCStart() {
        return subscribed_cstart;
    }

    public void setSubscribedCStart(int subscribedCStart) {
        this.subscribed_cstart = subscribedCStart;
    }

    public int getRecommendCStart() {
        return recommend_cstart;
    }

    public void setRecommendCStart(int recommendCStart) {
        this.recommend_cstart = recommendCStart;
    }

    public String keywordChannelName;
    public String keywordChannelFromId;
    public String keywordChannelType;
    public String keywordChannelImage;
    public String location;
    public String fromId;
    public String wemediaHeaderBgImage;
    public String wemediaHeaderBgColor;
    /**
     * Each of these three is replaced only when its matching object is present in the response;
     * otherwise the earlier value stays.
     */
    public FetchNewsListResponse.ThemeOwnerInfo mThemeOwerInfo;
    public FetchNewsListResponse.ChannelThemeInfo mChannelThemeInfo;
    public FetchNewsListResponse.AlbumEntity mAlbumEntity;

    /**
     * Copied from channel_refresh_type, and 0 when the key is missing.
     */
    public int mChannelRefreshType;

    public String getKeywordChannelName() {
        return keywordChannelName;
    }

    public String getChannelType() {
        return keywordChannelType;
    }

    public String getKeywordChannelImage() {
        return keywordChannelImage;
    }

    public String getLocationSwitchLocation() {
        return location;
    }

    public String getLocationSwitchFromId() {
        return fromId;
    }

    public String getWemediaHeaderBgImage() {
        return wemediaHeaderBgImage;
    }

    public String getWemediaHeaderBgColor() {
        return wemediaHeaderBgColor;
    }

    @Override
    public int getChannelRefreshType() {
        return mChannelRefreshType;
    }

    public FetchNewsListResponse.ThemeOwnerInfo getThemeOwerInfo() {
        return mThemeOwerInfo;
    }

    public FetchNewsListResponse.ChannelThemeInfo getChannelThemeInfo() {
        return mChannelThemeInfo;
    }

    public FetchNewsListResponse.AlbumEntity getmAlbumEntity() {
        return mAlbumEntity;
    }

    /**
     * Both flags come from mDisableSubscribe in parseChannelInfo. That runs before the card list
     * is parsed, so the first-card handling in parseListItem and generateAdChannelSubscribeCard
     * sees this response's values.
     */
    public boolean keywordChannelSubscribeFlag;
    public boolean keywordChannelShareFlag;
    public String channelSearchHint;

    public int getForceScrollPosition() {
        return forceScrollPosition;
    }

    /**
     * Read from force_scroll_position, and 0 when the key is absent.
     */
    public int forceScrollPosition;

    public String switchRealEstateName;
    public String switchRealEstateFromId;

    public WinterOlympicBackgroundCard winterOlympicBackgroundCard;

    public String getSwitchRealEstateName() {
        return switchRealEstateName;
    }

    public String getSwitchRealEstateFromId() {
        return switchRealEstateFromId;
    }

    /**
     * Set to the default path of the channel or vertical query. queryByChannelId keeps the default
     * here even when its path argument overrides the request path.
     */
    public String mApiUrl;
    /**
     * Set only when the response renames a user channel whose type is local.
     */
    public boolean mNeedRefresh;

    /**
     * Set only when no account existed at construction. mTempUserName is later handed to the
     * register-info handler, so it is null for a logged-in user.
     */
    public String mTempUserName;
    public String mTempCredits;
    public String mSecret;
    public boolean hasSubscribe;
    /**
     * Holds the whole last parsed response, returned by getJsonObj.
     */
    public JSONObject jsonObj;
    /**
     * Copied from has_new_doc; a true value also posts a red-point event in parseCardList.
     */
    public boolean hasNewDoc;

    @Override
    public void dispatch() {
        // These are added at dispatch time rather than in the query methods, so the search trace
        // ids reflect the trace state when the request is sent.
        mApiRequest.addPara("eventid", SearchActionTraceUtil.getInstance().getCurEventId());
        mApiRequest.addPara("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry());
        super.dispatch();
    }

    public NewsListApi(BaseTaskListener listener) {
        super(listener);
        // Starts with an empty request; one of the query methods must set the path and parameters
        // before dispatch.
        mApiRequest = new APIRequest(null);
        // 未登录时附带临时注册账号信息
        if (!GlobalDataCache.getInstance().hasAccount()) {
            HipuAccount account = HipuAccountUtil.prepareRegisterAccount();
            // The credit and the secret are both derived from the lowercased username, and tok is
            // a login signature over that secret, so all four parameters come from the one
            // prepared account.
            mTempCredits = EncryptUtil.encryptCredits(account.username.toLowerCase(), account.username);
            mTempUserName = account.username;
            mSecret = EncryptUtil.encryptCredits(account.username.toLowerCase(), "wellatro");

            mApiRequest.addPara("username", mTempUserName);
            mApiRequest.addPara("password", mTempCredits);
            mApiRequest.addPara("secret", mSecret);

            mApiRequest.addPara("tok", EncryptUtil.loginSign(mSecret));
        }
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getRefreshCount() {
        return mRefreshCount;
    }

    @Override
    public boolean hasMore() {
        // Reflects only the last parsed page. It is false before any response is parsed, when the
        // result array was missing, or when every item was filtered out.
        return mResultList != null && !mResultList.isEmpty();
    }

    public boolean hasSubscribe() {
        return hasSubscribe;
    }

    public void queryByChannelId(String groupFromId, String channelId, int cstart, int cend, boolean getImageUrls, boolean getCoverImage, boolean preload, boolean isForSearch, String path) {
        // Delegates with no date ranking, an empty cursor doc and a before of 0, so no before or
        // cursor_doc parameters are sent.
        queryByChannelId(groupFromId, channelId, cstart, cend, getImageUrls, getCoverImage, preload, isForSearch, false, "", 0L, path);
    }

    @SuppressWarnings("VisibleForTests")
    public void queryByChannelId(String groupFromId, String channelId, int cstart, int cend, boolean getImageUrls, boolean getCoverImage, boolean preload, boolean isForSearch, boolean isRankedByDate, String before_doc, long before, String path) {
        startPos = cstart;
        if (!TextUtils.isEmpty(channelId)) {
            mApiRequest.addPara("channel_id", channelId);
        }
        if (!TextUtils.isEmpty(groupFromId)) {
            mApiRequest.addPara("group_fromid", groupFromId);
        }
        mChannelId = channelId;

        // channel_fake is always sent; it is an empty string when the channel is not among the
        // user's channels.
        String channelFake = "";
        Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelId);
        if (userChannel != null) {
            channelFake = userChannel.getChannelFake();
        }
        mApiRequest.addPara("channel_fake", channelFake);
        mApiRequest.addPara("cstart", cstart);
        mApiRequest.addPara("cend", cend);
        mApiRequest.addPara("infinite", "true");
        mApiRequest.addPara("refresh", 1);

        mIsForSearch = isForSearch;

        // 切换地点时附带 switch_local 标记
        attachLocationSwitchFlagIfNecessary(mApiRequest, channelId);
        // Both helpers use up one-shot CacheUtil state. If this query runs twice, the second
        // request can carry different parameters from the first.
        addForceDocIdForChannel(mApiRequest, channelId);

        // A POST with zipped content makes the base task take its body from writePostContent;
        // mHasContentToPost marks that a body exists.
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);       // 需要zip
        mHasContentToPost = true;

        String url = "channel/news-list-for-channel";
        // A non-empty path overrides only the request path; mApiName keeps the channel name.
        if (!TextUtils.isEmpty(path)) {
            url = path;
        }
        mApiRequest.setRequestPath(url);
        mApiRequest.setNeedAdVersion(true);
        mApiName = "news-list-for-channel";

        // add ranker for search
        if (mIsForSearch) mApiRequest.addPara("ranker", "search");

        //add before params for kuaixun
        if (!TextUtils.isEmpty(before_doc) && before != 0) {
            mApiRequest.addPara("before", before);
            mApiRequest.addPara("cursor_doc", before_doc);
        }

        // When isForSearch and isRankedByDate are both true, ranker is added twice, search first
        // and then date. Which value wins depends on APIRequest.addPara.
        if(isRankedByDate){
            mApiRequest.addPara("ranker", "date");
        }

        mIsForSearch = isForSearch;
        mApiUrl = "channel/news-list-for-channel";

        addAllQueryField();

        // Only the first page (cstart 0) carries the last read doc id; later pages leave that id
        // cached.
        if (cstart == 0) {
            addLastReadDocId();
        }
    }

    public void queryMetadataByChannelId(String groupFromId, String channelId) {
        // Requests the first page, 0 to 30, on the default path and then adds only_meta. It
        // therefore repeats every side effect of queryByChannelId, including using up the one-shot
        // cache values.
        queryByChannelId(groupFromId, channelId, 0, 30, true, true, false, false, null);
        mApiRequest.addPara("only_meta", true);
    }

    public static void attachLocationSwitchFlagIfNecessary(APIRequest apiRequest, String channelId) {
        // The switch flag is one-shot. It is cleared and switch_local is sent only when the query
        // targets the channel recorded as switched; a query for any other channel leaves the flag
        // pending.
        if (CacheUtil.isLocationSwitched() &&
                TextUtils.equals(channelId, CacheUtil.getLastLocationSwitchedChannel())) {
            CacheUtil.setLocationSwitched(false);
            CacheUtil.setLastLocationSwitchedChannel(null);
            apiRequest.addPara("switch_local", true);
        }
    }

    public static void addForceDocIdForChannel(APIRequest apiRequest, String channelId) {
        if (!TextUtils.isEmpty(CacheUtil.getForceDocId())
                && TextUtils.equals(channelId, CacheUtil.getForceDocIdInChannelId())) {
            apiRequest.addPara("force_docid", CacheUtil.getForceDocId());
        }
        // The forced doc id is cleared on every call, matched or not. A pending id is therefore
        // used up by the next channel query even when that query targets another channel.
        CacheUtil.setForceDocId(null);
        CacheUtil.setForceDocIdInChannelId(null);
    }

    public void addParam(String paramName, String value) {
        // Null or empty strings are dropped, while the int overload below always adds its value.
        if (!TextUtils.isEmpty(value)) {
            mApiRequest.addPara(paramName, value);
        }
    }

    public void addParam(String paramName, int value) {
        mApiRequest.addPara(paramName, value);
    }

    /**
     * Sets no method and no zipped body, so the request keeps APIRequest's defaults, and it always
     * asks for the search ranker.
     */
    public void queryByVerticalId(String groupFromId, String template, String vId, int cstart, int cend, boolean preload) {
        startPos = cstart;
        if (!TextUtils.isEmpty(groupFromId)) {
            mApiRequest.addPara("group_fromid", groupFromId);
        }

        if (!TextUtils.isEmpty(template)) {
            mApiRequest.addPara("template", template);
        }
        mApiRequest.addPara("interest_id", vId);
        mApiRequest.addPara("cstart", cstart);
        mApiRequest.addPara("cend", cend);

        String url = "channel/news-list-for-vertical";
        mApiRequest.setRequestPath(url);
        mApiName = "news-list-for-vertical";

        // A preload sends refresh 0; any other request sends 1.
        mApiRequest.addPara("refresh", preload ? 0 : 1);
        mApiRequest.addPara("ranker", "search");
        mApiUrl = "channel/news-list-for-vertical";
        addAllQueryField();
    }

    public int getmDisableSubscribe() {
        return mDisableSubscribe;
    }

    /**
     * The caller supplies the whole path, which also becomes mApiName. No channel parameters or
     * one-shot cache values are added.
     */
    public void queryGenericNews(String path) {
        mApiRequest.setRequestPath(path);
        mApiName = path;
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);       // 需要zip
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
        addAllQueryField();
    }

    /**
     * Adds 11 fields and rebuilds the fields parameter after each one. A second call on the same
     * instance would hit index 20 on its tenth add, so this runs at most once per task.
     */
    private void addAllQueryField() {
        addQueryField("docid");
        addQueryField("date");
        addQueryField("image");
        addQueryField("image_urls");
        addQueryField("like");
        addQueryField("source");
        addQueryField("title");
        addQueryField("url");
        addQueryField("comment_count");
        addQueryField("up");
        addQueryField("down");
    }

    /**
     * After the first field, the value joins each name with "&fields="; after three adds it is
     * "docid&fields=date&fields=image". It is re-added on every call, so the string from the last
     * call holds the full list.
     */
    private void addQueryField(String field) {
        mQueryFields[mFieldsCount] = field;
        mFieldsCount += 1;
        StringBuilder sb = new StringBuilder();
        sb.append(mQueryFields[0]);
        for (int i = 1; i < mFieldsCount; ++i) {
            sb.append('&');
            sb.append("fields=");
            sb.append(mQueryFields[i]);
        }
        mApiRequest.addPara("fields", sb.toString());
    }

    /**
     * 最后阅读doc
     */
    public final void addLastReadDocId() {
        // The cached id is cleared as soon as it is added, so only one request sends it; an empty
        // id changes nothing.
        String docId = GlobalDataCache.getInstance().mLastReadDocId;
        if (!TextUtils.isEmpty(docId)) {
            GlobalDataCache.getInstance().mLastReadDocId = null;
            mApiRequest.addPara("last_docid", docId);
            return;
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        // A null response leaves every result field as it was, so on a fresh task getResultList
        // stays null.
        if(json==null){
            return;
        }
        jsonObj = json;
        // 解析 register_info
        parseUserInfo(json);

        // parse channel info
        parseChannelInfo(json);

        // Channel info must be parsed before the cards. It sets the share and subscribe flags and
        // the keyword channel fields used on the first card, and it clears the ad image cache for
        // mChannelId before parseListItem starts new ad image downloads.
        parseCardList(json);

        // 解析一些json中额外的字段
        parseDailyInfo(json);

        // 解析扩展字段
        parseExtendInfo(json);
    }

    /**
     * 解析冬奥背景卡片数据
     * @param json newslist数据包
     */
    public final void parseExtendInfo(JSONObject json) {
        // Without extend_info, both the card field and the helper keep whatever they held before.
        JSONObject extend_info = json.optJSONObject("extend_info");
        if (extend_info != null) {
            winterOlympicBackgroundCard = new WinterOlympicBackgroundCard();
            // 广告频道图片
            winterOlympicBackgroundCard.adChannelImage = extend_info.optString("ad_channel_image");
            winterOlympicBackgroundCard.olympicStartTime = extend_info.optLong("opening_time");

            WinterOlympicBackgroundHelper.setCard(winterOlympicBackgroundCard);
        }
    }

    /**
     * 解析 "subscribed_cstart" 和 "recommend_cstart"
     */
    private void parseDailyInfo(JSONObject json) {
        // optInt gives 0 when a key is missing or cannot be read as a number.
        setSubscribedCStart(json.optInt("subscribed_cstart"));
        setRecommendCStart(json.optInt("recommend_cstart"));
    }

    private void parseUserInfo(JSONObject json) {

        // Register info is handled only when GlobalConfig.getAllowGxbPermission() or the
        // DeepLinkPull flag is true.
        if (!GlobalConfig.getInstance().getAllowGxbPermission() && !DeepLinkPull.getInstance().getDeepLinkPull()) {
            return;
        }

        JSONObject register_info_js = json.optJSONObject("register_info");
        if (register_info_js != null) {
            ApiServiceManager.get(AccountApiService.class)
                    .parseAndHandleRegisterInfoInHipuAccountUtil(register_info_js, mTempUserName);
        }
    }

    public final void parseChannelInfo(JSONObject json) {
        // Each count falls back to 0 when its key is missing.
        forceScrollPosition = JsonUtil.readIntFromJson(json, "force_scroll_position", 0);
        mBookCount = JsonUtil.readStringFromJson(json, "bookcount");
        mTotalCount = JsonUtil.readIntFromJson(json, "total_count", 0);
        mRefreshCount = JsonUtil.readIntFromJson(json, "fresh_count", 0);

        mDisableSubscribe = JsonUtil.readIntFromJson(json, "disable_op", 0);
        hasSubscribe = JsonUtil.readBooleanFromJson(json, "has_subscribed", false);
        keywordChannelShareFlag = Channel.canShare(mDisableSubscribe);
        keywordChannelSubscribeFlag =Channel.canSubscribe(mDisableSubscribe);
        // channel_name is read only when present. A missing key keeps the earlier name, and the
        // rename step below is skipped if no name was ever set.
        if (json.has("channel_name")) {
            keywordChannelName = JsonUtil.readStringFromJson(json, "channel_name");
        }
        keywordChannelFromId = JsonUtil.readStringFromJson(json, "fromId");
        keywordChannelType = JsonUtil.readStringFromJson(json, "channel_type");
        keywordChannelImage = JsonUtil.readStringFromJson(json, "channel_image");
        channelSearchHint = JsonUtil.readStringFromJson(json, "search_hint");

        wemediaHeaderBgImage = JsonUtil.readStringFromJson(json, "bg_image");
        wemediaHeaderBgColor = JsonUtil.readStringFromJson(json, "bg_color");
        mChannelRefreshType = JsonUtil.readIntFromJson(json, "channel_refresh_type", 0);
        offset = json.optInt("offset", -1);

        // A colour without a leading hash gets one; for example, "ff6600" becomes "#ff6600".
        if (!TextUtils.isEmpty(wemediaHeaderBgColor) && !wemediaHeaderBgColor.startsWith("#")) {
            wemediaHeaderBgColor = "#" + wemediaHeaderBgColor;
        }

        JSONObject theme_owner_info = json.optJSONObject("theme_owner_info");
        if (theme_owner_info != null) {
            mThemeOwerInfo = new FetchNewsListResponse.ThemeOwnerInfo();
            mThemeOwerInfo
                    .setUserId(theme_owner_info.optString("userid"))
                    .setNickname(theme_owner_info.optString("nickname"))
                    .setProfileUrl(theme_owner_info.optString("profile"))
                    .setUtk(theme_owner_info.optString("utk"));
        }

        JSONObject theme_info = json.optJSONObject("theme_info");
        if (theme_info != null) {
            mChannelThemeInfo = new FetchNewsListResponse.ChannelThemeInfo.Builder()
                    .targetNameImg(theme_info.optString("themeImage"))
                    .readCount(theme_info.optInt("pv"))
                    .headerBgImage(theme_info.optString("card_bg"))
                    .headerCoverImage(theme_info.optString("card_cover"))
                    .headerTitle(theme_info.optString("channelName"))
                    .headerSummary(theme_info.optString("description"))
                    .docCount(theme_info.optInt("theme_doc_count"))
                    .isRealTime(theme_info.optBoolean("isRealtime"))
                    .ugc(theme_info.optBoolean("ugc"))
                    .description(theme_info.optString("description"))
                    .build();
        }
        // A name that differs from the server's is written onto the in-memory user channel. Only
        // the rename of a local-type channel asks for a refresh through mNeedRefresh.
        if (mChannelId != null && keywordChannelName != null) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(mChannelId);
            if (channel != null && !TextUtils.equals(channel.name, keywordChannelName)) {
                channel.name = keywordChannelName;
                if ("local".equalsIgnoreCase(channel.type)) {
                    mNeedRefresh = true; // 地区频道改名后需要刷新
                }
            }
        }

        // the new channel switch location stuff.
        JSONObject switch_location_info = json.optJSONObject("switch_location");
        // When switch_location is absent, optJSONObject returns null and that null is passed to
        // JsonUtil.
        location = JsonUtil.readStringFromJson(switch_location_info, "location");
        fromId = JsonUtil.readStringFromJson(switch_location_info, "fromid");

        JSONObject albumInfo = json.optJSONObject("album");
        if (albumInfo != null) {
            mAlbumEntity = new FetchNewsListResponse.AlbumEntity.Builder()
                    .setName(albumInfo.optString("name"))
                    .setDescription(albumInfo.optString("description"))
                    .build();
        }

        // Runs for every parsed response, before parseListItem downloads new ad images for the
        // same channel.
        AdImageDownloadUtil.clearAdImageCache(AdImageDownloadUtil.AdImageType.NewsListAdImage, mChannelId);

        JSONObject switchRealEstate_info = json.optJSONObject("switch_realestate");
        switchRealEstateName = JsonUtil.readStringFromJson(switchRealEstate_info, "name");
        switchRealEstateFromId = JsonUtil.readStringFromJson(switchRealEstate_info, "fromId");

    }

    public final void parseCardList(JSONObject json) {

        // A true flag posts a NewsRedPointEvent on the default EventBus; a false flag posts
        // nothing.
        hasNewDoc = JsonUtil.readBooleanFromJson(json, "has_new_doc", false);
            if (hasNewDoc) {
                EventBus.getDefault().post(new NewsRedPointEvent());
            }

        //解析上拉刷新，下拉刷新， 推荐刷新的状态
        String refresh_status = JsonUtil.readStringFromJson(json, "refresh_status");
        // A missing result array reaches parseListItem as null, which produces an empty list.
        parseListItem(json.optJSONArray("result"), refresh_status);
    }

    /**
     * Each item goes through CardHelper.parseCard and is dropped if it is null, hidden by the
     * search-card rule, or a ComplexListCard that cannot show. Surviving cards get refresh_status.
     * Ad cards are recorded and handed to ThirdAdUtil, their only route into the list here; other
     * cards are added when GlobalDataCache allows them.
     */
    public void parseListItem(JSONArray newsObjList, String refresh_status) {

        if (newsObjList != null) {
            // A new list replaces any earlier result each time a result array is parsed; 50 is
            // only its starting capacity.
            mResultList = new ArrayList<>(50);
            for (int i = 0, size = newsObjList.length(); i < size; ++i) {
                JSONObject newsItem = newsObjList.optJSONObject(i);
                if (newsItem == null) {
                    continue;
                }
                Card item = CardHelper.parseCard(newsItem);

                // The ad parse report runs before any filtering. It passes a null card when the
                // parsed item is not an AdvertisementCard, and the success flag is item != null.
                if (CardParseHelper.checkIsAdCard(newsItem)) {
                    boolean isAdCard = item instanceof AdvertisementCard;
                    AdvertisementCard card = isAdCard ? (AdvertisementCard) item : null;
                    AdvertisementUtil.reportParseResult(card, item != null);
                }

                if (item != null) {
                    Log.d("FeedAdCheck", "parseListItem: item:" + item.title + "item:");
                    // 满足条件时隐藏搜索导航卡和搜索频道列表卡
                    if ((ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).isNewUiTestNov3() || ReportVersionUtil.needHideSubscribeButton()) && ("search_navigation".equalsIgnoreCase(item.cType) || "searchchannellist".equalsIgnoreCase(item.cType))){
                        continue;
                    }
                    if (item instanceof ComplexListCard) {
                        if (!((ComplexListCard) item).canShowCard()) {
                            item = null;
                        }
                    }
                }
                if (item == null) {
                    continue;
                }
                item.refreshStatus = refresh_status;

                if (item instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) item;
                    LogUtils.d("FeedAdCheck",
                            "NewsListApi: 发现广告卡片 productId=" + adCard.productId
                                    + " template=" + adCard.getTemplate()
                                    + " rankPrice=" + adCard.rankPrice);
                    // The ad card is recorded in the exposure database and then handed, with the
                    // list, to ThirdAdUtil; this method never adds it to mResultList directly.
                    AdExposeDbUtil.insertAdExpose(adCard);
                    addToutiaoCardYesOrNo(mResultList, adCard);
                    // add bg image to downloadServer
                    if (adCard.getTemplate() == 37) {
                        AdImageDownloadUtil.downloadAdBackgroundImage(adCard, mChannelId);
                    }
                    AdImageDownloadUtil.downloadHybridAdImage(adCard);
                } else {
                    LogUtils.d("FeedAdCheck",
                            "NewsListApi: 非广告卡片 cType=" + item.cType
                                    + " class=" + item.getClass().getSimpleName());
                    // A non-ad card is added only when GlobalDataCache.cardCanShow accepts it.
                    if(GlobalDataCache.getInstance().cardCanShow(item)){
                        mResultList.add(item);
                    }
                }
            }

            // 对特殊逻辑的地方做过滤
            if (mResultList != null && !mResultList.isEmpty()) {
                Card firstCard = mResultList.get(0);
                // A leading ChannelSubscribeCard takes the channel's share and subscribe flags,
                // copied inverted onto its channel. It is removed when both flags are false.
                if (firstCard instanceof ChannelSubscribeCard) {
                    ChannelSubscribeCard card = (ChannelSubscribeCard) firstCard;
                    boolean finalShareFlag = keywordChannelShareFlag;
                    card.channelShareFlag = finalShareFlag;
                    boolean finalSubscribeFlag = keywordChannelSubscribeFlag;
                    card.channelSubscribeFlag = finalSubscribeFlag;
                    card.channel.unshareFlag = !finalShareFlag;
                    card.channel.unSubscribable = !finalSubscribeFlag;

                    // 既不能分享也不能订阅时隐藏 ChannelSubscribeCard
                    if (!finalShareFlag && !finalSubscribeFlag){
                        mResultList.remove(0);
                    }
                } else if (firstCard instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) firstCard;
                    // A leading ad with template 9 at position 0 is replaced by a generated
                    // search-navigation card that carries the ad.
                    if (adCard.getTemplate() == 9 && adCard.getPosition() == 0) {
                        generateAdChannelSubscribeCard(adCard);
                    }
                }
            }
        } else {
            // With no result array the list is empty, so hasMore returns false.
            mResultList = new ArrayList<>();
        }
        // Runs in both branches after all filtering, so the search id comes from the cards
        // actually kept.
        updatePageSearchId();
    }

    /**
     * 添加头条卡片
     */
    public final void addToutiaoCardYesOrNo (List<Card> newsList, AdvertisementCard adCard) {
        ThirdAdUtil.addToutiaoCardYesOrNo(newsList, adCard, 1);
    }

    /*
     * 更新页面的pageId
     */
    public final void updatePageSearchId() {
        // Only the first card with a non-empty impId updates the page search id, and only while
        // SearchActionTraceUtil still reports that an update is needed; the break skips the rest.
        for (Card card : mResultList) {
            if (SearchActionTraceUtil.getInstance().needUpdatePageSearchId() && card != null && !TextUtils.isEmpty(card.impId)) {
                SearchActionTraceUtil.getInstance().updatePageSearchId(card.impId);
                break;
            }
        }
    }

    /*
     * 用广告卡生成搜索导航卡并替换列表首张卡片
     */
    public final void generateAdChannelSubscribeCard(AdvertisementCard adCard) {
        // The new card copies the keyword channel fields and flags parsed from this response and
        // keeps the ad in adCard. It replaces index 0, which the caller has already checked holds
        // that ad in a non-empty list.
        ChannelSubscribeCard card = new ChannelSubscribeCard();
        card.cType = "search_navigation";
        card.id = "search_navigation";
        card.adCard = adCard;
        card.channelFromId = keywordChannelFromId;
        card.channelName = keywordChannelName;
        card.channelImage = keywordChannelImage;
        card.channelType = keywordChannelType;
        card.type = 63;
        boolean finalShareFlag = keywordChannelShareFlag;
        card.channelShareFlag = finalShareFlag;
        boolean finalSubscribeFlag = keywordChannelSubscribeFlag;
        card.channelSubscribeFlag = finalSubscribeFlag;
        card.channel.unshareFlag = !finalShareFlag;
        card.channel.unSubscribable = !finalSubscribeFlag;
        mResultList.remove(0);
        mResultList.add(0, card);
    }

    /**
     * The hook is held weakly, so one that is no longer referenced elsewhere is skipped without
     * notice in postProcessBeforeUIThread.
     */
    public WeakReference<PostProcessHook> mPostProcessHook;

    @Override
    public void postProcessBeforeUIThread() {
        // A missing result is replaced with an APIResult whose code is -9999, so the hook never
        // sees a null mApiResult.
        if (mApiResult == null) {
            // make up an APIResult when none was returned
            mApiResult = new APIResult(-9999, null, null, 0);
        }
        WeakReference<NewsListApi.PostProcessHook> hookRef = mPostProcessHook;
        if (hookRef != null) {
            NewsListApi.PostProcessHook hook = hookRef.get();
            if (hook != null) {
                hook.postProcess(this);
            }
        }
    }

    @Override
    @SuppressWarnings("VisibleForTests")
    public int writePostContent(OutputStream to) {
        // With no refresh parameters, no preset channel id and Tencent init disabled, the plain
        // client-info JSON is sent. Otherwise these extra values are wrapped in a ClientInfoParam.
        String refreshParameters = CacheUtil.getRefreshParameters();
        String userRiseCS = GlobalConfig.getInstance().getChannelPresetId();
        String feedid = AdExperimentConfig.getInstance().getTencentFeedId();
        TencentAdManager.Companion companion = TencentAdManager.Companion;
        boolean isEnabledInit = companion.getTencentAdManager().enableInit();
        String content = "";
        // 是否需要替换发刷新的字段
        if (TextUtils.isEmpty(refreshParameters) && TextUtils.isEmpty(userRiseCS) && !isEnabledInit) {
            content = CommonBusinessModule.getInstance().getClientInfoJsonString();
        } else {
            Channel userChannel = null;
            // The channel is looked up from the channel_id parameter, so a request that never set
            // channel_id cannot match the channel check below.
            if (mApiRequest != null && !TextUtils.isEmpty(mApiRequest.getPara("channel_id"))) {
                userChannel = GroupDataManager.getInstance().getUserChannel(mApiRequest.getPara("channel_id"));
            }
            // 小视频的feedid
            boolean isMicrovideoChannel = userChannel != null && TextUtils.equals("v33616", userChannel.fromId);
            boolean isvideo_spark = "g245".equalsIgnoreCase(GroupDataManager.getInstance().getCurrentGroup().fromId);
            boolean isvideoChannel = "g249".equalsIgnoreCase(GroupDataManager.getInstance().getCurrentGroup().fromId);
            boolean isLocalChannel = "g248".equalsIgnoreCase(GroupDataManager.getInstance().getCurrentGroup().fromId);
            if(isMicrovideoChannel || isvideo_spark || isvideoChannel || isLocalChannel){
                feedid = AdExperimentConfig.getInstance().getTencentMicrovideoPostId();
            }
            JSONObject tencentAdInfo = null;
            if (isEnabledInit) {
                try {
                    tencentAdInfo = new JSONObject();
                    tencentAdInfo.put("txSlotId", feedid);
                    tencentAdInfo.put("buyerId", companion.getTencentAdManager().getBuyerId());
                    // buyerId and sdkInfo are fetched a second time under the keys buyerId2 and
                    // sdkInfo2. A JSONException drops the whole Tencent block and leaves it null.
                    tencentAdInfo.put("sdkInfo", companion.getTencentAdManager().getSDKInfo(feedid));

                    tencentAdInfo.put("buyerId2", companion.getTencentAdManager().getBuyerId());
                    tencentAdInfo.put("sdkInfo2", companion.getTencentAdManager().getSDKInfo(feedid));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tencentAdInfo = null;
                }
            }
            ClientInfoParam param = new ClientInfoParam()
                    .setRefreshParam(refreshParameters)
                    .setUserRiseCS(userRiseCS)
                    .setTencentAdInfos(tencentAdInfo);
            content = CommonBusinessModule.getInstance().getClientInfoJsonString(param);
            // Refresh parameters are cleared once written, so only one request carries them.
            CacheUtil.setRefreshParameters(null);
        }

        // Encodes the client-info string in the platform default charset, has postZippedContent
        // zip and write it, and returns that call's result.
        return postZippedContent(to, content.getBytes());
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public JSONObject getJsonObj() {
        return jsonObj;
    }

    @Override
    public BaseAPITask getBaseApiTask() {
        return this;
    }

    /**
     * Receives the task itself after parsing, just before delivery on the UI thread; a caller
     * registers it through mPostProcessHook.
     */
    public interface PostProcessHook {
        void postProcess(NewsListApi newsListApi);
    }
}
