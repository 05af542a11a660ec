/*
 * Registers a factory, through the ViewHolderFactory annotation in the CoreCard category, that
 * binds FMCategoryCard items to FMCategoryViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.audio.FMCategoryViewHolder;
import com.wellatro.news.ui.newslist.data.FMCategoryCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class FMCategoryCardFactory extends AbstractCardViewHolderFactory<FMCategoryCard> {

    /**
     * The list holds only FMCategoryViewHolder, the same class getViewHolderClass returns.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                FMCategoryViewHolder.class,
        };
    }

    @Override
    public Class<?> getItemClass() {
        return FMCategoryCard.class;
    }

    /**
     * The card argument is not inspected, so every FMCategoryCard gets the same holder class.
     */
    @Override
    public Class<?> getViewHolderClass(FMCategoryCard viewType) {
        return FMCategoryViewHolder.class;
    }

}
