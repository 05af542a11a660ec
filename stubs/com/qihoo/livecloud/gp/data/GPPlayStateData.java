// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// one play-state record; GPPlayStateManager batches records by their text (a JSON object).
package com.qihoo.livecloud.gp.data;

import org.json.JSONException;
import org.json.JSONObject;

public class GPPlayStateData {
    private final JSONObject fields = new JSONObject();

    public GPPlayStateData put(String name, Object value) {
        try {
            fields.put(name, value);
        } catch (JSONException e) {
            // a name is never null here; a NaN or infinite number is left out
        }
        return this;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
