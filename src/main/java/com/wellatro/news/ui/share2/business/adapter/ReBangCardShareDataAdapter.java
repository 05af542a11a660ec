package com.wellatro.news.ui.share2.business.adapter;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

/**
 * Share data of a hot list card. The share url with from=rebang comes from the base adapter; the
 * share screen tells this adapter apart to send the hot list share report.
 */
public class ReBangCardShareDataAdapter extends BaseCardShareDataAdapter {
    public ReBangCardShareDataAdapter(Card card, Channel channel) {
        super(card, channel);
    }
}
