/*
 * Parses a large hot-point card that groups several hot-point cards, each with a header title.
 * fromJSON(JSONObject) creates the instance and delegates to fromJSON(card, json), which calls
 * parseCardFields. That fills the shared Card fields first, then parses each object in "items" as
 * a HotpointCard and stores its "header_title" in mTitleList at the same position. Both divider
 * methods return the parent's wide-divider answer only after a radio-station banner list that has
 * banners.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条目 热点卡片 大卡片
 */
@CreateByFactory(contentType = "template_card", createBy = "CardFactoryForHotPointLargeCard")
public class HotpointLargeCard extends BaseVideoLiveCard {

    /**
     * Both lists start empty and are replaced when "items" is present, so they are never null, and
     * their indexes line up one to one.
     */
    public ArrayList<String> mTitleList = new ArrayList<>();
    public ArrayList<HotpointCard> mHotPointCardList = new ArrayList<>();
    public WeMediaInfoBean weMediaInfoBean;
    /**
     * list is read and written only through getList and setList; parsing does not touch it.
     */
    private ArrayList<HotpointLargeCard> list = new ArrayList<>();

    @Nullable
    public static HotpointLargeCard fromJSON(HotpointLargeCard hotpointLargeCard, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        parseCardFields(jsonObject, hotpointLargeCard);
        return hotpointLargeCard;
    }

    @Nullable
    public static HotpointLargeCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotpointLargeCard hotpointLargeCard = new HotpointLargeCard();
        return fromJSON(hotpointLargeCard, jsonObject);
    }

    public static void parseCardFields(JSONObject jsonObject, HotpointLargeCard hotpointLargeCard) {
        Card.fromJson(hotpointLargeCard, jsonObject);
        JSONArray jsonArray = jsonObject.optJSONArray("items");
        if (jsonArray != null) {
            hotpointLargeCard.mHotPointCardList = new ArrayList<>();
            hotpointLargeCard.mTitleList = new ArrayList<>();
            // Slots that are not objects are skipped for both lists, which keeps titles and cards
            // aligned. A null from HotpointCard.fromJSON, such as a display type 25 item without a
            // cover, is still added, so mHotPointCardList can hold nulls.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                if (jsonObject1 != null) {
                    hotpointLargeCard.mTitleList.add(jsonObject1.optString("header_title"));
                    HotpointCard vcard = HotpointCard.fromJSON(jsonObject1);
                    hotpointLargeCard.mHotPointCardList.add(vcard);
                }
            }
        }
    }

    public static WeMediaInfoBean parseWeMiaInfo(JSONObject parentjObject) {

        WeMediaInfoBean weMeiaBean = new WeMediaInfoBean();
        try {
            // getJSONObject throws when "wemedia_info" is missing or is not an object. The catch
            // then returns the bean unfilled, so an absent object has the same result as in
            // HotpointCard.parseWeMiaInfo.
            JSONObject jsonObject = parentjObject.getJSONObject("wemedia_info");

            weMeiaBean.setImage(jsonObject.optString("image"));
            weMeiaBean.setName(jsonObject.optString("name"));
            weMeiaBean.setChannelId(jsonObject.optString("channel_id"));
            weMeiaBean.setSummary(jsonObject.optString("summary"));
            weMeiaBean.setMediaDomain(jsonObject.optString("media_domain"));
            weMeiaBean.setSourceType(jsonObject.optInt("source_type"));
            weMeiaBean.setPlusV(jsonObject.optInt("plus_v"));
            weMeiaBean.setPostcount(jsonObject.optInt("postcount"));
            weMeiaBean.setAuthentication(jsonObject.optString("authentication"));
            weMeiaBean.setSunnyplan_mark(jsonObject.optInt("sunnyplan_mark"));
            weMeiaBean.setSunnyplan_snnum(jsonObject.optString("sunnyplan_snnum"));
            weMeiaBean.setCopy_right_mark(jsonObject.optInt("copy_right_mark"));
            weMeiaBean.setSunnyplan_certlevel(jsonObject.optString("sunnyplan_certlevel"));
            weMeiaBean.setIs_changfeng(jsonObject.optInt("is_changfeng"));
            weMeiaBean.setAccount_click(jsonObject.optInt("account_click"));
            weMeiaBean.setUserid(jsonObject.optInt("userid"));
            weMeiaBean.setRank(jsonObject.optInt("rank"));
            weMeiaBean.setFromId(jsonObject.optString("fromId"));
            weMeiaBean.setType(jsonObject.optString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return weMeiaBean;
    }

    public ArrayList<HotpointLargeCard> getList() {
        return list;
    }

    public void setList(ArrayList<HotpointLargeCard> list) {
        this.list = list;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public boolean needWideDividerBetweenPreviousCard(Card previousCard) {
        // The check passes only when the card above is a banner list holding at least one banner.
        // After any other card, or after a null or empty banner list, both divider methods return
        // false.
        if (isNeedNarrowDivider(previousCard)) {
            return super.needWideDividerBetweenPreviousCard(previousCard);
        }
        return false;
    }

    @Override
    public boolean needNarrowDivider(Card previousCard) {
        if (isNeedNarrowDivider(previousCard)) {
            return super.needWideDividerBetweenPreviousCard(previousCard);
        }
        return false;
    }

    private boolean isNeedNarrowDivider(Card previousCard) {
        if (previousCard != null && previousCard instanceof RadioStationBannerListCard) {
            // mBannerList is read straight from the previous card; a null or empty list counts as
            // having no banners.
            ArrayList<RadioStationBannerCard> mBannerList = ((RadioStationBannerListCard) previousCard).mBannerList;
            if (mBannerList != null && mBannerList.size() > 0) {
                return true;
            }
        }
        return false;
    }
}
