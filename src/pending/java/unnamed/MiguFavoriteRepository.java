/*
 * Reads and submits favourite items through APIs obtained from ServiceCache. submitFavorites joins
 * item ids into one request. fetchFirstPage and fetchPage query one page of favourites and turn
 * each JSON result into a card marked as a favourite. The content type arrives in the message
 * field of the ErrorMessageException argument and sets both the ctype query value and the card
 * class that is built.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

@RefreshScope
public class MiguFavoriteRepository {
    @Inject
    public MiguFavoriteRepository() {
    }

    public Observable<DislikeNewsBean> submitFavorites(StringListHolder itemIds) {
        // A null holder, null list or empty list returns Observable.empty(), which completes
        // without emitting and sends no request.
        if (itemIds != null && itemIds.items != null && !itemIds.items.isEmpty()) {
            List<String> list = itemIds.items;
            // Ids are joined with semicolons, so a, b and c become a;b;c, and a single id is sent
            // unchanged.
            StringBuilder builder = new StringBuilder(list.get(0));
            for (int index = 1; index < list.size(); index++) {
                builder.append(';');
                builder.append(list.get(index));
            }
            return ServiceCache.getService(FavoriteApi.class).submit(builder.toString()).compose(ResponseTransformers.transform());
        }
        return Observable.empty();
    }

    public Observable<List<Card>> fetchFirstPage(ErrorMessageException arg) {
        // The first page asks for cstart 0 and cend 30.
        return this.fetchPage(arg, 0, 30);
    }

    public Observable<List<Card>> fetchPage(final ErrorMessageException arg, final int startIndex, int length) {
        // cend is startIndex plus length, so a second page of 30 sends cstart 30 and cend 60. The
        // fields value names several fields in one string, and results are ordered by updateTime.
        QueryMap vars = QueryMap.newInstance().putSafety("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url").putSafety("cstart", startIndex).putSafety("cend", startIndex + length).putSafety("orderby", "updateTime").putSafety("ctype", arg.message);

        return ServiceCache.getService(FavoriteListApi.class).getFavorites(vars).compose(ResponseTransformers.transform()).map(new Function<JSONObject, List<Card>>() {
            @Override
            public List<Card> apply(JSONObject input) throws Exception {

                JSONArray result = input.optJSONArray("result");

                List<Card> cards = null;
                int i;
                // A response with no result array yields an empty list rather than an error.
                if (result == null) {
                    cards = new ArrayList<>();
                } else {
                    cards = new ArrayList<>();
                    for (i = 0; i < result.length(); ++i) {
                        JSONObject item = result.optJSONObject(i);
                        // Null array entries are skipped, so the list can be shorter than the
                        // array.
                        if (item != null) {
                            // tvstation is matched ignoring case; any other type, including an
                            // unknown one, builds a movie card.
                            if ("tvstation".equalsIgnoreCase(arg.message)) {
                                MiguChannelCard card = (MiguChannelCard) MiguChannelCard.parentCard(item);
                                CardDisplayInfo displayInfo = new CardDisplayInfo();
                                displayInfo.action = item.optString("tv_channel_id");
                                displayInfo.headerName = item.optString("title");
                                displayInfo.headerImage = item.optString("image");
                                displayInfo.url = item.optString("url");
                                // actionType falls back to h5 when the item has none.
                                displayInfo.actionType = item.optString("actionType", "h5");
                                card.mDisplayInfo = displayInfo;
                                card.isFavorite = true;
                                cards.add(card);
                            } else {
                                MiGuMovieCard card = (MiGuMovieCard) MiGuMovieCard.parentCard(item);
                                card.isFavorite = true;
                                cards.add(card);
                            }
                        }
                    }
                }
                return cards;
            }
        });
    }
}
