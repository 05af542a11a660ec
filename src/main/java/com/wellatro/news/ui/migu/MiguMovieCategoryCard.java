/*
 * Parses a category card from its "tags_info" array into name and count pairs, kept in array
 * order. Entries that are not objects are skipped, and a missing array leaves the list empty.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "video_category")
public class MiguMovieCategoryCard extends ContentCard {

    public ArrayList<MiGuMovieCategory> categories = new ArrayList<>();

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return  parentCard(json);
    }

    /**
     * Although it is an instance method, it fills a new card and not the one it is called on.
     */
    private Card parentCard(JSONObject json) {
        final MiguMovieCategoryCard card = new MiguMovieCategoryCard();
        Card.fromJson(card, json);

        if (json == null) {
            return card;
        }

        JSONArray jsonArr = json.optJSONArray("tags_info");
        if ( jsonArr != null) {
            for ( int i = 0 ; i < jsonArr.length() ; i++) {

                JSONObject jsonItem = jsonArr.optJSONObject(i);
                if (jsonItem != null) {
                    MiGuMovieCategory category = new MiGuMovieCategory();
                    category.name = jsonItem.optString("name");
                    // A missing count reads as 0.
                    category.count = jsonItem.optInt("count");
                    card.categories.add(category);
                }

            }
        }

        return card;
    }

    public static class MiGuMovieCategory implements Serializable {
        public String name;
        public int count;
    }
}
