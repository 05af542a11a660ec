/*
 * Turns a channel news-list JSON object into a FetchNewsListResponse kept in the public response
 * field. parseFromJson makes a fresh response, fills the channel metadata, then the card list,
 * and, when tag_channel is non-empty, the quick-news tags, whose QuickNewsTagCard is inserted at
 * index 0 of the list parseCardList built, so that call order is required. In that case each card
 * is then given the current tag, which may be null. Along the way it updates shared singletons:
 * the user channel's name, the current quick-news tag, the page search id, ad expose records and
 * ad image caches.
 */
package com.wellatro.news.api.newslist;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.newslist.data.QuickNewsTagCard;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelNewsListJsonParser {
    /**
     * Replaced on each parseFromJson call; the other public methods read and write it, so calling
     * them directly before parseFromJson fails with a NullPointerException.
     */
    public FetchNewsListResponse response;

    public FetchNewsListResponse parseFromJson(JSONObject jsonObj) {

        response = new FetchNewsListResponse();

        parseChannelInfo(jsonObj);
        parseCardList(jsonObj);
        // optString returns an empty string for a missing key, so the tag step is skipped when
        // tag_channel is absent.
        if (!TextUtils.isEmpty(jsonObj.optString("tag_channel"))) {
            parseTagList(jsonObj.optString("tag_channel"));

            List<Card> resultList = response.mResultList;
            List<KuaixunTagBean> tagList = response.mTagList;
            KuaixunTagBean currentTagBean = null;
            if (tagList != null && tagList.size() > 0) {
                // There is no break, so when several tags are flagged current, both currentTagBean
                // and the manager end up with the last one.
                for (KuaixunTagBean item : tagList) {
                    if (item.isCurrentTag()) {
                        currentTagBean = item;
                        QuickNewsTagBeanManager.getInstance().setCurrentQuickNewsTagBean(currentTagBean);
                    }
                }
            }
            if (resultList != null) {
                // This includes the QuickNewsTagCard just inserted at index 0; cards get a null
                // tag when none is flagged, and their channelChildFromId is then left as is.
                for (Card card : resultList) {
                    card.setCurrentQuickNewsTagBean(currentTagBean);
                    if (currentTagBean != null) {
                        card.channelChildFromId = currentTagBean.getFromid();
                    }
                }
            }

        }

        return response;
    }

    /**
     * Copies channel-level fields into response; missing integer fields default to 0, except
     * offset, which defaults to -1. It ends by clearing the news-list ad image cache for
     * mChannelId, and parseFromJson runs this before parseCardList, so the clearing comes before
     * the ad image downloads there.
     */
    public final void parseChannelInfo(JSONObject obj) {
        response.jsonObj = obj;
        response.mTotalCount = JsonUtil.readIntFromJson(obj, "total_count", 0);
        response.mRefreshCount = JsonUtil.readIntFromJson(obj, "fresh_count", 0);
        response.mDisableSubscribe = JsonUtil.readIntFromJson(obj, "disable_op", 0);
        // Both flags come from the single disable_op value by Channel's rules.
        response.keywordChannelShareFlag = Channel.canShare(response.mDisableSubscribe);
        response.keywordChannelSubscribeFlag = Channel.canSubscribe(response.mDisableSubscribe);
        // keywordChannelName stays null when channel_name is absent, which skips the rename of the
        // user channel below.
        if (obj.has("channel_name")) {
            response.keywordChannelName = JsonUtil.readStringFromJson(obj, "channel_name");
        }
        response.keywordChannelFromId = JsonUtil.readStringFromJson(obj, "fromId");
        response.keywordChannelType = JsonUtil.readStringFromJson(obj, "channel_type");
        response.keywordChannelImage = JsonUtil.readStringFromJson(obj, "channel_image");
        //自媒体媒体主页背景图
        response.wemediaHeaderBgImage = JsonUtil.readStringFromJson(obj, "bg_image");
        response.wemediaHeaderBgColor = JsonUtil.readStringFromJson(obj, "bg_color");
        response.mChannelRefreshType = JsonUtil.readIntFromJson(obj, "channel_refresh_type", 0);
        response.offset = obj.optInt("offset", -1);
        // A color such as ff3300 becomes #ff3300; an empty value, or one already starting with #,
        // is left alone.
        if (!TextUtils.isEmpty(response.wemediaHeaderBgColor) && !response.wemediaHeaderBgColor.startsWith("#")) {
            response.wemediaHeaderBgColor = "#" + response.wemediaHeaderBgColor;
        }
        JSONObject themeOwerInfoJson = obj.optJSONObject("theme_owner_info");
        if (null != themeOwerInfoJson) {
            response.mThemeOwerInfo = new FetchNewsListResponse.ThemeOwnerInfo();
            response.mThemeOwerInfo.setUserId(themeOwerInfoJson.optString("userid"))
                    .setNickname(themeOwerInfoJson.optString("nickname"))
                    .setProfileUrl(themeOwerInfoJson.optString("profile"))
                    .setUtk(themeOwerInfoJson.optString("utk"));
        }
        JSONObject themeInfoJson = obj.optJSONObject("theme_info");
        if (null != themeInfoJson) {
            response.mChannelThemeInfo = new FetchNewsListResponse.ChannelThemeInfo.Builder()
                    .targetNameImg(themeInfoJson.optString("themeImage"))
                    .readCount(themeInfoJson.optInt("pv"))
                    .headerBgImage(themeInfoJson.optString("card_bg"))
                    .headerCoverImage(themeInfoJson.optString("card_cover"))
                    .headerTitle(themeInfoJson.optString("channelName"))
                    .headerSummary(themeInfoJson.optString("description"))
                    .docCount(themeInfoJson.optInt("theme_doc_count"))
                    .isRealTime(themeInfoJson.optBoolean("isRealtime"))
                    .ugc(themeInfoJson.optBoolean("ugc"))
                    .description(themeInfoJson.optString("description"))
                    .build();
        }

        // 收到频道name变化信息时，需更新频道列表中的频道name
        if (null != response.mChannelId && null != response.keywordChannelName) {
            // The user channel object is renamed in place only when it exists and its name
            // differs.
            Channel channel = GroupDataManager.getInstance().getUserChannel(response.mChannelId);
            if (null != channel && !TextUtils.equals(channel.name, response.keywordChannelName)) {
                channel.name = response.keywordChannelName;
            }
        }
        JSONObject switchObj = obj.optJSONObject("switch_location");
        response.location = JsonUtil.readStringFromJson(switchObj, "location");
        response.fromId = JsonUtil.readStringFromJson(switchObj, "fromid");

        // 解析专辑信息
        JSONObject albumObj = obj.optJSONObject("album");
        if (null != albumObj) {
            response.mAlbumEntity = new FetchNewsListResponse.AlbumEntity.Builder()
                    .setName(albumObj.optString("name"))
                    .setDescription(albumObj.optString("description"))
                    .build();
        }
        // 清除新闻列表页广告图片
        AdImageDownloadUtil.clearAdImageCache(AdImageDownloadUtil.AdImageType.NewsListAdImage, response.mChannelId);
    }

    public final void parseCardList(JSONObject obj) {
        // Every kept card gets this same refresh_status.
        String refreshStatus = JsonUtil.readStringFromJson(obj, "refresh_status");
        JSONArray jsonCardArr = obj.optJSONArray("result");
        // With no result array the list is empty, and the first-card fixups and the search-id
        // update are skipped.
        if (jsonCardArr == null) {
            response.mResultList = new ArrayList<>();
        } else {
            response.mResultList = new ArrayList<>(50);     // avoid re-allocation of elements;
            for (int i = 0; i < jsonCardArr.length(); i++) {
                JSONObject jsonCard = jsonCardArr.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (null == jsonCard) {
                    continue;
                }
                Card card = CardHelper.parseCard(jsonCard);

                // 实验组或需隐藏订阅按钮时，过滤搜索导航类卡片
                if (card != null && ( ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).isNewUiTestNov3()
                        || ReportVersionUtil.needHideSubscribeButton())
                        && ("search_navigation".equalsIgnoreCase(card.cType) || "searchchannellist".equalsIgnoreCase(card.cType))) {
                    // Search-navigation and search channel-list cards, matched ignoring case, are
                    // dropped when the isNewUiTestNov3 experiment flag or needHideSubscribeButton
                    // is true.
                    continue;
                }
                if (card != null && card instanceof ComplexListCard && ((ComplexListCard) card).size() < 1) {
                    // An empty ComplexListCard is treated as no card and dropped.
                    card = null;
                }
                if (card != null) {
                    card.refreshStatus = refreshStatus;
                    // Ad cards are logged and recorded through insertAdExpose, and this method
                    // never adds them to the list itself; addToutiaoCardYesOrNo is the only call
                    // here that receives the list.
                    if (card instanceof AdvertisementCard) {
                        AdvertisementCard adCard = (AdvertisementCard) card;
                        LogUtils.d("FeedAdCheck", "ChannelNewsListJsonParser: 发现广告卡片 productId=" + adCard.productId
                                + " template=" + adCard.getTemplate()
                                + " rankPrice=" + adCard.rankPrice);
                        AdExposeDbUtil.insertAdExpose(adCard);
                        addToutiaoCardYesOrNo(response.mResultList, adCard);
                        // 下载背景图片
                        if (adCard.getTemplate() == 37) {
                            // Only template 37 also gets a background image download, keyed by
                            // channel id; the hybrid image download runs for every ad card.
                            AdImageDownloadUtil.downloadAdBackgroundImage(adCard, response.mChannelId);
                        }
                        AdImageDownloadUtil.downloadHybridAdImage(adCard);
                    } else {
                        LogUtils.d("FeedAdCheck", "ChannelNewsListJsonParser: 非广告卡片 cType=" + card.cType
                                + " class=" + card.getClass().getSimpleName());
                        // Non-ad cards are added only when GlobalDataCache.cardCanShow accepts
                        // them.
                        if (GlobalDataCache.getInstance().cardCanShow(card)) {
                            response.mResultList.add(card);
                        }
                    }
                }
            }
            if (response.mResultList != null && !response.mResultList.isEmpty()) {
                // Only the first card is adjusted; a later parseTagList may still insert a tag
                // card ahead of it.
                Card card = response.mResultList.get(0);
                if (card instanceof ChannelSubscribeCard) {
                    ChannelSubscribeCard channelSubscribeCard = (ChannelSubscribeCard) card;
                    // The channel's unshare and unSubscribable flags are the negation of the
                    // response flags; when sharing and subscribing are both disabled, the card
                    // offers no action and is removed.
                    channelSubscribeCard.channelShareFlag = response.keywordChannelShareFlag;
                    channelSubscribeCard.channelSubscribeFlag = response.keywordChannelSubscribeFlag;
                    channelSubscribeCard.channel.unshareFlag = !channelSubscribeCard.channelShareFlag;
                    channelSubscribeCard.channel.unSubscribable = !channelSubscribeCard.channelSubscribeFlag;
                    if (channelSubscribeCard.channel.unshareFlag && channelSubscribeCard.channel.unSubscribable) {
                        response.mResultList.remove(0);
                    }
                } else if (card instanceof AdvertisementCard) {
                    AdvertisementCard adCard = (AdvertisementCard) card;
                    // A leading template 9 ad at position 0 is swapped for a synthesized subscribe
                    // card that carries the ad.
                    if (adCard.getTemplate() == 9 && adCard.getPosition() == 0) {
                        generateAdChannelSubscribeCard(adCard);
                    }
                }
            }

            updatePageSearchId();
        }
    }

    /**
     * Requires mResultList to be non-empty with the ad at index 0, since it removes that element
     * and puts the new card in its place; the ad stays reachable through card.adCard. Unlike
     * parseCardList, it keeps the card even when sharing and subscribing are both disabled.
     */
    public final void generateAdChannelSubscribeCard(AdvertisementCard adCard) {
        ChannelSubscribeCard card = new ChannelSubscribeCard();
        card.cType = "search_navigation";
        card.id = "search_navigation";
        card.adCard = adCard;

        card.channelFromId = response.keywordChannelFromId;
        card.channelName = response.keywordChannelName;
        card.channelImage = response.keywordChannelImage;
        card.channelType = response.keywordChannelType;
        card.type = 63;

        card.channelShareFlag = response.keywordChannelShareFlag;
        card.channelSubscribeFlag = response.keywordChannelSubscribeFlag;
        card.channel.unshareFlag = !card.channelShareFlag;
        card.channel.unSubscribable = !card.channelSubscribeFlag;
        response.mResultList.remove(0);
        response.mResultList.add(0, card);
    }

    public final void parseTagList(String tagListJsonStr) {
        try {
            // A tag_channel value that is not a JSON array string throws JSONException, which is
            // logged and leaves mTagList and the list unchanged.
            JSONArray jsonArr = new JSONArray(tagListJsonStr);
            // An empty array likewise changes nothing.
            if (jsonArr.length() > 0) {
                ArrayList<KuaixunTagBean> tagList = new ArrayList<>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    // Each element must be a JSON object because it is cast directly.
                    JSONObject jsonObj = (JSONObject) jsonArr.get(i);
                    KuaixunTagBean tagBean = new KuaixunTagBean();
                    tagBean.setTag(jsonObj.optString("tag"));
                    tagBean.setName(jsonObj.optString("name"));
                    tagBean.setFromid(jsonObj.optString("fromid"));
                    tagBean.setKv(jsonObj.optString("kv"));
                    tagBean.setFrom(jsonObj.optString("from"));
                    tagBean.setCurrentTag(jsonObj.optBoolean("current_tag"));
                    tagList.add(tagBean);
                }
                response.mTagList = tagList;
                QuickNewsTagCard quickNewsTagCard = new QuickNewsTagCard(tagList);
                // The tag card goes ahead of every card, so mResultList must already exist from
                // parseCardList.
                response.mResultList.add(0, quickNewsTagCard);
            }

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public final void addToutiaoCardYesOrNo(List<Card> mResultList, AdvertisementCard mAdCard) {
        ThirdAdUtil.addToutiaoCardYesOrNo(mResultList, mAdCard, 1);
    }

    /**
     * 用首个带impId的卡片更新页面searchId
     */
    public final void updatePageSearchId() {
        for (Card card : response.mResultList) {
            // needUpdatePageSearchId is checked for every card, so nothing is updated when it is
            // false; null cards and cards with an empty impId are skipped, and the loop stops
            // after the first update.
            if (SearchActionTraceUtil.getInstance().needUpdatePageSearchId() && card != null && !TextUtils.isEmpty(card.impId)) {
                SearchActionTraceUtil.getInstance().updatePageSearchId(card.impId);
                break;
            }
        }
    }

}
