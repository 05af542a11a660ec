/*
 * Tells the card framework which view holders can show a ChannelSubscribeCard and picks one for
 * each card from its type field.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ChannelSubscribeCardViewHolderFactory extends AbstractCardViewHolderFactory<ChannelSubscribeCard> {
    @Override
    public Class<?> getItemClass() {
        return ChannelSubscribeCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                ChannelSubscribeCardViewHolder.class,
                KeywordSubscribeCardViewHolder.class,
                ChannelSubscribeAdCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ChannelSubscribeCard card) {

        // Type 61 selects the channel holder, 62 the keyword holder and 63 the ad holder; any
        // other value falls back to the channel holder rather than failing.
        switch(card.type) {
            case 61:
                return ChannelSubscribeCardViewHolder.class;
            case 62:
                return KeywordSubscribeCardViewHolder.class;
            case 63:
                return ChannelSubscribeAdCardViewHolder.class;
            default:
                return ChannelSubscribeCardViewHolder.class;
        }
    }
}
