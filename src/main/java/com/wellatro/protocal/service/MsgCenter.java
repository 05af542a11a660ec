/*
 * In-memory publish/subscribe keyed by message name. addListener stores a listener under a
 * generated token, removeListener finds the message name again by parsing that token, and trigger
 * calls every listener of a name with a fresh message id. All three methods synchronize on the
 * instance, so the listener map and both counters change under one lock.
 */
package com.wellatro.protocal.service;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgCenter {

    /**
     * Never reset, so each token is unique within one MsgCenter.
     */
    public long tokenIdInc = 0;

    public long msgIdInc = 0;

    /**
     * Maps a message name to its listeners, each keyed by its token.
     */
    public Map<String, Map<String, MsgListener>> listeners;

    public MsgCenter() {
        listeners = new HashMap<>();
    }

    public String addListener(String msg, MsgListener lis) {

        synchronized (this) {

            if (!listeners.containsKey(msg)) {

                listeners.put(msg, new HashMap<>());
            }

            // token format msg-{inc}
            String token = msg + "-" + tokenIdInc++;

            listeners.get(msg).put(token, lis);

            return token;
        }
    }

    public void removeListener(String token) {

        synchronized (this) {

            // The last dash splits the token, so names that contain dashes still resolve: "a-b-3"
            // gives the name "a-b". A token with no dash, or an unknown one, changes nothing.
            int dash = token.lastIndexOf("-");
            if (dash < 0) {
                return;
            }

            String msg = token.substring(0, dash);

            if (listeners.containsKey(msg)) {
                listeners.get(msg).remove(token);
            }
        }
    }

    public void trigger(String msg, JSONObject body) {

        synchronized (this) {

            if (listeners.containsKey(msg)) {

                // An id is used only when the name has ever had a listener, and one id is shared
                // by every listener of this trigger, e.g. "msg-0".
                String msgId = "msg-" + msgIdInc++;

                for (Map.Entry<String, MsgListener> i : listeners.get(msg).entrySet()) {

                    // Listeners run on the caller's thread while the lock is held, so other
                    // threads block until every listener returns.
                    i.getValue().onMsg(msgId, msg, body);
                }
            }
        }
    }
}
