/*
 * Maps each AudioGroupCard item to its view holder for the card list, and is annotated as a
 * ViewHolderFactory in the CoreCard category. Every AudioGroupCard resolves to
 * AudioComplexViewHolder, whatever its contents, and that class is the only entry in the declared
 * holder list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.AudioGroupCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class AudioComplexViewHolderFactory extends AbstractCardViewHolderFactory<AudioGroupCard> {
    @Override
    public Class<?> getItemClass() {
        return AudioGroupCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                AudioComplexViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(AudioGroupCard template) {
        return AudioComplexViewHolder.class;
    }
}
