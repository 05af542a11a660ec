/*
 * Presents another refresh-list repository's cached items as a video-only list. Both a refresh and
 * a cached read call the wrapped repository's getItemList with a null request, keep only
 * VideoLiveCard entries as new copies, and return them in a VineResponse with hasMore false. A
 * next-page call always fails with NullDataException, so there is no paging. An empty-cache
 * IgnoreException from the wrapped repository becomes NullDataException.
 */
package com.wellatro.news.profile.data.source;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RefreshScope
public class VineWrapper implements IRefreshListRepository<Card, RefreshRequest, VineResponse> {
    /**
     * Raw type; getItemList is called on it with null, so it must not need a request.
     */
    public final IRefreshListRepository originalRepository;

    public VineWrapper(IRefreshListRepository originalRepository) {
        this.originalRepository = originalRepository;
    }

    @Override
    public Observable<VineResponse> fetchItemList(RefreshRequest refreshRequest) {
        return prepareVideoCardList();
    }

    @Override
    public Observable<VineResponse> fetchNextPage(RefreshRequest refreshRequest) {
        // There is never a second page.
        return Observable.error(new NullDataException(""));
    }

    @Override
    public Observable<VineResponse> getItemList(RefreshRequest refreshRequest) {
        return prepareVideoCardList();
    }

    public final Observable<VineResponse> prepareVideoCardList() {
        return originalRepository.getItemList(null)
                .doOnNext(new Consumer<RefreshResponse>() {
                    @Override
                    public void accept(RefreshResponse refreshResponse) {
                        // The response's own itemList is cleared and refilled in place with the
                        // copies, so entries of every other type are dropped from it.
                        List<VideoLiveCard> videoCardList = new ArrayList<>();
                        for (Object o : refreshResponse.itemList) {
                            if (o instanceof VideoLiveCard) {
                                VideoLiveCard videoCard = cloneCard((VideoLiveCard) o);
                                videoCardList.add(videoCard);
                            }
                        }
                        refreshResponse.itemList.clear();
                        refreshResponse.itemList.addAll(videoCardList);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Throwable throwable) {
                        // Sits after doOnNext, so errors raised there are mapped too; only
                        // IgnoreException becomes NullDataException, and any other error passes on
                        // unchanged.
                        if (throwable instanceof IgnoreException) {
                            return Observable.error(new NullDataException(""));
                        }
                        return Observable.error(throwable);
                    }
                })
                .flatMap(new Function<RefreshResponse, ObservableSource<VineResponse>>() {
                    @Override
                    public ObservableSource<VineResponse> apply(RefreshResponse refreshResponse) {
                        ArrayList<Card> newsList = new ArrayList<>();
                        for (Iterator iterator = refreshResponse.itemList.iterator(); iterator.hasNext(); ) {
                            Card card = (Card) iterator.next();
                            newsList.add(card);
                        }
                        // hasMore is always false, matching fetchNextPage.
                        return Observable.just(VineResponse.newBuilder()
                                .newsList(newsList)
                                .hasMore(false)
                                .build());
                    }
                });
    }

    /**
     * Keeps the ProfileVideoLiveCard subtype and otherwise makes a plain VideoLiveCard; copies the
     * source's content with the flag true, then sets the copy's id to the source's docid.
     */
    public final VideoLiveCard cloneCard(VideoLiveCard card) {
        VideoLiveCard videoCard;
        if (card instanceof ProfileVideoLiveCard) {
            videoCard = new ProfileVideoLiveCard();
        } else {
            videoCard = new VideoLiveCard();
        }
        videoCard.copyContent(card, true);
        videoCard.id = card.docid;

        return videoCard;
    }
}
