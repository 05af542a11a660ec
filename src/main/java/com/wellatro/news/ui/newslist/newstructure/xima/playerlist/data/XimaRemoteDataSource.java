/*
 * Fetches one page of an album's tracks from the network and turns it into a list of SDK Track
 * objects, emitted through an Observable. The API call runs on the io scheduler and its results
 * are handled on the Android main thread. Each response passes through AlbumBeanFieldsWriter
 * before the loop converts each server track with XimaPlayerHelper.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.AlbumBeanFieldsWriter;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RefreshScope
public class XimaRemoteDataSource {

  private static final String SORT_PARAMETER_KEY = "sort";
  private static final String ALBUM_ID_PARAMETER_KEY = "album_id";
  private static final String COUNT_PARAMETER_KEY = "count";
  private static final String PAGE_PARAMETER_KEY = "page";

  @Inject
  public XimaRemoteDataSource() {
  }

  /**
   * The request sent is built inside subscribe from albumDocId and next_page. Pages are 1-based:
   * next_page 3 asks for start (3 - 1) * 50 = 100 with count 50.
   */
  public Observable<List<Track>> fetchFromServer(String albumId, final String albumDocId, final boolean isPaid, String sort, final int next_page, int pageSize) {
    Map<String, String> map = new HashMap<>();
    map.put(ALBUM_ID_PARAMETER_KEY, albumId);
    map.put(SORT_PARAMETER_KEY, sort);
    map.put(PAGE_PARAMETER_KEY, String.valueOf(next_page));
    map.put(COUNT_PARAMETER_KEY, String.valueOf(pageSize));
    return Observable.create(new ObservableOnSubscribe<List<Track>>() {
      @Override
      public void subscribe(final ObservableEmitter<List<Track>> e) throws Exception {
        QueryMap map = QueryMap.newInstance().putSafety("docid", albumDocId)
            .putSafety("start", (next_page - 1) * 50)
            .putSafety("count", 50);
        // setDisposable ties the network subscription to the emitter, so disposing the returned
        // Observable also disposes the request. Each server response becomes one onNext, and
        // onComplete is never called here.
        e.setDisposable(ApiGenerator.createApi(XimaApi.class).getAlbumDetail(map)
            .doOnNext(new AlbumBeanFieldsWriter(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<XimaDetailBean>() {
              @Override
              public void accept(XimaDetailBean ximaDetailBean) throws Exception {
                List<Track> trackSamples = new ArrayList<>();
                // Any exception while converting, such as a null album bean or track list, goes to
                // onError instead of escaping the consumer.
                try {
                  for (AlbumBean.Tracks track : ximaDetailBean.getAlbumBean().getTracks()) {
                    trackSamples.add(XimaPlayerHelper.fillTrackWithYDTracks(track));
                  }
                  e.onNext(trackSamples);
                } catch (Exception error) {
                  e.onError(error);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Network and parsing failures from the API stream are passed on unchanged.
                e.onError(throwable);
              }
            }));
      }
    });
  }
}
