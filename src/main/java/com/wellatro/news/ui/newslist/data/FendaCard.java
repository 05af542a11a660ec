/*
 * Parses a fenda card as a ContentCard with duration and author fields that fall back to defaults,
 * and rejects it when the base parse left no image URLs.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.List;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "fenda")
public class FendaCard extends ContentCard {

    private static final long serialVersionUID = 1L;

    public static final String FENDA = "fenda";

    public int duration; // server 如果不返回值，默认给45
    public String author;
    public String authorTitle;

    @Nullable
    public static FendaCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        FendaCard fendaCard = new FendaCard();
        ContentCard.fromJSON(fendaCard, jsonObj);
        // Defaults apply when a key is missing or cannot be converted: 45 for duration, a fixed
        // placeholder author name, and a single space for the author title.
        fendaCard.duration = jsonObj.optInt("duration", 45);
        fendaCard.author = jsonObj.optString("author", "未知作者");
        fendaCard.authorTitle = jsonObj.optString("author_title", " ");

        // 图片数最少为1
        List<String> imageUrls = fendaCard.imageUrls;
        // imageUrls is read after ContentCard.fromJSON has run, so the check sees whatever that
        // call filled in; null or empty gives null.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return null;
        }

        return fendaCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

}
