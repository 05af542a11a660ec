/*
 * Fetches an album's tracks as an Observable. On each subscription it requests the product detail
 * by document id, converts every album track into a player Track, and emits the whole list once.
 * Request errors and conversion errors are both forwarded to the subscriber as onError.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.AlbumBeanFieldsWriter;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.QueryMap;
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
public class TrackRemoteApi {
    @Inject
    public TrackRemoteApi() {

    }

    public Observable<List<Track>> getTracks(final String productId, final String docId, boolean isRefreshes, final String sort, final int page, final int count) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", productId);
        params.put("sort", sort);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(count));
        return Observable.create(new ObservableOnSubscribe<List<Track>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Track>> emitter) throws Exception {
                // Paging uses a fixed page size of 50, with start computed as (page - 1) * 50; for
                // example, page 3 requests start 100.
                QueryMap map = QueryMap.newInstance().putSafety("docid",docId)
                        .putSafety("start",(page -1)*50)
                        .putSafety("count",50);
                // Results are delivered on the main thread. AlbumBeanFieldsWriter sees each result before
                // the conversion below.
                ServiceCache.getService(XimaMallApi.class).productDetail(map).doOnNext(new AlbumBeanFieldsWriter(true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<XimaDetailBean>() {
                    @Override
                    public void accept(XimaDetailBean result) throws Exception {
                        List<Track> tracks = new ArrayList<Track>();
                        // A null bean, a null track list or a failed conversion is caught here and
                        // passed on as onError.
                        try {
                            List<AlbumBean.Tracks> tmpTracks = result.getAlbumBean().getTracks();
                            AlbumBean.Tracks onTrack;
                            for (int i = 0, j = tmpTracks.size(); i < j; i++) {
                                onTrack = tmpTracks.get(i);
                                tracks.add(XimaPlayerHelper.toTrack(onTrack));
                            }
                            // The list is emitted once, and no completion signal follows it here.
                            emitter.onNext(tracks);

                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and service errors are forwarded unchanged.
                        emitter.onError(throwable);
                    }
                });

            }
        });
    }
}
