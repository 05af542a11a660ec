/*
 * Maps album cards to view holders: it lists the three holder classes it may return and picks one
 * per card from its display type.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.audio.XiMaFMAlbumDtype1010ViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.audio.XiMaFMAlbumSinglePicViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.audio.XiMaFMAlbumViewHolder;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class XiMaFMAlbumCardFactory extends AbstractCardViewHolderFactory<XiMaFMAlbumCard> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        // Contains each of the three classes that getViewHolderClass can return.
        return new Class[]{XiMaFMAlbumViewHolder.class, XiMaFMAlbumSinglePicViewHolder.class, XiMaFMAlbumDtype1010ViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return XiMaFMAlbumCard.class;
    }

    @Override
    public Class<?> getViewHolderClass(XiMaFMAlbumCard meta) {
        // Display type 240 picks the single-picture holder and 1010 picks its own holder; every
        // other value falls back to the standard album holder.
        switch (meta.displayType) {
            case 240:
                return XiMaFMAlbumSinglePicViewHolder.class;
            case 1010:
                return XiMaFMAlbumDtype1010ViewHolder.class;
            default:
                return XiMaFMAlbumViewHolder.class;
        }
    }
}
