/*
 * Parses a hot event card as a news item. ContentCard.fromJSON and parseNewsFields fill the
 * inherited fields, then the special jump doc id is read.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "hotevent", createBy = "CardFactoryForHotEvent")
public class HotEventCard extends News {

    private static final long serialVersionUID = -5127533744321265574L;

    public String specialJumpDocid;

    @Nullable
    public static HotEventCard fromJSON(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }

        HotEventCard card = new HotEventCard();
        ContentCard.fromJSON(card, jobj);
        parseNewsFields(jobj, card);

        // Empty string when "special_jump_docid" is absent.
        card.specialJumpDocid = jobj.optString("special_jump_docid");

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
