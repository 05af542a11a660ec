/*
 * Serves a card list read from a bundled JSON file as a refresh repository. readCache parses
 * all_cards.json into the cards field. fetchItemList and getItemList then emit whatever that field
 * holds, so they give an empty list until readCache has run. fetchNextPage emits nothing, so the
 * list is a single page.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.UserScope;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

@UserScope
public class CardCacheLoader2 implements IRefreshListRepository<Card, DefaultRefreshPresenter, RefreshResponse<Card>>, CacheReader<Card> {
    public List<Card> cards = new ArrayList<>();

    @Inject
    public CardCacheLoader2() {
    }

    @Nullable
    public final List<Card> loadCardsFromFile(String fileName) {
        final List<Card> arrayList = new ArrayList();
        InputStream inputStream = null;
        try {
            inputStream = ResourceUtils.openFile(fileName);
            final String readStreamToString = StreamUtils.readStreamToString(inputStream, TextCharsets.UTF_8);
            if (!TextUtils.isEmpty(readStreamToString)) {
                try {
                    // If result is missing, optJSONArray gives null and the length call throws;
                    // the outer catch then leaves an empty list.
                    final JSONArray optJSONArray = new JSONObject(readStreamToString).optJSONArray("result");
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        final Card parse = CardParser.parse(optJSONArray.optJSONObject(i));
                        if (parse != null) {
                            arrayList.add(parse);
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The stream is closed whether parsing succeeded or failed; a failed close is only
            // logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(DefaultRefreshPresenter defaultRefreshPresenter) {
        return Observable.just(new RefreshResponse<>(cards, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(DefaultRefreshPresenter defaultRefreshPresenter) {
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(DefaultRefreshPresenter defaultRefreshPresenter) {
        return Observable.just(new RefreshResponse<>(cards, false));
    }

    @Override
    public Observable<FlaggedListResponse<Card>> readCache(CacheRequest cacheRequest) {
        // Each call rereads the file and replaces the shared list that the fetch methods emit.
        cards = loadCardsFromFile("all_cards.json");
        return Observable.just(new FlaggedListResponse<>(cards, false));
    }
}
