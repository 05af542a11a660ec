/*
 * Plain holder for an event name and id with two JSON objects, params and extras, kept by
 * reference.
 */
package unnamed;

import org.json.JSONObject;

public class LogPayload {
    public JSONObject extras;
    public String eventId;
    public String eventName;
    public JSONObject params;

    public LogPayload(String eventName, String eventId, JSONObject params, JSONObject extras) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.params = params;
        this.extras = extras;
    }
}
