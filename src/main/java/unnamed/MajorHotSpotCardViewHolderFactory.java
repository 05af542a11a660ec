/*
 * Tells the card list which two view holder classes can show a MajorHotSpotCard, and picks one for
 * each card from its displayType.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.news.NewsWithThemeBigImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsWithThemeImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class MajorHotSpotCardViewHolderFactory extends AbstractCardViewHolderFactory<MajorHotSpotCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{NewsWithThemeBigImageViewHolder.class, NewsWithThemeImageViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return MajorHotSpotCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(MajorHotSpotCard model) {
        // Only displayType 1004 picks the big-image holder; any other value, 0 included, falls
        // back to NewsWithThemeImageViewHolder.
        return model.displayType == 1004 ? NewsWithThemeBigImageViewHolder.class : NewsWithThemeImageViewHolder.class;
    }
}
