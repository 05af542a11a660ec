/*
 * Holds one page of comic chapters as a RefreshResponse, plus an album and three flags that
 * callers set on the public fields after construction.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * Comic chapter list result.
 */
public class ComicChapterList extends RefreshResponse<ComicChapter> {
    public ComicAlbum album;
    public boolean loaded;
    public boolean reversed;
    public boolean cached;

    public ComicChapterList(List<ComicChapter> data, int nextPos, boolean hasMore) {
        super(data, nextPos, hasMore);
    }
}
