/*
 * Fetches an album's tracks from the album-detail endpoint of XimaApi in two ways. fetchFromServer
 * loads a first or earlier page and, as a side effect, posts the album's header data on the
 * default EventBus; fetchNextPage only loads a later page. Both build a QueryMap from their
 * arguments and pass the response through ApiDispatcher's error handlers with default retry and
 * through AlbumBeanFieldsWriter. They then map it to a track list that is never null. The class
 * holds no fields, so calls do not depend on each other.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaDetailBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.AlbumBeanFieldsWriter;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class XimaDetailShowsRemoteDataSource {
    @Inject
    public XimaDetailShowsRemoteDataSource() {

    }

    public Observable<List<AlbumBean.Tracks>> fetchFromServer(XimaDetailShowsRequest request){
        // A request count of 0 is replaced by 20; any other count, and start, are sent exactly as
        // the request holds them.
        QueryMap queryMap = QueryMap
                .newInstance()
                .putSafety("docid",request.docId)
                .putSafety("start",request.start)
                .putSafety("count",request.count==0 ? 20 : request.count);

        return ApiGenerator.createApi(XimaApi.class)
                .getAlbumDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .doOnNext(new AlbumBeanFieldsWriter(false))
                .map(new Function<XimaDetailBean, List<AlbumBean.Tracks>>() {
                    @Override
                    public List<AlbumBean.Tracks> apply(XimaDetailBean ximaDetailBean) throws Exception {
                        // Every field of the event and the returned tracks come from this one
                        // album object.
                        AlbumBean albumBean = ximaDetailBean.getAlbumBean();
                        List<AlbumBean.PriceTypeInfo> prices = albumBean.getPrice_type_info();
                        String price = "";
                        int priceType = 0;
                        // Only the first price entry is read; with no entries the event carries an
                        // empty price string and price type 0.
                        if (null != prices && !prices.isEmpty()) {
                            DecimalFormat df = new DecimalFormat("0.00");
                            // The discounted price text is parsed and reformatted to two decimals,
                            // e.g. "9.9" becomes "9.90". Text that is not a number throws
                            // NumberFormatException, which RxJava delivers as onError, so neither
                            // the event nor the tracks are emitted.
                            double pay = Double.parseDouble(prices.get(0).getDiscounted_price());
                            price = df.format(pay);
                            priceType = prices.get(0).getPrice_type();
                        }

                        // Favoriting is allowed unless the album's audio source equals one fixed
                        // source name, compared ignoring case.
                        XimaAlbumDetailGetDataEvent ximaAlbumDetailGetDataEvent =
                                new XimaAlbumDetailGetDataEvent.Builder()
                                        .setCoverImage(albumBean.getImage())
                                        .setIsPaid(albumBean.isIs_paid())
                                        .setPlayTimes(albumBean.getPlay_times())
                                        .setSubscribeCount(albumBean.getSubscribe_count())
                                        .setSummary(albumBean.getSummary())
                                        .setTitle(albumBean.getTitle())
                                        .setTrackCount(albumBean.getInclude_track_count())
                                        .setPrice(price)
                                        .setPriceType(priceType)
                                        .setAlbumId(String.valueOf(albumBean.getId()))
                                        .setIsLike(albumBean.isIs_like())
                                        .setDocId(albumBean.getDocid())
                                        .setRemoved(albumBean.isRemoved())
                                        .setIsBought(albumBean.isIs_bought())
                                        .setSource(albumBean.getSource())
                                        .setAllowFavorite(!"wellatro-inc_fm".equalsIgnoreCase(albumBean.getAudio_src()))
                                        .build();
                        // Posted on every emission of this stream, before the track list is passed
                        // downstream to the repository.
                        EventBus.getDefault().post(ximaAlbumDetailGetDataEvent);
                        List<AlbumBean.Tracks> tracksList = albumBean.getTracks();
                        // Null or empty track lists become a new empty list, so callers may use
                        // isEmpty and size without a null check.
                        if(tracksList != null && !tracksList.isEmpty()){
                            return albumBean.getTracks();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * Loads the page beginning at startCount with a fixed count of 20, ignoring request.start and
     * request.count; unlike fetchFromServer it posts no album event.
     */
    public Observable<List<AlbumBean.Tracks>> fetchNextPage(XimaDetailShowsRequest request,int startCount){
        QueryMap queryMap = QueryMap
                .newInstance()
                .putSafety("docid",request.docId)
                .putSafety("start",startCount)
                .putSafety("count",20);

        return ApiGenerator.createApi(XimaApi.class)
                .getAlbumDetail(queryMap)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .doOnNext(new AlbumBeanFieldsWriter(false))
                .map(new Function<XimaDetailBean, List<AlbumBean.Tracks>>() {
                    @Override
                    public List<AlbumBean.Tracks> apply(XimaDetailBean ximaDetailBean) throws Exception {
                        // Same null and empty rule as in fetchFromServer, so the repository can
                        // append the result directly.
                        List<AlbumBean.Tracks> tracksList = ximaDetailBean.getAlbumBean().getTracks();
                        if(tracksList != null && !tracksList.isEmpty()){
                            return ximaDetailBean.getAlbumBean().getTracks();
                        }
                        return new ArrayList<>();
                    }
                });
    }
}
