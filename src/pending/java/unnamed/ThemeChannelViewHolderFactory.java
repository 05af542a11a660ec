/*
 * Chooses a view holder class for a ThemeChannelNews item from its displayType field. getViewTypes
 * names the three holder classes used for display types 96 to 98, getDefaultViewType gives the
 * entity class, and getViewHolderClass makes the choice for one item.
 */
package unnamed;

import com.wellatro.news.ui.newslist.themechannel.ThemeChannelMultiImageViewHolder;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelNoImageViewHolder;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelSmallViewHolder;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Registered under the "CoreCard" category and serves ThemeChannelNews items.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class ThemeChannelViewHolderFactory extends ViewHolderFactory2<ThemeChannelNews> {
    /**
     * The three classes appear in the same order as the cases 96, 97 and 98 in getViewHolderClass.
     */
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{
                ThemeChannelNoImageViewHolder.class,
                ThemeChannelSmallViewHolder.class,
                ThemeChannelMultiImageViewHolder.class
        };
    }

    /**
     * Returns the entity class ThemeChannelNews, not one of the holder classes listed above.
     */
    @Override
    public Class<?> getDefaultViewType() {
        return ThemeChannelNews.class;
    }

    @Override
    public Class<?> getViewHolderClass(ThemeChannelNews entity) {
        // Display type 97 maps to the small holder and 98 to the multi-image holder. Any other
        // value falls back to DummyViewHolder.
        switch (entity.displayType) {
            // An item whose displayType is 96 gets the no-image holder, the first class in
            // getViewTypes.
            case 96:
                return ThemeChannelNoImageViewHolder.class;
            case 97:
                return ThemeChannelSmallViewHolder.class;
            case 98:
                return ThemeChannelMultiImageViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
