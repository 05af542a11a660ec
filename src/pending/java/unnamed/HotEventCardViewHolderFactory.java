/*
 * Maps a HotEventCard to the view holder class that renders it in the news list. getViewTypes
 * declares the eight holder classes the factory can produce. getViewHolderClass picks one of them
 * per card from its displayType and, for type 198, from its sticky flags. The class declares no
 * fields, so its methods can be called in any order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardBigPicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardLargePicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardNoImage2ViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardNoImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.HotEventCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsNoImageWithCompactToppingFirstViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsNoImageWithCompactToppingLastViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsNoImageWithCompactToppingViewHolder;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class HotEventCardViewHolderFactory extends ViewHolderFactory2<HotEventCard> {
    @Override
    public Class<?>[] getViewTypes() {
        // Each of the eight classes that getViewHolderClass can return is listed here, and each
        // appears once.
        return new Class<?>[]{
                HotEventCardViewHolder.class,
                HotEventCardBigPicViewHolder.class,
                HotEventCardLargePicViewHolder.class,
                HotEventCardNoImageViewHolder.class,
                HotEventCardNoImage2ViewHolder.class,
                NewsNoImageWithCompactToppingViewHolder.class,
                NewsNoImageWithCompactToppingFirstViewHolder.class,
                NewsNoImageWithCompactToppingLastViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        // This returns the card data class itself, not one of the holder classes in getViewTypes.
        return HotEventCard.class;
    }

    /**
     * A null card throws NullPointerException when displayType is read.
     */
    @Override
    public Class<?> getViewHolderClass(HotEventCard bigEventCard) {
        // Display type 196 maps to the big-picture holder, 197 to large picture, 198 to the
        // no-image or compact topping holders, and 199 to the second no-image holder. Any other
        // value uses the default holder.
        int displayType = bigEventCard.displayType;
        if (displayType == 196) {
            return HotEventCardBigPicViewHolder.class;
        } else if (displayType == 198) {
            // The sticky flags are checked in this order, so a card flagged both first and last
            // uses the First holder.
            if (bigEventCard.hardStickyFirst) {
                return NewsNoImageWithCompactToppingFirstViewHolder.class;
            } else if (bigEventCard.hardStickyLast) {
                return NewsNoImageWithCompactToppingLastViewHolder.class;
            } else if (bigEventCard.hardSticky) {
                // For example, a 198 card with only hardSticky set passes both earlier checks and
                // gets the plain compact topping holder.
                return NewsNoImageWithCompactToppingViewHolder.class;
            } else {
                // A 198 card with none of the three flags set gets the no-image holder.
                return HotEventCardNoImageViewHolder.class;
            }
        } else if (displayType == 197) {
            return HotEventCardLargePicViewHolder.class;
        } else if (displayType == 199) {
            return HotEventCardNoImage2ViewHolder.class;
        } else {
            // Any unmatched value, including 0, lands here.
            return HotEventCardViewHolder.class;
        }
    }
}
