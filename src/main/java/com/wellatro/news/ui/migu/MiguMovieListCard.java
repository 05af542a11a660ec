/*
 * Builds a list of movie cards from the "documents" array, parsing each entry with
 * MiGuMovieCard.parentCard and inserting it through parseContentCard. contentList and contentArray
 * must be set before parseContentCards runs, since it reads the array and writes the list. The
 * list card gets a generated id when the JSON gave none, and it is shown only when size() is
 * positive.
 */
package com.wellatro.news.ui.migu;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "video_album_list")
public class MiguMovieListCard extends ComplexListCard<MiGuMovieCard> {

    @Nullable
    public static MiguMovieListCard fromJson(JSONObject json) {
        // A null object yields null, which createFrom passes on.
        if (json == null) {
            return null;
        }

        final MiguMovieListCard card = new MiguMovieListCard();
        fromJSON(card, json);
        card.contentList = new ArrayList<>();
        card.contentArray = json.optJSONArray("documents");
        card.parseContentCards();

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            for (int i = 0; i < contentArray.length(); i++) {
                final JSONObject jsonObject = contentArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }

                final Card card = MiGuMovieCard.parentCard(jsonObject);
                if (card == null) {
                    continue;
                }

                // Movies are appended in source order; skipped entries leave no gap. parentCard
                // links the movie back to this list.
                parseContentCard(card, i);
                card.parentCard = this;
            }
        }

        // Ensures a non-empty id even when the JSON carries none.
        if (TextUtils.isEmpty(id)) {
            id = generateId();
        }
    }

    @Override
    public void parseContentCard(Card card, int pos) {
        if (card instanceof MiGuMovieCard) {
            // Clamping the index keeps add in range when earlier entries were skipped. If entry 1
            // is null, entry 2 arrives with pos 2 while the list holds 1, and it goes in at index
            // 1.
            contentList.add(Math.min(pos, contentList.size()), (MiGuMovieCard) card);
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }
}
