package unnamed;

import com.wellatro.news.data.comic.ComicComplexListAlbum;

import java.util.List;

public class ComicAlbumList extends ItemListResult<ComicComplexListAlbum> {

    /**
     * nextPage and hasMore go unchanged to ItemListResult.
     */
    public ComicAlbumList(List<ComicComplexListAlbum> list, int nextPage, boolean hasMore) {
        super(list, nextPage, hasMore);
    }
}
