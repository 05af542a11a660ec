/*
 * Keeps the current user's favorite comics: refresh and next-page loads fetch beans from the
 * remote data source, attach each comic's reading progress from the reading history repository,
 * and record the results in localList. localList is the state the other methods share. Its size is
 * the next page's offset, getItemList returns it without a network call, deletes remove from it
 * after the server answers, and updateReadingHistory edits it in place. Call fetchItemList before
 * fetchNextPage so the offset counts from a fresh list.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class ComicFavoriteRepository
        implements IRefreshListRepository<ComicFavoriteWithHistoryBean, ComicFavoriteRequest, ComicFavoriteResponse> {

    public final ComicFavoriteRemoteDataSource remoteDataSource;
    /**
     * 已加载的收藏列表，分页的起始位置与删除都基于它
     */
    public final List<ComicFavoriteWithHistoryBean> localList = new ArrayList<>();

    /**
     * Set by field injection after the constructor has run, so it cannot be used from the
     * constructor; it is first read when a fetched page is converted.
     */
    @Inject
    public ComicReadingHistoryRepository readingHistoryRepository;

    @Inject
    public ComicFavoriteRepository(ComicFavoriteRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ComicFavoriteResponse> fetchItemList(ComicFavoriteRequest comicFavoriteRequest) {
        // A refresh always asks for the first 30 items, whatever the request holds.
        return remoteDataSource.fetchFromServer(comicFavoriteRequest, 0, 30)
                .map(new QueryComicFavoriteHistoryFunction())
                .doOnNext(new Consumer<ComicFavoriteResponse>() {
                    @Override
                    public void accept(ComicFavoriteResponse response) throws Exception {
                        //响应此刷新请求缓存一份数据，以供后面删除或分页时用
                        localList.clear();
                        localList.addAll(response.itemList);
                    }
                });
    }

    @Override
    public Observable<ComicFavoriteResponse> fetchNextPage(ComicFavoriteRequest comicFavoriteRequest) {
        // The offset is the number of cached items: after a refresh of 30 and one page of 30, the
        // next call starts at 60. Each deleted entry lowers the next offset by one.
        return remoteDataSource.fetchFromServer(comicFavoriteRequest, localList.size(), 30)
                .map(new QueryComicFavoriteHistoryFunction())
                .doOnNext(new Consumer<ComicFavoriteResponse>() {
                    @Override
                    public void accept(ComicFavoriteResponse response) throws Exception {
                        //响应此分页请求，累计缓存数据，其数量用作下一页的起始位置
                        localList.addAll(response.itemList);
                    }
                });
    }

    /*在本地列表中找到对应的漫画并更新其阅读进度*/
    public Observable<UpdateFavoriteReadingHistoryResponse> updateReadingHistory(
            final UpdateFavoriteReadingHistoryRequest updateFavoriteReadingHistoryRequest) {
        boolean updateOK = false;

        // Only the first favorite whose source doc id matches is updated, and nothing is sent to
        // the server.
        for (ComicFavoriteWithHistoryBean favoriteItemBean : localList) {
            if (TextUtils.equals(favoriteItemBean.getComicFavoriteBean().mSourceDocId,
                    updateFavoriteReadingHistoryRequest.getDocId())) {
                updateOK = true;
                favoriteItemBean.setComicChapter(updateFavoriteReadingHistoryRequest.getComicChapter());
                break;
            }
        }

        // The cache is edited as soon as this method is called, not on subscription, because the
        // loop runs before Observable.just; the response carries false when no entry matched.
        return Observable.just(new UpdateFavoriteReadingHistoryResponse(updateOK));
    }

    @Override
    public Observable<ComicFavoriteResponse> getItemList(ComicFavoriteRequest iRefreshListRequest) {
        // Serves the cached list with the more-data flag set to false, without touching the
        // network.
        return Observable.just(new ComicFavoriteResponse(localList, false));
    }

    public Observable<LikeDocBean> likeComic(LikeComicRequest likeComicRequest) {
        return remoteDataSource.likeComic(likeComicRequest);
    }

    public Observable<DislikeNewsBean> dislikeComic(DislikeComicRequest dislikeComicRequest) {
        return remoteDataSource.dislikeComic(dislikeComicRequest);
    }

    public Observable<DislikeNewsBean> deleteComicFavorite(final DeleteComicFavoritesRequest deleteComicFavoritesRequest) {
        // Cached entries are removed only in doOnNext, so a failed or empty delete leaves
        // localList unchanged.
        return remoteDataSource.deleteFavorite(deleteComicFavoritesRequest).doOnNext(new Consumer<DislikeNewsBean>() {
            @Override
            public void accept(DislikeNewsBean dislikeNewsBean) {
                //请求返回后，从缓存数据中删除对应的收藏
                for (ComicFavoriteBean deleteBean : deleteComicFavoritesRequest.getDeletedComicFavoriteList()) {
                    for (Iterator<ComicFavoriteWithHistoryBean> iterator = localList.iterator(); iterator.hasNext(); ) {
                        // Matching uses ComicFavoriteBean.equals, which needs equal album ids plus
                        // the base Favorite check; at most one cached entry is removed for each
                        // deleted bean.
                        if (iterator.next().getComicFavoriteBean().equals(deleteBean)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts a fetched page into the response type; as an inner class it reads the enclosing
     * repository's readingHistoryRepository.
     */
    public class QueryComicFavoriteHistoryFunction implements Function<List<ComicFavoriteBean>, ComicFavoriteResponse> {

        private QueryComicFavoriteHistoryFunction() {
        }

        @Override
        public ComicFavoriteResponse apply(List<ComicFavoriteBean> comicFavoriteBeans) throws Exception {
            List<ComicFavoriteWithHistoryBean> comicFavoriteWithHistoryBeans = getFavoriteHistoryList(comicFavoriteBeans);
            // The more-data flag is true whenever this page had at least one usable item, so
            // paging stops only after an empty page.
            return new ComicFavoriteResponse(comicFavoriteWithHistoryBeans, !comicFavoriteWithHistoryBeans.isEmpty());
        }

        @SuppressLint("CheckResult")
        public final List<ComicFavoriteWithHistoryBean> getFavoriteHistoryList(List<ComicFavoriteBean> comicFavoriteBeans) {
            List<ComicFavoriteWithHistoryBean> resultData = new ArrayList<>();
            if (comicFavoriteBeans != null && !comicFavoriteBeans.isEmpty()) {
                for (ComicFavoriteBean data : comicFavoriteBeans) {
                    // Null entries are dropped, so the result can be shorter than the input.
                    if (data == null) {
                        continue;
                    }
                    ComicChapter comicChapter = null;
                    //阻塞获取该漫画的阅读进度
                    try {
                        // blockingFirst holds the calling thread until the first history item
                        // arrives. Any error, including an empty source, is logged and leaves the
                        // chapter null, so the favorite is still listed, just without progress.
                        comicChapter = readingHistoryRepository.getAlbumReadingHistory(data.mSourceDocId).blockingFirst();
                    } catch (Exception e) {
                        if (LogUtils.canLog()) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                    resultData.add(new ComicFavoriteWithHistoryBean(data, comicChapter));
                }
            }
            return resultData;
        }

    }
}
