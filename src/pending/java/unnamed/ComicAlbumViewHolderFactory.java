package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ui.ComicHomeSingleCardViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class ComicAlbumViewHolderFactory extends ViewHolderFactory2<ComicAlbum> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class[]{ComicHomeSingleCardViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return ComicAlbum.class;
    }

    @Override
    public Class<?> getViewHolderClass(ComicAlbum album) {
        return ComicHomeSingleCardViewHolder.class;
    }
}
