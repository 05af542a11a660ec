/*
 * Card factory for the personal-centre card type; it creates an empty card and reads nothing from
 * its JSON.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "tv_personal_center")
public class MiguPersonalCenterCard extends Card {

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return new MiguPersonalCenterCard();
    }
}
