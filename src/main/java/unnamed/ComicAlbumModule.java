/*
 * Dagger module that returns the ComicAlbum passed to its constructor from provideComicAlbum,
 * which is marked with the RefreshScope annotation.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class ComicAlbumModule {
    public ComicAlbum comicAlbum;

    public ComicAlbumModule(ComicAlbum comicAlbum) {
        this.comicAlbum = comicAlbum;
    }

    @RefreshScope
    @Provides
    public ComicAlbum provideComicAlbum() {
        return comicAlbum;
    }

}
