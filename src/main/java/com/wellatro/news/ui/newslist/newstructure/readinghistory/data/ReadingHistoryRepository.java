/*
 * Pages reading-history cards out of the database and keeps them in one growing list.
 * fetchItemList clears the list and offsets, then reads the first page; fetchNextPage reads from
 * endPosition onward and appends. Each page's cards are stamped with the current group ids before
 * being added, and both methods answer with the whole accumulated list, not just the new page.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.data;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class ReadingHistoryRepository implements IRefreshListRepository<Card, RefreshRequest,
    RefreshResponse<Card>> {

    public final ReadingHistoryDataSource dataSource;
    public final int HISTORY_NEWS_FETCH_COUNT = 15;
    public final List<Card> newsList = new ArrayList<>();
    /**
     * startPosition and endPosition bracket the last page added; endPosition equals
     * newsList.size() and is the database offset for the next read.
     */
    public int startPosition;
    public int endPosition;

    @Inject
    public ReadingHistoryRepository(final ReadingHistoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest readingHistoryRequest) {
        // The reset happens when fetchItemList is called, not when the returned Observable is
        // subscribed, so offset 0 is fixed at call time.
        startPosition = 0;
        endPosition = 0;
        newsList.clear();
        return dataSource.readCardListFromDB(endPosition,
                HISTORY_NEWS_FETCH_COUNT).flatMap(
                new Function<List<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(List<Card> cards)
                        throws Exception {
                        // A null or empty page becomes a NullDataException, ending the stream with
                        // an error instead of emitting an empty list.
                        if (cards == null || cards.isEmpty()) {
                            throw new NullDataException("");
                        } else {
                            for (Card card : cards) {
                                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                            }
                            newsList.addAll(cards);
                            startPosition = endPosition;
                            endPosition = newsList.size();
                            // A first page always reports that more may follow, whatever its size.
                            return Observable.just(new RefreshResponse(newsList, true));
                        }
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest readingHistoryRequest) {
        // The offset is taken from endPosition when this method is called, so each call should
        // come after the previous page has arrived.
        return dataSource.readCardListFromDB(endPosition,
                HISTORY_NEWS_FETCH_COUNT).flatMap(
                new Function<List<Card>, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(List<Card> cards)
                        throws Exception {
                        if (cards == null || cards.isEmpty()) {
                            throw new NullDataException("");
                        } else {
                            for (Card card : cards) {
                                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                            }
                            newsList.addAll(cards);
                            startPosition = endPosition;
                            endPosition = newsList.size();
                            // Example: after a first page of 15 cards, start is 0 and end 15; a
                            // next page of 6 cards sets start 15 and end 21, so hasMore is true.
                            boolean hasMore = startPosition != endPosition;
                            return Observable.just(new RefreshResponse(newsList, hasMore));
                        }
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest request) {
        // Completes at once with no items; cards come only from the two fetch methods.
        return Observable.empty();
    }
}
