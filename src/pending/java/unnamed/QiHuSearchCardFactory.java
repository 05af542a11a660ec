/*
 * Maps a QiHuSearchCard to the view holder class that renders it, choosing between two holders by
 * the card's onebox flag.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.QihuSearchCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.QihuWebCardViewHolder;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Tags this factory with the CoreCard category for the view holder factory annotation.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class QiHuSearchCardFactory extends ViewHolderFactory2<QiHuSearchCard> {

    /**
     * Lists every holder that getViewHolderClass can return.
     */
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                QihuSearchCardViewHolder.class, QihuWebCardViewHolder.class
        };
    }

    /**
     * Returns the card class itself, not one of the holder classes listed above.
     */
    @Override
    public Class<?> getDefaultViewType() {
        return QiHuSearchCard.class;
    }

    /**
     * Reads card.isOnebox directly, so a null card throws NullPointerException.
     */
    @Override
    public Class<?> getViewHolderClass(QiHuSearchCard card) {
        // Onebox cards use the web holder. All other QiHuSearchCards use the search holder.
        if (card.isOnebox) {
            return QihuWebCardViewHolder.class;
        } else {
            return QihuSearchCardViewHolder.class;
        }
    }

}
