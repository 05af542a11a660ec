/*
 * Fetches the fallback news list, turns each result object into a card, and keeps the cards worth
 * showing in cards, which getCards exposes after parsing.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class FallbackNewsListLoader extends ApiRequestTask {
	public List<Card> cards;
	public int loadedCount;

	public FallbackNewsListLoader(TaskFinishListener callback) {
		super(callback);
		apiRequest = new ApiRequest("channel/news-list-for-fallback");
		apiName = "news-list-for-fallback";
	}

	@Override
	public void parseResult(JSONObject jsonObject) {
		try {
			JSONArray resultArray = jsonObject.getJSONArray("result");
			// The list is replaced on each parse; 50 is only a starting capacity.
			cards = new ArrayList<Card>(50);
			for (int i = 0; i < resultArray.length(); ++i) {
				JSONObject cardItem = resultArray.optJSONObject(i);
				// Entries in the array that are not objects are skipped.
				if (cardItem == null) {
					continue;
				}
				Card card = ComplexCardParseHelper.createFrom(cardItem);
                // A complex list card with no children is dropped, the same as a card that fails
                // to parse.
                if (card instanceof ComplexListCard && ((ComplexListCard)card).size() < 1) {
				    card = null;
				}
				// Documents already deleted locally are filtered out by id.
				if (card != null && !DataCacheManager.getInstance().deletedDocIds.contains(card.id)) {
					cards.add(card);
				}
			}
		} catch (JSONException e) {
			// A malformed payload leaves an empty list rather than null.
			cards = new ArrayList<Card>(5);
			e.printStackTrace();
			LogUtils.e(FallbackNewsListLoader.class.getSimpleName(),
					"parse get channel news list json result failed");
		}

	}

	public List<Card> getCards() {
		return this.cards;
	}

	public void addParam(String key, String value) {
		// Empty or null keys and values are silently ignored.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return;
		}
		this.apiRequest.put(key, value);
	}
}
