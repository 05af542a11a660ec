/*
 * Merges the first up to three items of each emitted ComicAlbumList into one leading
 * ComicComplexListAlbum card. Each of those items gives only its first content entry to the merged
 * card. Any later items are appended unchanged, cast to ComicComplexListAlbum. A new
 * ComicAlbumList is emitted with the same newItemCount and hasMore.
 */
package unnamed;

import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ComicBoardTransformer implements ObservableTransformer<ComicAlbumList, ComicAlbumList> {
    @Override
    public ObservableSource<ComicAlbumList> apply(Observable<ComicAlbumList> upstream) {
        return upstream.flatMap(new Function<ComicAlbumList, ObservableSource<ComicAlbumList>>() {
            @Override
            public ObservableSource<ComicAlbumList> apply(ComicAlbumList comicAlbumList) throws Exception {
                // Capacity covers one merged card plus the items after the third: with 5 items it
                // is 3 (merged card, items 3 and 4).
                List onlyAlbum = new ArrayList<>(Math.max(0, comicAlbumList.itemList.size() - 2));
                // 模板固定显示三条albumNews
                int albumCount = Math.min(3, comicAlbumList.itemList.size());
                ComplexListCard firstAlbum = new ComicComplexListAlbum();
                for (int i = 0; i < albumCount; ++i) {
                    // get(0) needs each of these first items to hold at least one content entry.
                    firstAlbum.contentList.add((ComicAlbum) comicAlbumList.itemList.get(i).contentList.get(0));
                }
                // The merged card is added even when itemList is empty, so the output always holds
                // at least this one card.
                onlyAlbum.add(firstAlbum);
                for(int i = albumCount; i < comicAlbumList.itemList.size(); ++i) {
                    // Items after the first three must already be ComicComplexListAlbum, or the
                    // cast throws ClassCastException.
                    onlyAlbum.add((ComicComplexListAlbum) comicAlbumList.itemList.get(i));
                }
                return Observable.just(new ComicAlbumList(onlyAlbum, comicAlbumList.newItemCount, comicAlbumList.hasMore));
            }
        });
    }
}
