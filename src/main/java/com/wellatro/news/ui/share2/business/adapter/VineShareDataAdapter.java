/*
 * Passes a card and channel to the base adapter and adds one boolean, fixed at construction and
 * read back through fromDiscover(), so the flag cannot change after creation.
 */
package com.wellatro.news.ui.share2.business.adapter;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

public class VineShareDataAdapter extends BaseCardShareDataAdapter {

    private static final long serialVersionUID = -1793465514776699928L;
    private final boolean fromDiscover;

    public VineShareDataAdapter(Card card, Channel channel, boolean fromDiscover) {
        super(card, channel);
        this.fromDiscover = fromDiscover;
    }

    public boolean fromDiscover() {
        return fromDiscover;
    }
}
