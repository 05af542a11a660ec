/*
 * Content card for the "listquestion" type. Base card fields are parsed first, then image, title,
 * summary, url, an action label, a participant count and a description, none of which is required.
 * createFrom delegates to the static parser.
 */
package com.wellatro.news.ui.newslist.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "listquestion")
public class TestingCard extends ContentCard {

    public String actionName;
    public String description;
    public String summary;
    public int attendees;

    private static final long serialVersionUID = 1L;

    @Nullable
    public static TestingCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        TestingCard testingCard = new TestingCard();
        Card.fromJson(testingCard, jsonObject);
        testingCard.image = jsonObject.optString("image");
        testingCard.title = jsonObject.optString("title");
        testingCard.summary = jsonObject.optString("summary");
        testingCard.url = jsonObject.optString("url");
        testingCard.actionName = jsonObject.optString("actionName");
        // The participant count comes from the "done" key; an absent or non-numeric value gives 0.
        testingCard.attendees = jsonObject.optInt("done");
        testingCard.description = jsonObject.optString("description");

        return testingCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public int readFromDB(Cursor cursor) {
        return 1;
    }
}
