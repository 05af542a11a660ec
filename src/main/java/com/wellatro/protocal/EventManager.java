/*
 * Keeps a process-wide table of event receivers keyed by generated tokens, so a producer holding a
 * token can push a named event with a JSON body to that one receiver. Callers register to get a
 * token, hand it to producers, trigger events with it, and unregister it when done.
 */
package com.wellatro.protocal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventManager {
    public volatile static EventManager instance;

    public Map<String, IEventReceiver> receiverMap;
    public long receiverTokenInc;

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }

        return instance;
    }

    public EventManager() {
        receiverTokenInc = 0;

        receiverMap = new HashMap<>();
    }

    public String registerReceiver(IEventReceiver receiver) {
        synchronized (EventManager.class) {
            // Tokens run "evt-0", "evt-1" and so on, and the counter is only read and bumped under
            // the class lock, so concurrent registrations get distinct tokens.
            String token = "evt-" + (receiverTokenInc++);
            receiverMap.put(token, receiver);
            return token;
        }
    }

    public void triggerEvent(String receiverToken, String evId, String evName, JSONObject evBody) {
        synchronized (EventManager.class) {
            // Unknown or already removed tokens are ignored; onEvent runs while the class lock is
            // held, so other threads calling into this manager wait until it returns.
            if (receiverMap.containsKey(receiverToken)) {
                receiverMap.get(receiverToken).onEvent(evId, evName, evBody);
            }
        }
    }

    public void unRegisterReceiver(String receiverToken) {
        synchronized (EventManager.class) {
            receiverMap.remove(receiverToken);
        }
    }
}
