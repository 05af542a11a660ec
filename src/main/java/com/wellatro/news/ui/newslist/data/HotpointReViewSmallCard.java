/*
 * Parses a small viewpoint card from a hot-point item. fromJSON(JSONObject) creates the instance
 * and delegates to fromJSON(card, json), which fills the shared Card fields and then title, image
 * and docid. createFrom sends factory creation the same way. The class also has its own
 * parseWeMiaInfo, which builds a media-account bean from "wemedia_info", and a copyContent
 * override that hands the copy to Card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热点推荐页   观点卡片
 */
public class HotpointReViewSmallCard extends Card {


    public String image, title;
    public String videoUrl;
    public String label;

    @Nullable
    public static HotpointReViewSmallCard fromJSON(HotpointReViewSmallCard hotpovCard, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        parseCardFields(jsonObject, hotpovCard);
        return hotpovCard;
    }

    @Nullable
    public static HotpointReViewSmallCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotpointReViewSmallCard hotpointCard = new HotpointReViewSmallCard();
        return fromJSON(hotpointCard, jsonObject);
    }

    public static void parseCardFields(JSONObject jsonObject, HotpointReViewSmallCard hvcard) {
        Card.fromJson(hvcard, jsonObject);
        hvcard.title = jsonObject.optString("title");
        hvcard.image = jsonObject.optString("image");
        // docid comes from "topitem_id", the same key HotpointCard uses for its id, and it
        // replaces any docid the base parse set.
        hvcard.docid = jsonObject.optString("topitem_id");
    }

    public static WeMediaInfoBean parseWeMiaInfo(JSONObject parentjObject) {

        WeMediaInfoBean weMeiaBean = new WeMediaInfoBean();
        try {
            // getJSONObject throws when "wemedia_info" is absent or is not an object; the
            // exception is printed and the bean comes back with no fields set. Keys that are
            // present are copied with opt getters, so missing strings become empty and missing
            // numbers 0.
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


    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void copyContent(Card card, boolean isFullCopy) {
        // The base Card does the copying. This class copies none of its own fields, so title,
        // image, videoUrl and label are not carried over by this method.
        super.copyContent(card, isFullCopy);
        if (!(card instanceof HotpointReViewSmallCard)) {
            return;
        }
    }
}
