/*
 * Fetches the comic board list through the cached ComicApi service, applies the shared error
 * handling with default retry, and parses the "result" array into a NewsItemList.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class CardListSource {

    @Inject
    public CardListSource() {
    }

    public Observable<NewsItemList> fetchCards() {
        return ServiceCache
                .getService(ComicApi.class)
                .getBoardList()
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .flatMap(new ResultListParser("",
                        "result",
                        "",
                        new ComicRequestListener<ComicBoardItem, NewsItemList>() {
                            @Override
                            public NewsItemList convert(List<ComicBoardItem> list, int total, boolean hasMore) {
                                return new NewsItemList(list);
                            }
                        }));

    }
}
