package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.BeautyCardViewHolder;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class PictureCardViewTypes extends ViewHolderFactory2<PictureCard> {
    @Override
    public Class<?>[] getViewTypes() {

        return new Class<?>[]{
                BeautyCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getDefaultViewType() {
        return PictureCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(PictureCard data) {
        return BeautyCardViewHolder.class;
    }
}
