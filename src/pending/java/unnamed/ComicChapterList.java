package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;

import java.util.List;

/**
 * Comic chapter list result.
 */
public class ComicChapterList extends ItemListResult<ComicChapter> {
    /**
     * These extras are not constructor arguments; callers set them after construction.
     */
    public ComicAlbum album;
    public boolean loaded;
    public boolean reversed;
    public boolean cached;

    public ComicChapterList(List<ComicChapter> data, int nextPos, boolean hasMore) {
        super(data, nextPos, hasMore);
    }
}
