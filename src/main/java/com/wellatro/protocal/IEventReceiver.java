package com.wellatro.protocal;

import org.json.JSONObject;

/**
 * Receives the events that EventManager dispatches to the token it was registered under.
 */
public interface IEventReceiver {

    void onEvent(String evId, String evName, JSONObject evBody);
}
