/*
 * Builds the javascript: URL for window.wellatro.onServiceEvent(id, name, body). The id and name
 * are quoted as JS string literals, and the body is written as JSON, with {} for null.
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

public class ServiceEventScriptBuilder {
    public String eventId;
    public String eventName;
    public String eventBody;

    public ServiceEventScriptBuilder(String eventId, String eventName, JSONObject eventBody) {
        // String.valueOf makes a null id or name the quoted text "null" rather than an empty
        // argument.
        this.eventId = new JsStringTransformer().transform(String.valueOf(eventId));
        this.eventName = new JsStringTransformer().transform(String.valueOf(eventName));
        this.eventBody = new JSONObjectTransformer().transform(eventBody);
    }

    public String build() {
        return "javascript:" + String.format("window.wellatro.onServiceEvent(%s, %s, %s);", this.eventId, this.eventName, eventBody);
    }
}
