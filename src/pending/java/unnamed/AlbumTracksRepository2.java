/*
 * Loads an album's details from XimaMallApi and emits its track list. fetchTracks pages by the
 * view's start and count and also posts the album details on the EventBus. fetchTracksFromStart
 * takes an explicit start, always asks for 20 tracks and posts nothing. Both pass the reply
 * through ApiDispatcher's default-retry error handling and then ErrorHandler2 before mapping. Both
 * emit an empty list instead of null when the album has no tracks.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.QueryMap;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class AlbumTracksRepository2 {
    @Inject
    public AlbumTracksRepository2() {
    }

    public Observable<List<AlbumBean.Tracks>> fetchTracks(AlbumTracksView albumTracksView) {
        // A count of 0 in the view is replaced by 20. For example, a view with start 40 and count
        // 0 asks for 20 tracks starting at 40.
        QueryMap queryMap = QueryMap.newInstance().
                putSafety("docid", albumTracksView.docId).
                putSafety("start", albumTracksView.start).
                putSafety("count", albumTracksView.count == 0 ? 20 : albumTracksView.count);
        return ServiceCache.getService(XimaMallApi.class).productDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .doOnNext(new ErrorHandler2(false))
                .map(new Function<XimaDetailBean, List<AlbumBean.Tracks>>() {
                    @Override
                    public List<AlbumBean.Tracks> apply(XimaDetailBean detailBean) throws Exception {
                        // The reply is expected to carry an album bean, because it is used
                        // directly with no null check.
                        AlbumBean albumBean = detailBean.getAlbumBean();
                        // Price stays an empty string and priceType stays 0 when the album has no
                        // price type info. When the info is present, only its first entry is read.
                        String price = "";
                        int priceType = 0;
                        List<AlbumBean.PriceTypeInfo> price_type_info = albumBean.getPrice_type_info();
                        if (price_type_info != null && !price_type_info.isEmpty()) {
                            // Formats the first entry's discounted price with two decimals, so
                            // "12.5" becomes "12.50". A price string that is not a number makes
                            // parseDouble throw, and the stream ends with an error.
                            DecimalFormat decimalFormat=new DecimalFormat("0.00");
                            price = decimalFormat.format(Double.parseDouble(price_type_info.get(0).getDiscounted_price()));
                            priceType = price_type_info.get(0).getPrice_type();
                        }
                        // The event is posted before the tracks are returned, so event subscribers
                        // see the album details first. The source counts as third party unless
                        // audio_src equals "wellatro-inc_fm", ignoring case. A null audio_src also
                        // counts as third party.
                        XimaAlbumDetailGetDataEvent event = new XimaAlbumDetailGetDataEvent.Builder().
                                image(albumBean.getImage()).
                                paid(albumBean.isIs_paid()).
                                playTimes(albumBean.getPlay_times()).
                                subscribeCount(albumBean.getSubscribe_count()).
                                summary(albumBean.getSummary()).
                                title(albumBean.getTitle()).
                                includeTrackCount(albumBean.getInclude_track_count()).
                                price(price).
                                priceType(priceType).
                                albumId(String.valueOf(albumBean.getId())).
                                liked(albumBean.isIs_like()).
                                docId(albumBean.getDocid()).
                                removed(albumBean.isRemoved()).
                                bought(albumBean.isIs_bought()).
                                source(albumBean.getSource()).
                                thirdPartySource(!"wellatro-inc_fm".equalsIgnoreCase(albumBean.getAudio_src()))
                                .build();
                        EventBus.getDefault().post(event);
                        List<AlbumBean.Tracks> tracks = albumBean.getTracks();
                        // Returns a new empty list for null or empty tracks, and otherwise the
                        // bean's own list.
                        return tracks == null || tracks.isEmpty() ? new ArrayList<>() : albumBean.getTracks();
                    }

                });
    }

    public Observable<List<AlbumBean.Tracks>> fetchTracksFromStart(AlbumTracksView albumTracksView, int start) {
        // Unlike fetchTracks, the start comes from the argument and the page size is fixed at 20.
        // For example, start 60 asks for 20 tracks from 60.
        QueryMap queryMap = QueryMap.newInstance().
                putSafety("docid", albumTracksView.docId).
                putSafety("start", start).
                putSafety("count", 20);
        return ServiceCache.getService(XimaMallApi.class).productDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .doOnNext(new ErrorHandler2(false))
                .map(new Function<XimaDetailBean, List<AlbumBean.Tracks>>() {
                    @Override
                    public List<AlbumBean.Tracks> apply(XimaDetailBean detailBean) throws Exception {
                        // No album event is posted on this path, and only the tracks are read from
                        // the reply.
                        List<AlbumBean.Tracks> tracks = detailBean.getAlbumBean().getTracks();
                        return tracks == null || tracks.isEmpty() ? new ArrayList<>() : detailBean.getAlbumBean().getTracks();
                    }

                });
    }
}
