/*
 * Maps a JSON card onto this plain object with Gson, using the @SerializedName keys.
 * getIntroductionHTML then renders the first model entry as a small HTML snippet with name,
 * transmission text and two coloured price fields. It is not a Card subclass and is built only
 * through parse.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.wellatro.news.data.Channel;

import java.util.List;

import org.json.JSONObject;

public class NewsContentVerticalCard {

    @SerializedName("models")
    public List<ModelsEntity> models;
    @SerializedName("cardDisplayInfo")
    public CardDisplayInfoEntity cardDisplayInfo;
    @SerializedName("carName")
    public String carName
            ;
    @SerializedName("bookCount")
    public String bookCount;
    @SerializedName("channelImage")
    public String channelImage;

    public Channel channel;

    public static NewsContentVerticalCard parse(JSONObject json) {
        Gson gson = new Gson();
        // Gson parses text here, so the JSONObject is converted to its string form first; json
        // must be non-null.
        String s = json.toString();
        // An empty JSONObject still becomes "{}", so Gson returns an instance with null fields
        // rather than null.
        if (!TextUtils.isEmpty(s)) {
            NewsContentVerticalCard newsContentV = gson.fromJson(s, NewsContentVerticalCard.class);

            return newsContentV;
        }
        return null;
    }

    @Nullable
    public ModelsEntity pickSingleModel() {
        // Only the first model is used; any further entries are ignored.
        if (models == null || models.isEmpty()) {
            return null;
        }
        return models.get(0);
    }

    public static class ModelsEntity {
        @SerializedName("name")
        public String name;
        @SerializedName("trans")
        public String trans;
        @SerializedName("guide_price")
        public String guidePrice;
        @SerializedName("price")
        public String price;
    }

    public static class CardDisplayInfoEntity {

    }

    public String getIntroductionHTML() {
        ModelsEntity modelsEntity = pickSingleModel();
        if (modelsEntity == null) {
            // Without a model the result is an empty string rather than null.
            return "";
        }

        StringBuilder sb = new StringBuilder();

        // A missing "cardDisplayInfo" key makes this throw NullPointerException, even when a model
        // exists.
        if (cardDisplayInfo == null) {
            throw new NullPointerException();
        }


        // The name goes on its own line, then the trans text and the two prices in coloured font,
        // separated by non-breaking spaces; StringBuilder appends a null field as the text "null".
        sb.append("<div>").append(modelsEntity.name).append("<br/>")
                .append(modelsEntity.trans).append("&nbsp;&nbsp;&nbsp;").append("指导价:")
                .append("<font color='#ef52ee'>").append(modelsEntity.guidePrice).append("</font>")
                .append("&nbsp;&nbsp;&nbsp;").append("参考底价:").append("<font color='#ef52ee'>").append(modelsEntity.price).append("</font></div>");

        return sb.toString();
    }
}
