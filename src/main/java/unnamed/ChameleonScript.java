/*
 * Turns a card template, a data object and an event list into three JSON strings when built, then
 * formats them into one javascript: URL that calls chameleon.compile with card, data and events in
 * that order.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.chameleon.js.script.transformer.DataAndAttrBindingTransformer;
import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;

import java.util.List;

import org.json.JSONObject;

public class ChameleonScript {
    /**
     * 卡片Json
     */
    public String cardJson;
    /**
     * 数据json
     */
    public String dataJson;
    /**
     * 事件
     */
    public String eventsJson;

    public ChameleonScript(String cardJson, JSONObject dataJson, List<String> events) {
        this.cardJson = cardJson;
        // A null or empty card string becomes "{}", so the compile call still gets an object
        // literal as its first argument.
        if (TextUtils.isEmpty(cardJson)) {
            this.cardJson = "{}";
        }
        this.dataJson = new JSONObjectTransformer().transform(dataJson);
        this.eventsJson = new DataAndAttrBindingTransformer().transform(events);
    }

    public String toJavaScript() {
        return "javascript:" + String.format("chameleon.compile(%s, %s, %s);", cardJson, dataJson, eventsJson);
    }
}
