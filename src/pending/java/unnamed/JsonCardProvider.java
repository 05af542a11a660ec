/*
 * Builds a fresh ActionPayload on each get, copying doc id, content, media and data types from the
 * JSON object and impression id, log meta and page id from the card.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import org.json.JSONObject;
import com.wellatro.news.report.protoc.ActionSource;

public class JsonCardProvider implements ModelProvider<ActionSource.ActionPayload> {

    public JSONObject data;
    public Card card;

    public JsonCardProvider(JSONObject data, Card card) {
        this.data = data;
        this.card = card;
    }

    @Override
    public ActionSource.ActionPayload get() {
        ActionSource.ActionPayload payload = new ActionSource.ActionPayload();
        // Either source may be null and its fields are then left unset; missing JSON keys give ""
        // or 0 through optString and optInt.
        if (data != null) {
            payload.docId = data.optString("docid");
            payload.contentType = data.optString("ctype");
            payload.mediaType = data.optInt("mtype");
            payload.dataType = data.optInt("dtype");
        }
        if (card != null) {
            payload.impId = card.impId;
            payload.logMeta = card.log_meta;
            payload.pageId = card.pageId;
        }
        return payload;
    }
}
