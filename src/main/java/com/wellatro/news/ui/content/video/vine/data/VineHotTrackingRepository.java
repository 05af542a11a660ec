/*
 * Loads the cards of one hot-tracking document. It requests the document by docid, walks its JSON
 * down to the hot-event module keyed "extend", and turns that module's first article's doc_infos
 * into cards. It keeps only the video-live cards and stores them in the inherited localList.
 * fetchItemList does the network load, and getItemList replays whatever localList already holds,
 * so getItemList yields data only after a fetch has filled the list.
 */
package com.wellatro.news.ui.content.video.vine.data;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.newslist.data.HotEventInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 短道网络数据仓库 </p>
 */
@RefreshScope
public class VineHotTrackingRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, VineHotTrackingRequest, RefreshResponse<Card>> {

    /**
     * Hands the helper to BaseCardRepository, which supplies the localList that every method here
     * reads or fills.
     */
    @Inject
    public VineHotTrackingRepository(GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(final VineHotTrackingRequest request) {
        // The request carries one parameter, docid, naming the document whose hot-event modules
        // are read.
        Map<String, String> map = new HashMap<>();
        map.put("docid", request.docId);
        // The error handlers and retry are composed before the flatMap, so they act on the request
        // and not on the parsing below. A parse problem comes out as an Observable.error returned
        // from the flatMap.
        return ApiGenerator.createApi(DocApi.class)
                .getNewsContent(map)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .flatMap(new Function<JSONObject, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(JSONObject jsonObject) throws Exception {
                        try {
                            // Only the first entry of "documents" is read. A missing or empty
                            // array ends the stream at once with NullDataException.
                            JSONArray array = jsonObject.optJSONArray("documents");
                            if (array == null || array.length() < 1) {
                                return Observable.error(new NullDataException("Can't get card list !"));
                            }
                            JSONObject items = array.getJSONObject(0);
                            // The reply must belong to the requested document. If its docid
                            // differs, nothing is parsed and control falls through to the
                            // NullDataException at the end.
                            if (TextUtils.equals(request.docId, items.optString("docid"))) {
                                JSONArray modules = items.optJSONArray("hot_event_modules");
                                // The parent document's title, url and docid are read once and
                                // attached to every kept card as its HotEventInfo.
                                String title = items.optString("title");
                                String url = items.optString("url");
                                String docId = items.optString("docid");
                                int len = modules.length();
                                JSONObject module = null;
                                // Picks the first module whose key equals "extend" ignoring case,
                                // so "Extend" also matches; any later match is not looked at.
                                for (int i = 0; i < len; i++) {
                                    if ("extend".equalsIgnoreCase(modules.optJSONObject(i).optString("key"))) {
                                        module = modules.optJSONObject(i);
                                        break;
                                    }
                                }
                                if (module == null) {
                                    return Observable.error(new NullDataException("Can't get card list !"));
                                }
                                JSONArray articles = module.optJSONArray("articles");
                                // Only the first article of the module is used. getJSONObject
                                // throws JSONException if that article is absent, and the catch
                                // below handles it.
                                JSONObject article = articles.getJSONObject(0);
                                JSONArray cards = article.optJSONArray("doc_infos");
                                int size = cards.length();
                                // Cards are parsed in server order. An entry that CardHelper
                                // returns as null, or that is not a VideoLiveCard, is dropped, so
                                // three doc_infos of which one is another card type leave two
                                // cards.
                                for (int i = 0; i < size; i++) {
                                    Card card = CardHelper.parseCard(cards.getJSONObject(i));
                                    if (card != null && card instanceof VideoLiveCard) {
                                        ((VideoLiveCard) card).hotEventInfo = new HotEventInfo(title, url, docId);
                                        localList.add(card);
                                    }
                                }
                                // On success the stream emits one RefreshResponse built from
                                // localList and false, then completes.
                                return Observable.just(new RefreshResponse<Card>(localList, false));
                            }

                        } catch (JSONException ex) {
                            // A JSONException is only logged. Control then reaches the error
                            // return below, so the caller sees NullDataException instead of the
                            // JSON error.
                            LogUtils.printStackTrace(ex);
                        }
                        return Observable.error(new NullDataException("Can't get card list !"));
                    }
                });
    }

    /**
     * Serves the cards held from an earlier fetch. When none are held it emits IgnoreException
     * with an empty message rather than an empty response.
     */
    @Override
    public Observable<RefreshResponse<Card>> getItemList(VineHotTrackingRequest vineTrackingRequest) {
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        }
        return Observable.just(new RefreshResponse<Card>(localList, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(VineHotTrackingRequest request) {
        return null;
    }
}
