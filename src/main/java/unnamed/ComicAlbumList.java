/*
 * A RefreshResponse typed to ComicComplexListAlbum items, with no state or behaviour of its own
 * beyond a constructor that forwards the album list to the superclass.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicComplexListAlbum;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ComicAlbumList extends RefreshResponse<ComicComplexListAlbum> {

    /**
     * nextPage and hasMore go unchanged to RefreshResponse.
     */
    public ComicAlbumList(List<ComicComplexListAlbum> list, int nextPage, boolean hasMore) {
        super(list, nextPage, hasMore);
    }
}
