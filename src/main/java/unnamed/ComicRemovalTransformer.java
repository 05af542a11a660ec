/*
 * Copies the album's removed flag onto its chapters before a ComicChapterList reaches its
 * observer. When album.isRemoved is true, every non-null chapter gets isRemoved set to true; a
 * false album flag leaves chapter flags untouched rather than clearing them.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;

/**
 * Marks every chapter in the list as removed when its album is removed.
 */
public class ComicRemovalTransformer extends ModifyResponseBeforeSendToObserver<ComicChapterList, ComicChapter> {

    @Override
    public void modifyResponse(ComicChapterList comicChapterList) {
        // A null list, album or item list makes this a no-op.
        if (comicChapterList == null || comicChapterList.album == null || comicChapterList.itemList == null) {
            return;
        }
        boolean isRemoved = comicChapterList.album.isRemoved;
        for (int i = 0; i < comicChapterList.itemList.size(); i++) {
            ComicChapter chapter = comicChapterList.itemList.get(i);
            if (chapter != null && isRemoved) {
                chapter.isRemoved = true;
            }
        }
    }
}
