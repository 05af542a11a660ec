package com.wellatro.news.data.card;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;

/**
 * The header that a news list puts above a we-media card: the account of the related card, with
 * its book button.
 */
public class WeMediaHeaderCard extends Card implements WeMediaHeader {
    private static final long serialVersionUID = 1L;

    public Card relatedCard;
    private WeMediaHeader header;

    public static WeMediaHeaderCard create(WeMediaHeader header, Card relatedCard) {
        WeMediaHeaderCard card = new WeMediaHeaderCard();
        card.header = header;
        card.relatedCard = relatedCard;
        if (relatedCard != null) {
            card.impId = relatedCard.impId;
            card.pageId = relatedCard.pageId;
            card.log_meta = relatedCard.log_meta;
            card.displayScope = relatedCard.displayScope;
            card.channelId = relatedCard.channelId;
            card.channelFromId = relatedCard.channelFromId;
        }
        return card;
    }

    @Override
    public Channel getWeMediaChannel() {
        return header == null ? null : header.getWeMediaChannel();
    }

    @Override
    public boolean showBookButtuon() {
        return header != null && header.showBookButtuon();
    }
}
