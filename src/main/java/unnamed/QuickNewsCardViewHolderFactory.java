/*
 * Maps each QuickNewsCard to one of five view holder classes by its displayType, and reports the
 * full holder set and the item class it serves.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardOlympicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsMultiImageCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsSingleImageCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsVideoCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class QuickNewsCardViewHolderFactory extends AbstractCardViewHolderFactory<QuickNewsCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{QuickNewsCardViewHolder.class, QuickNewsVideoCardViewHolder.class, QuickNewsCardOlympicViewHolder.class, QuickNewsMultiImageCardViewHolder.class, QuickNewsSingleImageCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return QuickNewsCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(QuickNewsCard model) {
        // Within 880 to 887 the codes pair up as follows: 880 gives the plain holder, 881 and 882
        // single image, 883 and 884 multi-image, 885 video, and 887 the Olympic holder.
        int i = model.displayType;
        if (i == 880) {
            return QuickNewsCardViewHolder.class;
        }
        if (i == 881 || i == 882) {
            return QuickNewsSingleImageCardViewHolder.class;
        }
        if (i == 883 || i == 884) {
            return QuickNewsMultiImageCardViewHolder.class;
        }
        if (i == 885) {
            return QuickNewsVideoCardViewHolder.class;
        }
        if (i == 887) {
            return QuickNewsCardOlympicViewHolder.class;
        }
        // Any other code, for example 886 or 0, falls back to the plain QuickNewsCardViewHolder,
        // the same class 880 picks, so every card still gets a holder.
        return QuickNewsCardViewHolder.class;
    }
}
