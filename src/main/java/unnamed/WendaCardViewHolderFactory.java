/*
 * Supplies the card framework with three things: WendaCard as the item type, the set of holder
 * classes this factory may create, and a holder choice for each card driven by displayType values
 * 70 to 76.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.news.MultiImageNewsViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsNoImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsSmallImageViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.zhihu.WenDaCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.zhihu.WenDaMultiImagePictureViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.zhihu.WenDaMultiImagePictureViewHolder2;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * Picks the view holder for a WendaCard from its displayType. The holders it can return are listed
 * in getViewHolderClassList, all except DummyViewHolder.
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class WendaCardViewHolderFactory extends AbstractCardViewHolderFactory<WendaCard> {

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                NewsNoImageViewHolder.class,
                NewsSmallImageViewHolder.class,
                MultiImageNewsViewHolder.class,
                WenDaMultiImagePictureViewHolder.class,
                    WenDaMultiImagePictureViewHolder2.class,
                WenDaCardViewHolder.class,

        };
    }

    @Override
    public Class<?> getItemClass() {
        // Declares WendaCard as the item type this factory handles, matching the generic
        // parameter.
        return WendaCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(WendaCard wendaCard) {
        // Example: displayType 71 yields WenDaCardViewHolder, the same as 70. Values 72 and 73
        // pick the two multi-image variants, and 74 to 76 reuse the generic news holders. Any
        // other value, such as 0 or 77, falls back to DummyViewHolder.
        switch (wendaCard.displayType){
            case 70:
            case 71:
                return WenDaCardViewHolder.class;
            case 72:
                return WenDaMultiImagePictureViewHolder.class;
            case 73:
                return WenDaMultiImagePictureViewHolder2.class;
            case 74:
                return NewsNoImageViewHolder.class;
            case 75:
                return NewsSmallImageViewHolder.class;
            case 76:
                return MultiImageNewsViewHolder.class;
            default:
                return DummyViewHolder.class;
        }
    }
}
