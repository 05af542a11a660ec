package com.wellatro.protocal;

import org.json.JSONObject;

/**
 * A call to a service: who sent it, the action asked for, its parameters and its options (for
 * example the callback id of a JS caller).
 */
public class ServiceRequest {

    public final String source;
    public final String action;
    public final JSONObject params;
    public final JSONObject options;

    /**
     * Null parameters or options become empty objects, so services can read them without checks.
     */
    public ServiceRequest(String source, String action, JSONObject params, JSONObject options) {
        this.source = source;
        this.action = action;
        this.params = params != null ? params : new JSONObject();
        this.options = options != null ? options : new JSONObject();
    }
}
