/*
 * Keeps a contiguous window of a comic's chapters in chapterList, together with an album that
 * getComicAlbumDetail loads once. fetchItemList requests a page from a start that
 * calculateRefreshStartPos derives from the window's head or from a forced jump, then prepends
 * that page. fetchNextPage requests from one past the tail and appends, while getItemList answers
 * from the window without a request. After each change the whole window is copied into the
 * response, and calculateCanAppendAtHeadAndTail sets which ends can still load. All page requests
 * ask for 10 chapters.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.data;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.ComicCatalogResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.RemoveDuplicateChapterFromServerListWithLocalList;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.SetComicIdInChapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 排序模式:
 * <p>
 * 从老到新
 * <p>
 * 从新到老
 * <p>
 * 排序模式定义：当chapterList的第一个节点orderNum小于第二个节点orderNum认为从老到新，例：
 * {1，2，3，4，5...}、{100，101，102，103...}
 * <p>
 * 当第一个节点orderNum大于第二个节点orderNum认为从新到老，例：
 * {99,98,97,96,95...}、{20,19,18,17,...}
 * <p>
 * 在从老到新排序模式，根据orderNum依次递增加载，也没突破限制
 * <p>
 * 在从新到老排序模式，根据orderNum依次递减加载，且没突破限制
 * <p>
 * 强制跳转流程（点击目录）：
 * <p>
 * 用户点击目录后的流程分两种情况,第一种为切换排序方式，不考虑，只要保证在新的排序方式下不突破限制即可，具体参看fetchItemList()
 * <p>
 * 第二种是不切换当前排序方式，根据用户选择的orderNum进行分页加载（注意这里的分页加载只是加载的节点以orderNum中心点向两边同时分页递增或递减，但是这两边都不能突破限制）以及更新逻辑，此种情况也由fetchItemList()负责
 * <p>
 * 正常请求，也分两种情况，正常模式（非强制跳转）和加载更多
 * <p>
 * 正常模式：分两个过程，第一个为首次请求，即chapterList为空，这里需要仔细判断一下，此时的请求是默认模式还是强制跳转模式；
 * <p>
 * 1：如为默认模式，如为正序，我们一定要从orderNum为0开始加载10个目录，如为倒序，我们直接加载当前最新的10个目录
 * <p>
 * 2：如果为强制跳转模式，因为会带上强制跳转的orderNum，此时我们也只要保证不突破限制任意加载10个目录即可
 * <p>
 * <p>
 * 加载更多：这里也分两种，一种正序（orderNum不断增大），一种为倒序（orderNum不断减小），此时只要依次增加或减小即可；
 */
@ActivityScope
public class ComicDetailRepository implements IRefreshListRepository<ComicChapter, ComicCatalogRequest, ComicCatalogResponse> {

    public ComicDetailRemoteDataSource remoteDataSource;
    /**
     * Starts as a dummy and is replaced by getComicAlbumDetail. Its newest chapter's orderNum
     * bounds both the forced-jump start and the append flags.
     */
    public ComicAlbum album;
    /**
     * The loaded window. Prepends and appends keep it in the request direction, and changeOrder
     * empties it.
     */
    public List<ComicChapter> chapterList;

    @Inject
    public ComicDetailRepository(ComicDetailRemoteDataSource remoteDataSource) {
        this.album = ComicAlbum.getDummy();
        this.chapterList = new ArrayList<>();
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ComicCatalogResponse> fetchItemList(final ComicCatalogRequest request) {
        // Switching direction discards the window. The start is then computed as for a first
        // request, and chapters ordered the old way are never mixed with the new page.
        if (request.changeOrder) {
            chapterList.clear();
        }
        int start = calculateRefreshStartPos(request.isAscendingOrder, request.forceOrderNum);

        return remoteDataSource.fetchFromServer(request.docId, start, 10, request.isAscendingOrder)
                .doOnNext(new RemoveDuplicateChapterFromServerListWithLocalList(chapterList))
                .doOnNext(new SetComicIdInChapter(album))
                .doOnNext(new Consumer<ComicCatalogResponse>() {
                    @Override
                    public void accept(ComicCatalogResponse comicCategoryResponse) throws Exception {
                        if (!comicCategoryResponse.itemList.isEmpty()) {
                            // A refresh grows the window upward, so new chapters go in front of
                            // the held ones. The response list is then replaced by the whole
                            // window, so the caller sees every loaded chapter.
                            chapterList.addAll(0, comicCategoryResponse.itemList);
                        }
                        comicCategoryResponse.comicAlbum = album;
                        comicCategoryResponse.itemList.clear();
                        comicCategoryResponse.itemList.addAll(chapterList);
                        calculateCanAppendAtHeadAndTail(comicCategoryResponse);
                    }
                });

    }

    @Override
    public Observable<ComicCatalogResponse> fetchNextPage(ComicCatalogRequest request) {
        // Needs a non-empty window, because the start comes from its last chapter.
        int start = calculateLoadMoreStartPos(request.isAscendingOrder);

        return remoteDataSource.fetchNextPage(request.docId, start, 10, request.isAscendingOrder)
                .doOnNext(new RemoveDuplicateChapterFromServerListWithLocalList(chapterList))
                .doOnNext(new SetComicIdInChapter(album))
                .doOnNext(new Consumer<ComicCatalogResponse>() {
                    @Override
                    public void accept(ComicCatalogResponse comicCategoryResponse) {
                        if (!comicCategoryResponse.itemList.isEmpty()) {
                            // Next-page chapters go after the current tail.
                            chapterList.addAll(comicCategoryResponse.itemList);
                        }
                        comicCategoryResponse.comicAlbum = album;
                        comicCategoryResponse.itemList.clear();
                        comicCategoryResponse.itemList.addAll(chapterList);
                        calculateCanAppendAtHeadAndTail(comicCategoryResponse);
                    }
                });
    }

    @Override
    public Observable<ComicCatalogResponse> getItemList(ComicCatalogRequest request) {
        // Wraps chapterList itself with a new-item count of 0 and no has-more flag, then sets the
        // head and tail flags from the current window.
        ComicCatalogResponse response = new ComicCatalogResponse(chapterList, 0, false);
        calculateCanAppendAtHeadAndTail(response);
        return Observable.just(response);
    }

    /**
     * 获取ComicAlbum详情，只获取一次
     */
    public Observable<ComicAlbum> getComicAlbumDetail(String pageItemId) {
        // Once a real album is held it is returned without a request. A reply with no album stores
        // a fresh dummy, so the next call tries the server again.
        if (!album.isDummy()) {
            return Observable.just(album);
        }

        return remoteDataSource.fetchDetail(pageItemId)
                .flatMap(new Function<RefreshResponse<ComicAlbum>, ObservableSource<ComicAlbum>>() {
                    @Override
                    public ObservableSource<ComicAlbum> apply(RefreshResponse<ComicAlbum> comicAlbumRefreshResponse) {
                        if (comicAlbumRefreshResponse.itemList.size() > 0) {
                            return Observable.just(comicAlbumRefreshResponse.itemList.get(0));
                        } else {
                            return Observable.just(ComicAlbum.getDummy());
                        }
                    }
                }).doOnNext(new Consumer<ComicAlbum>() {
                    @Override
                    public void accept(ComicAlbum comicAlbum) {
                        album = comicAlbum;
                    }
                });
    }

    /**
     * 加载更多（上拉加载）如果以正序的方式加载则start会递增1
     * 如果倒序的方式加载，则start会递减1
     */
    public final int calculateLoadMoreStartPos(boolean isAscendingOrder) {
        // For example, with a last chapter of 20 an ascending load starts at 21 and a descending
        // load at 19. On an empty list, get(-1) throws IndexOutOfBoundsException, so this is only
        // valid after a page has loaded.
        int lastOrderNum = chapterList.get(chapterList.size() - 1).orderNum;
        if (isAscendingOrder) {
            ++lastOrderNum;
        } else {
            --lastOrderNum;
        }
        return lastOrderNum;
    }

    /**
     * 在下面3种情况下执行刷新操作
     * <p>
     * 1：正常正序请求
     * <p>
     * 2：正常倒序请求
     * <p>
     * 3：通过点击repo info/catalog来执行强制跳转刷新
     * <p>
     * 上面是三种刷新情况，下面具体分析一下每种情况发生时start应该怎么样开始加载
     *
     * @param isAscendingOrder 具体哪一个chapter开始加载，如果为正序则从第一个chapter开始向下增加
     *                         如果为逆序则从最后一个chapter开始向上递归增加，类似与分页方式
     * @param forceOrderNum    强制渲染的起始位置
     */
    public final int calculateRefreshStartPos(boolean isAscendingOrder, int forceOrderNum) {
        // Empty-list cases: with no forced jump the start is 0 when ascending, or the newest
        // chapter's orderNum when descending; a forced descending jump to 3 is raised to 10.
        if (chapterList.isEmpty()) {
            //第一次请求有两种情况
            if (forceOrderNum > 0) {
                //一：强制跳转
                if (isAscendingOrder) {
                    //根据新的排序方式，比如用户排序后点击藏在底部的章节目录，我们的刷新就应该以最新章节开始加载数据
                    if (album != null && album.newestChapter != null) {
                        int lastChapterOrderNum = album.newestChapter.orderNum;
                        if (forceOrderNum > lastChapterOrderNum - 10) {
                            //跳转位置落在最新的10章内时，改为从最新的10章开始加载，例如总共100话，跳转到95话时从91话开始
                            int refreshStartCategoryId = (lastChapterOrderNum - 10) + 1;
                            // With fewer than 10 chapters the start would fall below 1, so it is
                            // clamped. For example, with a newest chapter of 6 and a jump to 3,
                            // the start 6 - 10 + 1 = -3 becomes 1.
                            if (refreshStartCategoryId >= 1) {
                                return (lastChapterOrderNum - 10) + 1;
                            } else {
                                return 1;
                            }
                        } else {
                            // A jump further back than the newest 10 chapters starts exactly at
                            // the chosen chapter, for example chapter 50 of 100.
                            return forceOrderNum;
                        }
                    } else {
                        return forceOrderNum;
                    }
                } else {
                    //倒序时起始点至少为10
                    return forceOrderNum < 10 ? 10 : forceOrderNum;
                }
            } else {
                //二：用户没有强制跳转，则根据排序方式，我们执行不同的初次刷新
                if (isAscendingOrder) {
                    //正序方式，我们应该从第一个开始加载，只不过此时chapter列表为空
                    return 0;
                } else {
                    //倒序方式，我们以最新一章为起始点，没有最新章节信息时取最大值
                    return (album != null && album.newestChapter != null) ? album.newestChapter.orderNum : Integer.MAX_VALUE;
                }
            }
        } else {
            //非第一次请求我们也要根据排序模式进行分情况处理
            int headOrderNum = chapterList.get(0).orderNum;
            // Example: a head of 15 gives an ascending start of 5, and a head of 7 is clamped to
            // 1. A descending refresh with a head of 40 starts at 50.
            if (isAscendingOrder) {
                //如果为正序方式，我们直接把起始点向上移动10个，直至无法继续移动
                int refreshStartCategoryId = headOrderNum - 10;
                if (refreshStartCategoryId >= 1) {
                    return refreshStartCategoryId;
                } else {
                    return 1;
                }
            } else {
                //如果为倒序方式，我们直接把起始点向下移动10个orderNum
                return headOrderNum + 10;
            }
        }
    }

    /**
     * 计算当前是否可以向头部或者尾部进行加载分页数据
     */
    public final void calculateCanAppendAtHeadAndTail(ComicCatalogResponse comicCategoryResponse) {
        if (chapterList.isEmpty()) {
            comicCategoryResponse.canAppendMoreAtHead = false;
            comicCategoryResponse.canAppendMoreAtTail = false;
            return;
        }
        // Direction is taken from the flag stamped on the response, not from the request.
        if (comicCategoryResponse.isCurrentRequestAscOrder) {
            int chapterSize = chapterList.size();
            // Ascending: the head can grow while its orderNum is above 1, and the tail while it is
            // below the newest chapter's. For example, a window of 5..14 with newest 100 can load
            // at both ends.
            comicCategoryResponse.canAppendMoreAtHead = chapterList.get(0).orderNum > 1;
            if (album != null) {
                comicCategoryResponse.canAppendMoreAtTail = chapterList.get(chapterSize - 1).orderNum < album.newestChapter.orderNum;
            } else {
                comicCategoryResponse.canAppendMoreAtTail = comicCategoryResponse.hasMore;
            }
        } else {
            int chapterSize = chapterList.size();
            if (album != null) {
                // Descending mirrors this: the head grows toward the newest chapter and the tail
                // toward chapter 1. Without an album, the server's hasMore decides the head.
                comicCategoryResponse.canAppendMoreAtHead = chapterList.get(0).orderNum < album.newestChapter.orderNum;
            } else {
                comicCategoryResponse.canAppendMoreAtHead = comicCategoryResponse.hasMore;
            }
            comicCategoryResponse.canAppendMoreAtTail = chapterList.get(chapterSize - 1).orderNum > 1;
        }
    }

}
