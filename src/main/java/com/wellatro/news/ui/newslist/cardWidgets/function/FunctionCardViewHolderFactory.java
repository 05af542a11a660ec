/*
 * Chooses which view holder class renders a FunctionCard, based on the card's displayType.
 * Unlisted display types fall back to FunctionBigViewHolder. The class list names the six holder
 * classes the mapping can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class FunctionCardViewHolderFactory extends AbstractCardViewHolderFactory<FunctionCard> {
    @Override
    public Class<?> getItemClass() {
        return FunctionCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(FunctionCard item) {
        // For example, displayType 14 gives FunctionRichBigImageViewHolder and 20 gives
        // FunctionTalkViewHolder. Any value not listed, such as 7, gives FunctionBigViewHolder.
        switch (item.displayType) {
            case 15:
                return FunctionSmallViewHolder.class;
            case 14:
                return FunctionRichBigImageViewHolder.class;
            case 19:
                return FunctionRichSmallImageViewHolder.class;
            case 18:
                return FunctionBannerViewHolder.class;
            case 20:
                return FunctionTalkViewHolder.class;
            default:
                return FunctionBigViewHolder.class;
        }
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Contains each of the six classes getViewHolderClass can return, default included.
        return new Class[]{FunctionSmallViewHolder.class, FunctionRichBigImageViewHolder.class, FunctionRichSmallImageViewHolder.class, FunctionBannerViewHolder.class, FunctionBigViewHolder.class, FunctionTalkViewHolder.class};
    }
}
