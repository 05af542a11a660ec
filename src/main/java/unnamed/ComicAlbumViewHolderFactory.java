/*
 * Tells the card view-holder registry that ComicAlbum items are shown by
 * ComicHomeSingleCardViewHolder, the only class in the list. Through the ViewHolderFactory
 * annotation it is filed under the "CoreCard" category.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ui.ComicHomeSingleCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ComicAlbumViewHolderFactory extends AbstractCardViewHolderFactory<ComicAlbum> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{ComicHomeSingleCardViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return ComicAlbum.class;
    }

    @Override
    public Class<?> getViewHolderClass(ComicAlbum album) {
        // The album argument is ignored, because every album maps to the same holder.
        return ComicHomeSingleCardViewHolder.class;
    }
}
