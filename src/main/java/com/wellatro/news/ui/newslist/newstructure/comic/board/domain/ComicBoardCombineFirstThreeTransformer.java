/*
 * Reshapes each board response so its first three entries collapse into one combined card, mapping
 * every emitted response one-to-one into a new response. The new response holds that card followed
 * by the remaining entries unchanged, with newItemCount and hasMore copied across.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Combine first 3 item to a entity
 */
public class ComicBoardCombineFirstThreeTransformer implements ObservableTransformer<ComicBoardResponse, ComicBoardResponse> {
    @Override
    public ObservableSource<ComicBoardResponse> apply(Observable<ComicBoardResponse> upstream) {
        return upstream.flatMap(new Function<ComicBoardResponse, ObservableSource<ComicBoardResponse>>() {
            @Override
            public ObservableSource<ComicBoardResponse> apply(ComicBoardResponse boardResponse) {
                // Sized for the result: n entries give one card plus n minus 3 leftovers, so n
                // minus 2; the floor of zero only keeps the capacity argument legal.
                List<ComicComplexListAlbum> albumList = new ArrayList<>(Math.max(0, boardResponse.itemList.size() - 2));
                int end = Math.min(3, boardResponse.itemList.size());
                ComicComplexListAlbum newTop3Card = new ComicComplexListAlbum();
                // Takes the first album of each leading entry, so an entry with an empty
                // contentList throws here, while an empty itemList still yields one empty card.
                // Example: 5 entries give a card of 3 albums, then entries 3 and 4, so 3 items.
                for (int i = 0; i < end; i++) {
                    newTop3Card.contentList.add((ComicAlbum)boardResponse.itemList.get(i).contentList.get(0));
                }
                albumList.add(newTop3Card);
                int index = end;
                while (index < boardResponse.itemList.size()) {
                    albumList.add((ComicComplexListAlbum) boardResponse.itemList.get(index));
                    index++;
                }
                ComicBoardResponse response = new ComicBoardResponse(albumList, boardResponse.newItemCount, boardResponse.hasMore);
                return Observable.just(response);
            }
        });
    }
}
