/*
 * Loads ad cards from a bundled JSON asset into one shared list and serves that list to cache
 * reads, refreshes and item-list requests. readCache is the only method here that fills newsList.
 * fetchItemList and getItemList return whatever newsList holds at that moment, so they hand back
 * no cards until a readCache has succeeded. fetchNextPage emits nothing, so this repository never
 * produces a second page.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.FilesUtility;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.UserScope;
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

@UserScope
public class TestingAdListRepository implements IRefreshListRepository<Card, RefreshRequest, RefreshResponse<Card>>,
        IReadCacheRepository<Card> {

    /**
     * Every response built in this class is given this same list object; its contents are replaced
     * only by a successful readCache.
     */
    public final List<Card> newsList = new ArrayList<>();


    @Inject
    public TestingAdListRepository() {
    }

    @Override
    public Observable<ReadCacheResponse<Card>> readCache(ReadCacheRequest request) {
        // Null when the asset cannot be opened or read; the list then keeps its previous contents
        // and the response below carries them unchanged.
        ArrayList<JSONObject> jsonList = getJSONArray("adtestingjsondata.txt");
        if (jsonList != null) {
            // Cleared only after a successful read, so a failed read never wipes cards loaded
            // earlier.
            newsList.clear();
            // Set to false after the first conversion, so only one ad is changed. For templates
            // [3, 7, 7] the list becomes [3, 70, 7].
            boolean transform = true;
            for (JSONObject json : jsonList) {
                AdvertisementCard card = AdvertisementCard.fromJSON(json);
                // Entries that fromJSON turns into null are skipped, so the list can be shorter
                // than the JSON array.
                if (card != null) {
                    if (card.getTemplate() == 7 && transform) {
                        // The first template-7 ad is replaced by a copy shown as a template-70 video ad
                        AdvertisementCard transformCard = new AdvertisementCard();
                        transformCard.copyContent(card, true);
                        transformCard.setTemplate(70);
                        transformCard.videoUrl = "http://cache.utovr.com/s1t5oo2ooinhrwh5rk/L1_5gt7htqo628ff6z8.mp4";
                        transformCard.cType = card.cType;
                        newsList.add(transformCard);
                        transform = false;
                    } else {
                        newsList.add(card);
                    }
                }
            }
        }
        return Observable.just(new ReadCacheResponse(newsList, false));
    }

    /**
     * Opens the named asset and parses it as a JSON array of objects. Returns null if opening or
     * parsing throws IOException, after printing the stack trace. The finally block closes the
     * stream whether or not parsing succeeded; a failure while closing is printed and otherwise
     * ignored.
     */
    @Nullable
    public final ArrayList<JSONObject> getJSONArray(String fileName) {
        ArrayList<JSONObject> resultList = null;
        InputStream inputStream = null;
        try {
            inputStream = ResourceUtil.openAsset(fileName);
            resultList = FilesUtility.readJSONArrayFromFile(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultList;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(RefreshRequest request) {
        // Returns the list as it stands and does not reload the asset.
        return Observable.just(new RefreshResponse(newsList, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(RefreshRequest request) {
        // Completes without emitting an item, so a load-more request gets no cards.
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(RefreshRequest request) {
        return Observable.just(new RefreshResponse(newsList, false));
    }
}
