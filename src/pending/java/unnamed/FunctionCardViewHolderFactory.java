/*
 * Maps a function card to one of six view holder classes by its display type, with the big holder
 * as the fallback, and lists those six classes as the view types this factory produces.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionBannerViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionBigViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionRichBigImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionRichSmallImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionSmallViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.function.FunctionTalkViewHolder;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class FunctionCardViewHolderFactory extends ViewHolderFactory2<FunctionCard> {

    @Override
    public Class<?>[] getViewTypes() {
        // Lists exactly the six classes that getViewHolderClass can return.
        return new Class[]{
                FunctionSmallViewHolder.class,
                FunctionRichBigImageViewHolder.class,
                FunctionRichSmallImageViewHolder.class,
                FunctionBannerViewHolder.class,
                FunctionBigViewHolder.class,
                FunctionTalkViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // Returns the card class itself rather than a view holder class.
        return FunctionCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(FunctionCard item) {
        // Display types 15, 14, 19, 18 and 20 each have their own holder; any other value, for
        // example 16 or 0, falls through to FunctionBigViewHolder.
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

}
