/*
 * Builds a fresh DocActionParams on each get. Document fields come from the JSON object and
 * impression fields come from the card, and either source may be null.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;

public class CardParamsSupplier implements ModelProvider<DocActionHandler.DocActionParams> {

    public JSONObject json;
    public Card card;

    public CardParamsSupplier(JSONObject json, Card card) {
        this.json = json;
        this.card = card;
    }

    @Override
    public DocActionHandler.DocActionParams get() {
        DocActionHandler.DocActionParams params = new DocActionHandler.DocActionParams();
        if (json != null) {
            // optString returns an empty string for a missing key, so absent JSON fields become ""
            // rather than null.
            params.docId = json.optString("docid");
            params.cType = json.optString("ctype");
            params.data = json.optString("data");
        }

        if (card != null) {
            // With a null card these three fields keep their defaults.
            params.impId = card.impId;
            params.logMeta = card.log_meta;
            params.pageId = card.pageId;
        }

        return params;
    }
}
