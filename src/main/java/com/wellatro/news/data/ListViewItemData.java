package com.wellatro.news.data;

import com.wellatro.news.data.card.Card;

/** A card as a list shows it: the kind of view that shows it and whether it draws its top line. */
public class ListViewItemData {

    /** The kinds of card view; an ad template kind carries the server's template number. */
    public enum DISPLAY_CARD {
        VIDEO_LIVE_LARGE(-1),
        AD_TP_10(10);

        public final int adTemplateId;

        DISPLAY_CARD(int adTemplateId) {
            this.adTemplateId = adTemplateId;
        }
    }

    public final DISPLAY_CARD displayType;
    public final Card data;
    /** The same card as data; the world cup views read it under this name. */
    public final Card card;
    public boolean hideTopLine;

    public ListViewItemData(DISPLAY_CARD displayType, Card data) {
        this.displayType = displayType;
        this.data = data;
        this.card = data;
    }
}
