/*
 * Builds, sends and parses one news-list request for a channel, a vertical feed or an arbitrary
 * API path. A caller picks one load method to fill the request parameters. Then dispatch adds
 * search-tracking ids and writeRequestBody gzips a client-info body. parseResponse fills the
 * channel metadata fields and the cards list in a fixed order, and onPostRun notifies a weakly
 * held listener. Some values kept in AudioPlaybackState and DataCacheManager are cleared once a
 * request has used them, and results are exposed through getters and the ListItemProvider methods.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.ad.thirdad.tencentsdk.config.TencentAdManager;
import com.wellatro.news.util.JsonUtil;

public class NewsListRequest extends ApiRequestTask implements NewsApi2.TaskWithData, ListItemProvider<Card> {

    /**
     * Built in parseChannelInfo only when the response has a theme_owner_info or theme_info
     * object; otherwise they keep their earlier values.
     */
    public FetchNewsListResponse.ThemeOwnerInfo themeOwnerInfo;
    public FetchNewsListResponse.ChannelThemeInfo channelThemeInfo;
    /**
     * Temporary-account credentials, set by the constructor only when the account feature is
     * absent and otherwise left null; username is also handed to the account manager in
     * parseRegisterInfo.
     */
    public String username;
    public String password;
    public String secret;

    public interface OnLoadedListener {
        void onLoaded(NewsListRequest req);
    }

    /**
     * Adds switch_local only when the playback state is marked completed and its subtitle equals
     * this channel id; both values are reset first, so the flag goes out with just one request.
     */
    public static void applySwitchLocal(RequestBuilder request, String channelId) {
        if (AudioPlaybackState.isCompleted() && TextUtils.equals(channelId, AudioPlaybackState.getSubtitle())) {
            AudioPlaybackState.setCompleted(false);
            AudioPlaybackState.setSubtitle(null);
            request.putBoolean("switch_local", true);
        }
    }

    /**
     * Adds force_docid when an album id is present and the stored artist equals this channel id.
     * Both values are cleared on every call, matched or not, so a pending album id is dropped by
     * the next channel request for any channel.
     */
    public static void applyForceDocId(RequestBuilder request, String channelId) {
        if (!TextUtils.isEmpty(AudioPlaybackState.getAlbumId()) && TextUtils.equals(channelId, AudioPlaybackState.getArtist())) {
            request.put("force_docid", AudioPlaybackState.getAlbumId());
        }
        AudioPlaybackState.setAlbumId(null);
        AudioPlaybackState.setArtist(null);
    }

    /**
     * Fixed room for 20 field names; fieldCount counts the slots in use, and each addDefaultFields
     * call fills 11 of them.
     */
    public final String[] fieldsArray = new String[20];
    /**
     * Held weakly, so a pending request does not keep the listener alive; if it has been
     * collected, onPostRun notifies no one.
     */
    public WeakReference<OnLoadedListener> listenerRef;
    public String channelId;
    public JSONObject responseJson;
    /**
     * Null until parseResponse runs with a non-null response; parseCards makes it an empty list
     * when there is no result array.
     */
    public List<Card> cards;
    public int fieldCount;
    /**
     * First index of the requested page; loadChannelFeed calls addLastDocId only when it is 0.
     */
    public int cstart;
    public String switchLocation;
    public String switchFromId;
    public String realestateName;
    public String realestateFromId;
    public FetchNewsListResponse.AlbumEntity albumEntity;
    public WinterOlympicBackgroundCard olympicCard;

    /**
     * Stays -1 until parsed, and is also -1 when the response has no offset key.
     */
    public int offset = -1;
    public int forceScrollPosition;
    public int totalCount;
    public int freshCount;
    public String channelFromId;
    public String channelType;
    public String channelImage;
    public String channelName;
    public String searchHint;
    public String bgImage;
    public String bgColor;
    public String bookCount;
    public boolean isSearch;
    public int disableOp;
    public boolean hasSubscribed;
    public boolean canShare;
    public boolean canSubscribe;

    public int channelRefreshType;
    public String apiPath;

    /**
     * Set from has_new_doc; when true, parseListStatus also posts a UgcEvent.
     */
    public boolean hasNewDoc;

    /**
     * Set when the response renames a channel of type local; nothing in this class resets it to
     * false.
     */
    public boolean localChannelChanged;

    public NewsListRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder(null);

        // Without the account feature, a temporary account is created, and its username, two
        // values derived from it and a hash of the secret are sent with the request.
        if (!DataCacheManager.getInstance().hasAccountFeature()) {
            HipuAccount account = AccountUtil.createTempAccount();
            username = account.username;
            password = ExtraKeyParser.encode(username.toLowerCase(), account.username);
            secret = ExtraKeyParser.encode(account.username.toLowerCase(), "PLACEHOLDER_SALT");
            apiRequest.put("username", username);
            apiRequest.put("password", password);
            apiRequest.put("secret", secret);
            apiRequest.put("tok", ExtraKeyParser.hash(secret));
        }
    }

    public FetchNewsListResponse.ChannelThemeInfo getThemeInfo() {
        return channelThemeInfo;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getForceScrollPosition() {
        return forceScrollPosition;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getBgImage() {
        return bgImage;
    }

    public FetchNewsListResponse.AlbumEntity getAlbum() {
        return albumEntity;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void loadChannel(String groupFromId, String channelId, int cstart, int cend, boolean ignore,
                            boolean refresh, boolean addLocalLabel, boolean bySearch, String apiPath) {
        // Delegates with bySource false, an empty docid and firstDate 0, so neither the cursor
        // parameters nor the date ranker are added.
        loadChannelFeed(groupFromId, channelId, cstart, cend,
                ignore, refresh, addLocalLabel, bySearch, false, "", 0, apiPath);
    }

    public void loadChannelFeed(String groupFromId, String channelId, int cstart, int cend, boolean ignore,
                                boolean refresh, boolean addLocalLabel, boolean bySearch, boolean bySource, String docid, long firstDate, String apiPath) {

        this.cstart = cstart;
        if (!TextUtils.isEmpty(channelId)) {
            apiRequest.put("channel_id", channelId);
        }
        if (!TextUtils.isEmpty(groupFromId)) {
            apiRequest.put("group_fromid", groupFromId);
        }

        this.channelId = channelId;
        // An unknown channel id gives a null channel, in which case channel_fake is sent as an
        // empty string.
        Channel channel = ChannelManager.getInstance().getChannelById(channelId);
        String fake = channel != null ? channel.getChannelFake() : "";
        apiRequest.put("channel_fake", fake);

        apiRequest.putInt("cstart", cstart);
        apiRequest.putInt("cend", cend);
        apiRequest.put("infinite", "true");
        apiRequest.putInt("refresh", 1);

        isSearch = bySearch;
        // Both helpers read and clear shared playback state, so the parameters they add depend on
        // what earlier requests left there.
        applySwitchLocal(apiRequest, channelId);
        applyForceDocId(apiRequest, channelId);

        apiRequest.setMethod("POST");
        apiRequest.setSecure(true);
        silent = true;
        // A null or empty apiPath falls back to the default channel list path.
        String apiStr = TextUtils.isEmpty(apiPath) ? "channel/news-list-for-channel" : apiPath;
        apiRequest.setApiPath(apiStr);
        apiRequest.setSigned(true);
        apiName = "news-list-for-channel";

        if (bySearch) {
            apiRequest.put("ranker", "search");
        }

        // The cursor is sent only when both a docid and a non-zero firstDate are given.
        if (!TextUtils.isEmpty(docid) && firstDate != 0) {
            apiRequest.putLong("before", firstDate);
            apiRequest.put("cursor_doc", docid);
        }
        // Put after the search ranker, so when bySearch and bySource are both true the last ranker
        // put is date.
        if (bySource) {
            apiRequest.put("ranker", "date");
        }

        this.isSearch = bySearch;

        // The field records the default path even when a custom apiPath was used for the request.
        this.apiPath = "channel/news-list-for-channel";

        addDefaultFields();

        // Only the first page carries the cached last doc id.
        if (cstart == 0) {
            addLastDocId();
        }

    }

    public void loadVerticalFeed(String groupFromId, String template, String interestId, int cstart, int cend, boolean refresh) {
        this.cstart = cstart;

        if (!TextUtils.isEmpty(groupFromId)) {
            apiRequest.put("group_fromid", groupFromId);
        }

        if (!TextUtils.isEmpty(template)) {
            apiRequest.put("template", template);
        }

        // Put without an empty check, unlike groupFromId and template; the ranker is always search
        // for this feed.
        apiRequest.put("interest_id", interestId);

        apiRequest.putInt("cstart", cstart);
        apiRequest.putInt("cend", cend);

        apiRequest.setApiPath("channel/news-list-for-vertical");
        apiName = "news-list-for-vertical";
        // The mapping is inverted: refresh true sends 0 and false sends 1.
        apiRequest.putInt("refresh", refresh ? 0 : 1);
        apiRequest.put("ranker", "search");

        apiPath = "channel/news-list-for-vertical";

        addDefaultFields();
    }

    public void loadUrl(String url) {
        // The url serves as both the request path and apiName, with the same POST, secure and
        // signed settings as the channel feed.
        apiRequest.setApiPath(url);
        apiName = url;

        apiRequest.setMethod("POST");
        apiRequest.setSecure(true);
        apiRequest.setSigned(true);
        silent = true;

        addDefaultFields();
    }

    public void loadMetaOnly(String groupFromId, String channelId) {
        // Requests the first 30 items with only_meta set; because cstart is 0, any cached last doc
        // id is attached too.
        loadChannel(groupFromId, channelId, 0, 30, true, true, false, false, null);
        apiRequest.putBoolean("only_meta", true);
    }

    public int subscribedCstart = 0;
    public int recommendCstart = 0;

    public void setRecommendCstart(int recommendCstart) {
        this.recommendCstart = recommendCstart;
    }

    public void setSubscribedCstart(int subscribedCstart) {
        this.subscribedCstart = subscribedCstart;
    }

    @Override
    public void parseResponse(JSONObject json) {
        // A null response leaves every result field untouched, so hasCards stays false on a fresh
        // request.
        if (json == null) {
            return;
        }

        this.responseJson = json;
        parseRegisterInfo(json);
        // parseChannelInfo must run before parseListStatus, because parseCards uses canShare,
        // canSubscribe and the channel fields it sets.
        parseChannelInfo(json);
        parseListStatus(json);
        parseCstarts(json);
        parseOlympicCard(json);
    }

    public final void parseRegisterInfo(JSONObject json) {
        // Proceeds when either the permission preference or the register-info switch is on; a
        // present register_info object is then handed to the account manager with this request's
        // username.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission() && !RegisterInfoSwitch.getInstance().isEnabled()) {
            return;
        }

        JSONObject userInfo = json.optJSONObject("register_info");
        if (userInfo != null) {
            AccountManager am = ServiceLocator.get(AccountManager.class);
            am.handleUserInfo(userInfo, username);
        }
    }

    public final void parseChannelInfo(JSONObject json) {
        // Numeric fields default to 0 and has_subscribed to false when their keys are missing.
        forceScrollPosition = JsonUtil.readIntFromJson(json, "force_scroll_position", 0);

        bookCount = JsonUtil.readStringFromJson(json, "bookcount");
        totalCount = JsonUtil.readIntFromJson(json, "total_count", 0);
        freshCount = JsonUtil.readIntFromJson(json, "fresh_count", 0);
        disableOp = JsonUtil.readIntFromJson(json, "disable_op", 0);
        hasSubscribed = JsonUtil.readBooleanFromJson(json, "has_subscribed", false);

        canShare = Channel.canShare(disableOp);
        canSubscribe = Channel.canSubscribe(disableOp);

        // channel_name is read only when the key exists, so a name from an earlier parse is
        // otherwise kept.
        if (json.has("channel_name")) {
            channelName = JsonUtil.readStringFromJson(json, "channel_name");
        }

        channelFromId = JsonUtil.readStringFromJson(json, "fromId");
        channelType = JsonUtil.readStringFromJson(json, "channel_type");
        channelImage = JsonUtil.readStringFromJson(json, "channel_image");
        searchHint = JsonUtil.readStringFromJson(json, "search_hint");
        bgImage = JsonUtil.readStringFromJson(json, "bg_image");
        bgColor = JsonUtil.readStringFromJson(json, "bg_color");
        channelRefreshType = JsonUtil.readIntFromJson(json, "channel_refresh_type", 0);
        offset = json.optInt("offset", -1);


        // Adds a missing leading hash, so ff3300 becomes #ff3300; an empty or null color is left
        // as it is.
        if (!TextUtils.isEmpty(bgColor) && !bgColor.startsWith("#")) {
            bgColor = "#" + bgColor;
        }
        JSONObject themeObject = json.optJSONObject("theme_owner_info");
        if (themeObject != null) {
            themeOwnerInfo = new FetchNewsListResponse.ThemeOwnerInfo();
            themeOwnerInfo.setUserId(themeObject.optString("userid"))
                    .setNickname(themeObject.optString("nickname"))
                    .setProfileUrl(themeObject.optString("profile"))
                    .setUtk(themeObject.optString("utk"));
        }

        JSONObject themeInfoObject = json.optJSONObject("theme_info");
        if (themeInfoObject != null) {
            channelThemeInfo = new FetchNewsListResponse.ChannelThemeInfo.Builder()
                    .themeImage(themeInfoObject.optString("themeImage"))
                    .pv(themeInfoObject.optInt("pv"))
                    .cardBg(themeInfoObject.optString("card_bg"))
                    .cardCover(themeInfoObject.optString("card_cover"))
                    .channelName(themeInfoObject.optString("channelName"))
                    .description(themeInfoObject.optString("description"))
                    .themeDocCount(themeInfoObject.optInt("theme_doc_count"))
                    .realtime(themeInfoObject.optBoolean("isRealtime"))
                    .ugc(themeInfoObject.optBoolean("ugc"))
                    .summary(themeInfoObject.optString("description"))
                    .build();

        }

        // 频道名称发生变化时,更新为最新名称.
        if (channelId != null && channelName != null) {
            Channel channel = ChannelManager.getInstance().getChannelById(channelId);
            // The Channel object returned by ChannelManager is renamed in place, and only a
            // local-type channel also sets localChannelChanged.
            if (channel != null && !TextUtils.equals(channel.name, channelName)) {
                channel.name = channelName;
                if ("local".equalsIgnoreCase(channel.type)) {
                    localChannelChanged = true;
                }
            }
        }

        JSONObject switchObject = json.optJSONObject("switch_location");
        switchLocation = JsonUtil.readStringFromJson(switchObject, "location");
        switchFromId = JsonUtil.readStringFromJson(switchObject, "fromid");
        JSONObject albumObject = json.optJSONObject("album");
        if (albumObject != null) {
            albumEntity = new FetchNewsListResponse.AlbumEntity.Builder()
                    .name(albumObject.optString("name"))
                    .description(albumObject.optString("description"))
                    .build();
        }

        // News-list ad images for this channel are preloaded for every parsed response.
        AdImageDownloadUtil.preloadAdImages(AdImageDownloadUtil.AdImageType.NewsListAdImage, channelId);

        JSONObject switchObjectRealestate = json.optJSONObject("switch_realestate");
        realestateName = JsonUtil.readStringFromJson(switchObjectRealestate, "name");
        realestateFromId = JsonUtil.readStringFromJson(switchObjectRealestate, "fromId");

    }

    public final void parseListStatus(JSONObject json) {
        hasNewDoc = JsonUtil.readBooleanFromJson(json, "has_new_doc", false);
        // has_new_doc defaults to false, so a missing key posts no event.
        if (hasNewDoc) {
            EventBus.getDefault().post(new UgcEvent());
        }

        String refreshStatus = JsonUtil.readStringFromJson(json, "refresh_status");
        // A missing result array is passed on as null, which parseCards turns into an empty list.
        JSONArray resultArray = json.optJSONArray("result");
        parseCards(resultArray, refreshStatus);
    }

    @Override
    public void dispatch() {
        // Search event id and entry are read at dispatch time, so the values current when sending
        // are the ones used.
        apiRequest.put("eventid", SearchEventTracker.getInstance().getCurEventId());
        apiRequest.put("searchentry", SearchEventTracker.getInstance().getCurSearchEntry());
        super.dispatch();
    }

    public final void parseCstarts(JSONObject json) {
        setSubscribedCstart(json.optInt("subscribed_cstart"));
        setRecommendCstart(json.optInt("recommend_cstart"));
    }

    // 冬奥卡片
    public final void parseOlympicCard(JSONObject json) {
        // Created only when extend_info is present, and also stored in WinterOlympicCardHolder so
        // it is reachable outside this request; a missing opening_time gives 0.
        JSONObject jsonObject = json.optJSONObject("extend_info");

        if (jsonObject != null) {
            olympicCard = new WinterOlympicBackgroundCard();
            olympicCard.adChannelImage = jsonObject.optString("ad_channel_image");
            olympicCard.olympicStartTime = jsonObject.optLong("opening_time");
            WinterOlympicCardHolder.setCard(olympicCard);
        }

    }

    public FetchNewsListResponse.ThemeOwnerInfo getThemeOwner() {
        return themeOwnerInfo;
    }

    /**
     * Each item is parsed and filtered: non-objects and unparsable items are skipped,
     * search-navigation cards are dropped while the experiment is on or search is hidden, and a
     * ComplexListCard that cannot show is dropped. Ads are recorded for exposure and handed to
     * AdSelector, while other cards are kept only if the data cache does not mark them deleted.
     */
    public void parseCards(JSONArray resultArray, String status) {
        if (resultArray != null) {
            cards = new ArrayList<Card>(50);
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject itemJson = resultArray.optJSONObject(i);
                if (itemJson == null) {
                    continue;
                }
                Card card = CardParser.parse(itemJson);
                // Every ad item is reported, with the second argument telling whether parsing
                // produced a card.
                if (CardJsonMapper.isAd(itemJson)) {
                    AdvertisementCard advertisementCard = card instanceof AdvertisementCard ? (AdvertisementCard) card : null;
                    AdEventReporter.reportAdsParseResult(advertisementCard, card != null);
                }
                if (card != null) {
                    if (ExperimentManager.getInstance().getExperiment(SearchNavigationExperiment.class).isEnabled() || ChannelProvider.isSearchHidden()) {
                        if ("search_navigation".equalsIgnoreCase(card.cType) || "searchchannellist".equalsIgnoreCase(card.cType)) {
                            continue;
                        }
                    }
                       if (card instanceof ComplexListCard) {
                            if (!((ComplexListCard) card).canShowCard()) {
                                card = null;
                            }
                        }
                }

                if (card != null) {
                    card.refreshStatus = status;
                    if (card instanceof AdvertisementCard) {
                        final AdvertisementCard adCard = (AdvertisementCard) card;
                        // Ads skip the deleted-card check and are placed through addAdCard rather
                        // than appended directly.
                        AdExposeManager.insertExpose(adCard);
                        addAdCard(cards, adCard);
                        //下载图片
                        if (adCard.getTemplate() == 37) {
                            // Ads with template 37 also get their template image downloaded for
                            // this channel, besides the regular ad images.
                            AdImageDownloadUtil.downloadTemplateImage(adCard, channelId);
                        }
                        AdImageDownloadUtil.downloadAdImages(adCard);
                    } else {
                        if (DataCacheManager.getInstance().isCardNotDeleted(card)) {
                            cards.add(card);
                        }
                    }
                }
            }

            if (cards != null && !cards.isEmpty()) {
                Card card = cards.get(0);
                if (card instanceof ChannelSubscribeCard) {
                    ChannelSubscribeCard channelCard = (ChannelSubscribeCard) card;
                    // Only the first card is post-processed: a subscribe card takes this
                    // response's share and subscribe permissions onto itself and its channel, and
                    // is removed when both are denied.
                    channelCard.channelShareFlag = canShare;
                    channelCard.channelSubscribeFlag = canSubscribe;

                    channelCard.channel.unshareFlag = !canShare;
                    channelCard.channel.unSubscribable = !canSubscribe;
                    if (!canShare && !canSubscribe) {
                        cards.remove(0);
                    }
                } else if (card instanceof AdvertisementCard
                        && ((AdvertisementCard) card).getTemplate() == 9
                        && ((AdvertisementCard) card).getPosition() == 0) {
                    // A template 9 ad at position 0 that ends up first is replaced by a navigation
                    // card wrapping it.
                    insertNavigationCard((AdvertisementCard) card);
                }
            }

            reportFirstImpression();
        } else {
            cards = new ArrayList<>();
        }
    }

    public final void reportFirstImpression() {
        // When the tracker is marked, the impId of the first card that has one becomes the current
        // search word, and later cards are not looked at.
        for (Card card : cards) {
            if (SearchEventTracker.getInstance().isMarked() && card != null && !TextUtils.isEmpty(card.impId)) {
                SearchEventTracker.getInstance().setCurSearchWord(card.impId);
                return;
            }
        }
    }

    @Override
    public int getChannelRefreshType() {
        return channelRefreshType;
    }

    @Override
    public boolean hasCards() {
        return !(cards == null || cards.isEmpty());
    }

    @Override
    public JSONObject getResponseJson() {
        return responseJson;
    }

    @Override
    public int writeRequestBody(OutputStream os) {
        // With no stored category, no default channel preset id and no ad SDK able to initialise,
        // the plain client info is sent; otherwise the category, the preset id and, when possible,
        // ad parameters are packed into a ResultInfo.
        String title = AudioPlaybackState.getCategory();
        String summary = GlobalPrefs.getInstance().getDefaultChannelPresetId();
        String homeAdPositionId = AppConfig3.getInstance().getTxFeedCode();
        TencentAdManager.Companion tencentAdManager = TencentAdManager.Companion;
        boolean canInitMultiAd = tencentAdManager.getInstance().canInitialize();
        String clientInfo;

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(summary) && !canInitMultiAd) {
            clientInfo = CommonModule.getInstance().getClientInfoString();
        } else {
            // The channel comes from the channel_id already put on the request, so without a prior
            // load method it stays null.
            Channel curChannel = (apiRequest != null && !TextUtils.isEmpty(apiRequest.getString("channel_id"))) ?
                    ChannelManager.getInstance().getChannelById(apiRequest.getString("channel_id")) : null;
            boolean isSportChannel = (null != curChannel) && TextUtils.equals("v33616", curChannel.fromId);
            boolean isTravelChannel =   "g245".equalsIgnoreCase(ChannelManager.getInstance().getDefaultChannel().fromId);
            boolean isHistory =   "g249".equalsIgnoreCase(ChannelManager.getInstance().getDefaultChannel().fromId);
            boolean isLogin =   "g248".equalsIgnoreCase(ChannelManager.getInstance().getDefaultChannel().fromId);
            // The current channel matching the first listed fromId, or the default channel
            // matching any of the other three, switches the slot id to the microvideo one.
            if (isSportChannel||isTravelChannel||isHistory||isLogin) {
                homeAdPositionId = AppConfig3.getInstance().getTxMicrovideoPostId();
            }
            JSONObject exParamsJson;
            //只有在用的时候才去取值
            if (canInitMultiAd) {
                // If building the ad parameters throws JSONException, they are dropped and the
                // body is built without them.
                try {
                    exParamsJson = new JSONObject();
                    exParamsJson.put("txSlotId", homeAdPositionId);
                    exParamsJson.put("buyerId", tencentAdManager.getInstance().getBuyerId2());
                    exParamsJson.put("sdkInfo", tencentAdManager.getInstance().getSdkInfo(homeAdPositionId));
                    exParamsJson.put("buyerId2", tencentAdManager.getInstance().getBuyerId2());
                    exParamsJson.put("sdkInfo2", tencentAdManager.getInstance().getSdkInfo(homeAdPositionId));
                } catch (JSONException e) {
                    e.printStackTrace();
                    exParamsJson = null;
                }
            } else {
                exParamsJson = null;
            }
            ResultInfo resultInfo = new ResultInfo().setTitle(title).setSummary(summary).setExtra(exParamsJson);
            clientInfo = CommonModule.getInstance().buildClientInfoString(resultInfo);
            // The category is cleared only on this branch, once it has been packed into the body.
            AudioPlaybackState.setCategory(null);
        }
        return writeGzip(os, clientInfo.getBytes());
    }

    @Override
    public int getOffset() {
        return offset;
    }

    public final void addDefaultFields() {
        // Adds the same 11 field names on each call.
        addField("docid");
        addField("date");
        addField("image");
        addField("image_urls");
        addField("like");
        addField("source");
        addField("title");
        addField("url");
        addField("comment_count");
        addField("up");
        addField("down");
    }

    @Override
    public int getFreshCount() {
        return freshCount;
    }

    @Override
    public List<Card> getCards() {
        return cards;
    }

    public final void addLastDocId() {
        String lastDocId = DataCacheManager.getInstance().lastDocId;
        if (!TextUtils.isEmpty(lastDocId)) {
            // The cached id is consumed: it is cleared before being put, so only one request sends
            // it.
            DataCacheManager.getInstance().lastDocId = null;
            apiRequest.put("last_docid", lastDocId);
        }
    }

    public void addIntParam(String key, int value) {
        apiRequest.putInt(key, value);
    }

    public void addStringParam(String key, String value) {
        // Null or empty values are skipped, whereas addIntParam always puts its value.
        if (!TextUtils.isEmpty(value)) {
            apiRequest.put(key, value);
        }
    }

    public final void addField(String field) {
        // Rebuilds the whole fields value on each call, joining names with an ampersand and a
        // repeated fields= prefix; after docid and date it reads docid&fields=date. fieldCount
        // must be below 20 before a call.
        fieldsArray[fieldCount] = field;
        fieldCount++;

        StringBuilder sb = new StringBuilder();
        sb.append(fieldsArray[0]);
        for (int i = 1; i < fieldCount; ++i) {
            sb.append('&').append("fields=").append(fieldsArray[i]);
        }
        apiRequest.put("fields", sb.toString());
    }

    public final void addAdCard(List<Card> cards, AdvertisementCard card) {
        int pos = 1;
        // Every ad is handed to AdSelector with position 1.
        AdSelector.selectAd(cards, card, pos);
    }

    public final void insertNavigationCard(AdvertisementCard card) {
        // Wraps the leading ad in a search_navigation subscribe card carrying this response's
        // channel fields and permissions, then swaps it in at index 0; cards must be non-empty
        // with that ad first.
        ChannelSubscribeCard subscribeCard = new ChannelSubscribeCard();
        subscribeCard.cType = "search_navigation";
        subscribeCard.id = subscribeCard.cType;
        subscribeCard.adCard = card;
        subscribeCard.channelFromId = channelFromId;
        subscribeCard.channelName = channelName;
        subscribeCard.channelImage = channelImage;
        subscribeCard.channelType = channelType;
        subscribeCard.type = 63;
        subscribeCard.channelShareFlag = canShare;
        subscribeCard.channelSubscribeFlag = canSubscribe;
        subscribeCard.channel.unshareFlag = !canShare;
        subscribeCard.channel.unSubscribable = !canSubscribe;
        cards.remove(0);
        cards.add(0, subscribeCard);
    }

    public String getSwitchLocation() {
        return switchLocation;
    }

    public String getSwitchFromId() {
        return switchFromId;
    }

    public int getRecommendCstart() {
        return recommendCstart;
    }

    public int getSubscribedCstart() {
        return subscribedCstart;
    }

    public String getRealestateName() {
        return realestateName;
    }

    public String getRealestateFromId() {
        return realestateFromId;
    }

    @Override
    public void onPostRun() {
        // A missing result is replaced by an ApiResponse built with -9999, so the listener never
        // sees a null result2.
        if (result2 == null) {
            result2 = new ApiResponse(-9999, null, null, 0);
        }

        if (listenerRef != null) {
            OnLoadedListener listener = listenerRef.get();
            if (listener != null) {
                listener.onLoaded(this);
            }
        }
    }

    public int getDisableOp() {
        return disableOp;
    }

    public boolean isSubscribed() {
        return hasSubscribed;
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }
}
