/*
 * Parses a paid audio card on top of the ContentCard fields, then sets several base fields from
 * explicit keys and formats the price with a yuan suffix. The card is rejected unless id, audio
 * source, third-party id, image, title, summary and a non-negative price are all present.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "ec_audio")
public class FMPayAudioCard extends ContentCard {

    private static final long serialVersionUID = 2L;
    public String briefInfo;
    public int score;
    public String price;
    public String globalId;
    public String audioSrc;
    public String src;
    public String url;
    public String orderNumber;
    public String purchaseDate;
    public int state;

    @Nullable
    public static FMPayAudioCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        FMPayAudioCard card = new FMPayAudioCard();
        ContentCard.fromJSON(card, json);

        // These assignments run after ContentCard.fromJSON, so the explicit keys here decide the
        // final id, image and title.
        card.id = json.optString("docid");
        card.image = json.optString("image");
        card.title = json.optString("title");
        card.briefInfo = json.optString("summary");
        card.score = json.optInt("a_score");
        // optDouble gives NaN when "price" is missing or not numeric, which the check below turns
        // into "".
        double priceDouble = json.optDouble("price");
        card.globalId = json.optString("ec_3rd_id");
        card.audioSrc = json.optString("audio_src");
        card.src = json.optString("source");
        card.url = json.optString("url");
        card.orderNumber = json.optString("order_no");
        card.purchaseDate = json.optString("update_time");
        card.state = json.optInt("state");

        if (Double.isNaN(priceDouble) || priceDouble < 0) {
            card.price = "";
        } else {
            // A price of 9.9 becomes "9.9元", and 10 becomes "10.0元" because a double is
            // concatenated.
            card.price = priceDouble + "元";
        }
        // An empty price here means missing, non-numeric or negative, so such cards are dropped;
        // score, state, url, order and date are not required.
        if (TextUtils.isEmpty(card.id) || TextUtils.isEmpty(card.audioSrc) || TextUtils.isEmpty(card.globalId)
                || TextUtils.isEmpty(card.image) || TextUtils.isEmpty(card.title)
                || TextUtils.isEmpty(card.briefInfo) || TextUtils.isEmpty(card.price)) {
            return null;
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
