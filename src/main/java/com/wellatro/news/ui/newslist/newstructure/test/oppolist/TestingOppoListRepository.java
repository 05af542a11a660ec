/*
 * Serves a fixed set of cards loaded from a bundled JSON asset, acting as both the refresh-list
 * source and the read-cache source. readCache sets a flag on an experiment and reads the asset
 * through getJSONArray. It parses each object into a Card and appends the non-null ones to the
 * shared newsList. fetchItemList and getItemList then return that same list, and fetchNextPage
 * emits nothing. Before readCache has run, the list-returning methods hand back an empty list.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.OppoRecommendShenpingExperiment;
import com.wellatro.news.util.FilesUtility;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class TestingOppoListRepository implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>>, IReadCacheRepository<Card> {

    /**
     * Shared by every read and fetch method and handed to each response; only readCache adds to
     * it, and nothing in this class clears it.
     */
    public final List<Card> newsList = new ArrayList<>();

    @Inject
    public TestingOppoListRepository () {

    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {

        // The flag is set on every readCache call, before the asset is read.
        ExperimentManager.getInstance().getExperiment(OppoRecommendShenpingExperiment.class)
                .setNeedOppoRecommendShenping(true);

        ArrayList<JSONObject> jsonArray = getJSONArray("testoppoamazingcard.json");

        // getJSONArray returns null after an IOException, in which case no cards are added and the
        // response carries whatever newsList already held.
        if (jsonArray != null) {
            for (JSONObject json : jsonArray) {
                Card card = CardHelper.parseCard(json);
                // Objects that parseCard turns into null are skipped, so one bad entry does not
                // fail the whole read.
                if (card != null) {
                    newsList.add(card);
                }
            }
        }

        return Observable.just(new ReadCacheResponse<> (newsList, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest request) {
        // Returns the list as filled by readCache; called first, it yields an empty list.
        return Observable.just(new RefreshResponse<> (newsList, false));
    }

    @Nullable
    public final ArrayList<JSONObject> getJSONArray(String fileName) {
        InputStream inputStream = null;
        ArrayList<JSONObject> list = null;
        try {
            inputStream = ResourceUtil.openAsset(fileName);
            list = FilesUtility.readJSONArrayFromFile(inputStream);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            // The stream is closed in finally whether or not reading succeeded. A failure on close
            // is only logged and does not discard a list that was already read.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return list;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest request) {
        // Observable.empty completes without emitting, so a load-more request produces no further
        // cards.
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest request) {
        return Observable.just(new RefreshResponse<> (newsList, false));
    }

}
