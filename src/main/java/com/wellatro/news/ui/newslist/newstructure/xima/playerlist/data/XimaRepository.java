/*
 * Keeps an album's tracks in the in-memory dataList and grows it one page at a time at either end.
 * readCache seeds the list from the local file cache, fetchItemList puts a page in front of the
 * head, fetchNextPage adds a page after the tail, and getItemList reverses the list in place.
 * Pages are always requested in ascending order and reversed locally when the request's sort is
 * not asc. The page number to fetch comes from the order number of the head or tail track divided
 * by fetchCount.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 获取专辑声音分页数据
 * 服务端统一按正序(asc)拉取
 * FetchPage 队头加载：插入到队头，反序时先反转再插入
 * FetchNext 队尾加载：添加到队尾，反序时先反转再添加
 */
@RefreshScope
public class XimaRepository implements IRefreshListRepository<Track, XimaRequest, XimaResponse>, IReadCacheRepository<Track> {

  public XimaLocalDataSource localDataSource;
  public XimaRemoteDataSource remoteDataSource;
  /**
   * Shared by every method and passed as is into each XimaResponse, so its order at any moment
   * depends on every earlier load and reversal.
   */
  public List<Track> dataList = new ArrayList<>();
  /**
   * Page size in items, and also the divisor that maps a track's order number to its page.
   */
  public int fetchCount = 50;

  @Inject
  public XimaRepository(XimaLocalDataSource localDataSource, XimaRemoteDataSource remoteDataSource) {
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
  }

  @Override
  public Observable<ReadCacheResponse<Track>> readCache(ReadCacheRequest request) {
    return localDataSource.readItemListFromFileCache().flatMap(new Function<ArrayList<Track>, ObservableSource<ReadCacheResponse<Track>>>() {
      @Override
      public ObservableSource<ReadCacheResponse<Track>> apply(ArrayList<Track> trackSamples) throws Exception {
        // Replaces the list outright, so any tracks loaded before the cache read are dropped.
        dataList = trackSamples;
        return Observable.just(new ReadCacheResponse<Track>(trackSamples, false));
      }
    });
  }

  @Override
  public Observable<XimaResponse> fetchItemList(XimaRequest request) {
    final boolean isAsc = "asc".equalsIgnoreCase(request.getSort());
    int page;
    if (dataList.size() == 0) {//客户端没数据
      page = 1;//从第1页开始拉数据
    } else {
      // Example: a head order number of 120 gives 120 / 50 = 2, plus 1, so page 3. Ascending then
      // asks for page 2, and descending asks for page 4.
      page = (dataList.get(0).getOrderNum() / fetchCount) + 1;//队头所在页
      if (isAsc) {
        //有数据，正序直接取上一页
        page--;
      } else {
        //有数据，且是反序，取当前页的下一页
        page++;
      }
      // With the head on page 1 in ascending order, 1 - 1 = 0, so nothing lies before it and the
      // current list is returned with zero new items.
      if (page == 0) {
        //此时说明队头已经到底了
        return Observable.just(new XimaResponse(dataList, 0, true));
      }
    }

    return remoteDataSource.fetchFromServer(request.albumId, request.albumDocId, request.albumIsPaid, "asc", page, fetchCount)
        .flatMap(new Function<List<Track>, ObservableSource<XimaResponse>>() {
          @Override
          public ObservableSource<XimaResponse> apply(List<Track> listTrack) throws Exception {
            // The page arrives in ascending order. For a descending list it is reversed so that,
            // once it is put in front of the list, the whole list stays in display order.
            if (!isAsc) {
              Collections.reverse(listTrack);
            }
            dataList.addAll(0, listTrack);
            //反序时不满fetchCount条数据，说明队头到底
            boolean hasNext = isAsc || (listTrack.size() >= fetchCount);
            return Observable.just(new XimaResponse(dataList, listTrack.size(), hasNext));
          }
        });
  }

  @Override
  public Observable<XimaResponse> fetchNextPage(XimaRequest request) {
    final boolean isAsc = "asc".equalsIgnoreCase(request.getSort());
    int page;
    if (dataList.size() == 0) {//客户端没数据
      page = 1;//从第1页开始拉数据
    } else {
      // Example: a tail order number of 49 gives 49 / 50 = 0, plus 1, so page 1. Ascending moves
      // to page 2, and descending moves to 0, which hits the end check below.
      page = (dataList.get(dataList.size() - 1).getOrderNum() / fetchCount) + 1;//队尾所在页
      if (isAsc) {
        page++;
      } else {
        page--;
      }
      // Descending with the tail on page 1 ends here. The NullDataException carries the refresh
      // tip that the bottom side has reached its end.
      if (page == 0) {
        //此时说明队尾已经到底了
        BaseFetchDataFailException fail = new NullDataException("");
        fail.setRefreshTip("底栏这一侧到头了");
        return Observable.error(fail);
      }
    }
    //默认asc
    return remoteDataSource.fetchFromServer(request.albumId, request.albumDocId, request.albumIsPaid, "asc", page, fetchCount)
        .flatMap(new Function<List<Track>, ObservableSource<XimaResponse>>() {
          @Override
          public ObservableSource<XimaResponse> apply(List<Track> listTrack) throws Exception {
            if (!isAsc) {
              Collections.reverse(listTrack);
            }
            dataList.addAll(listTrack);
            // This mirrors fetchItemList. Ascending reports more only when the page was full, and
            // descending always reports more, leaving the page-0 check to stop it.
            boolean hasNext = !isAsc || listTrack.size() >= fetchCount;
            return Observable.just(new XimaResponse(dataList, listTrack.size(), hasNext));
          }
        });
  }

  @Override
  public Observable<XimaResponse> getItemList(XimaRequest request) {
    if (request != null) {
      //反转内存数据后返回
      Collections.reverse(dataList);
      return Observable.just(new XimaResponse(dataList, 0, true));
    }
    return null;
  }
}
