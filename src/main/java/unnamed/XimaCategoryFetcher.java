/*
 * Fetches the product category list from XimaMallApi and turns the JSON reply into a list of
 * XiMaFMCategoryCard objects. The reply first passes through ApiDispatcher's error handlers with
 * default retry and is then mapped. The class is injectable and marked @RefreshScope.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class XimaCategoryFetcher {
    @Inject
    public XimaCategoryFetcher() {
    }

    public Observable<List<XiMaFMCategoryCard>> fetchCategories(XimaCategoryAllRequest categoryRequest) {
        return ServiceCache.getService(XimaMallApi.class).productCategory()
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, List<XiMaFMCategoryCard>>() {
                    @Override
                    public List<XiMaFMCategoryCard> apply(JSONObject jsonObject) throws Exception {
                        List<XiMaFMCategoryCard> categoryCards;
                        // optJSONArray gives null when result is missing or is not an array, and
                        // that case yields an empty list, so subscribers never receive null.
                        JSONArray result = jsonObject.optJSONArray("result");
                        if (result == null) {
                            categoryCards = new ArrayList<>();
                        } else {
                            categoryCards = new ArrayList<>();
                            for (int i = 0; i < result.length(); i++) {
                                // Entries that are not JSON objects are skipped, as are cards for
                                // which fromJson returns null. For example, a result of [object,
                                // 5, object] gives at most two cards.
                                JSONObject categoryJson = result.optJSONObject(i);
                                if (categoryJson != null) {
                                    XiMaFMCategoryCard card = XiMaFMCategoryCard.fromJson(categoryJson);
                                    if (card != null) {
                                        categoryCards.add(card);
                                    }
                                }
                            }
                        }
                        return categoryCards;
                    }
                });
    }
}
