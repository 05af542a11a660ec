package com.wellatro.news.ui.newsmain.data;

import com.wellatro.news.data.card.Card;

/**
 * Made on the client, not parsed: the "return to home" row of the related list, with the preset
 * id that its show and click reports carry.
 */
public class RelatedNewsReturnToHomeFakeCard extends Card {
    private static final long serialVersionUID = 1L;

    public String presetId;
}
