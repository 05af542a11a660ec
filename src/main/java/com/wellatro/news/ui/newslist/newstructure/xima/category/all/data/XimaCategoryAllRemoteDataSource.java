/*
 * Fetches the audio category list from the remote API and turns the JSON reply into a list of
 * category cards. fetchFromServer creates an API proxy, composes the shared error handling with
 * its default retry, then walks the reply's "result" array and converts each entry with
 * XiMaFMCategoryCard.fromJson.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.data;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaCategoryAllRemoteDataSource {
    @Inject
    public XimaCategoryAllRemoteDataSource() {
    }

    public Observable<List<XiMaFMCategoryCard>> fetchFromServer(final XimaCategoryAllRequest request) {
        XimaApi api = ApiGenerator.createApi(XimaApi.class);
        return api.getAudioCategory()
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaFMCategoryCard>>() {
                    @Override
                    public List<XiMaFMCategoryCard> apply(JSONObject jsonObject) throws Exception {
                        // optJSONArray yields null when "result" is absent or not an array, and
                        // that case ends in an empty list rather than an error.
                        JSONArray result = jsonObject.optJSONArray("result");
                        List<XiMaFMCategoryCard> cardsList = new ArrayList<>();
                        if (null == result) return cardsList;
                        cardsList = new ArrayList<>();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject card = result.optJSONObject(i);
                            // Entries that are not JSON objects come back null from optJSONObject
                            // and are skipped, so a three-entry array holding one string gives two
                            // cards.
                            if (null == card) continue;
                            XiMaFMCategoryCard xiMaFMCategoryCard = XiMaFMCategoryCard.fromJson(card);
                            // A card that fromJson rejects with null is dropped instead of being
                            // added as a null element.
                            if (null == xiMaFMCategoryCard) continue;
                            cardsList.add(xiMaFMCategoryCard);
                        }
                        return cardsList;
                    }
                });
    }
}
