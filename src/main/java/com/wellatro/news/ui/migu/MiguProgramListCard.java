/*
 * Parses a timeline of live programmes from "documents" and keeps only positions 0 to 4. It also
 * reads a current-time label from "description" and a numeric time from "start_date_time".
 * contentList must exist before parseContentCards runs, since parseContentCard adds to it.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "migu_timeline_list")
public class MiguProgramListCard extends ComplexListCard{

    public String currentTime;
    public long currentMillsTime;
    /**只取5条*/
    private static final int MAX_SHOWCOUNT = 5;

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
    private Card fromJson(JSONObject json) {

        if (json == null) {
            // A null object yields null, which createFrom returns.
            return null;
        }
        final MiguProgramListCard card = new MiguProgramListCard();
        Card.fromJson(card, json);
        card.contentArray = json.optJSONArray("documents");
        card.contentList = new ArrayList<>();

        card.parseContentCards();
        card.currentTime = json.optString("description");
        card.currentMillsTime = json.optLong("start_date_time");

        return card;
    }

    @Override
    public void parseContentCard(Card card, int pos) {
        // Positions 5 and above are dropped, so only positions 0 to 4 can add a programme.
        if (pos >= MAX_SHOWCOUNT) {
            return;
        }
        if (card instanceof MiguProgramCard) {
            // The index is clamped to the list size, so add stays in range when earlier positions
            // added nothing.
            contentList.add(Math.min(pos, contentList.size()), (MiguProgramCard) card);
        }
    }

    @Override
    public boolean canShowCard() {
        // The card shows only if at least one programme was kept.
        return contentList.size() > 0;
    }
}
