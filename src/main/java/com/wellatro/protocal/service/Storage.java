/*
 * Holds string values in three nested maps, module, then key, then item, with each leaf a
 * ValueWithListeners, and tags the store with a Media. The public methods are synchronized and
 * share the unsynchronized _locate, which relies on its callers holding the lock. get and del
 * never create entries, while append and listen create any missing level. del clears the leaf but
 * leaves it in the map.
 */
package com.wellatro.protocal.service;

import java.util.HashMap;
import java.util.Map;

public class Storage {

    public Media media;

    public Map<String, Map<String, Map<String, ValueWithListeners>>> values;

    public Storage(Media m) {
        media = m;
        values = new HashMap<>();
    }

    /**
     * With create false it returns null when the module or key is missing; with create true it
     * adds the missing maps, so the result is never null.
     */
    public final Map<String, ValueWithListeners> _locate(String bizModule, String bizKey, boolean create) {
        if (!create) {
            if (values.containsKey(bizModule)) {
                return values.get(bizModule).get(bizKey);
            } else {
                return null;
            }
        }
        if (!values.containsKey(bizModule)) {
            values.put(bizModule, new HashMap<>());
        }
        Map<String, Map<String, ValueWithListeners>> moduleVal = values.get(bizModule);

        if (!moduleVal.containsKey(bizKey)) {
            moduleVal.put(bizKey, new HashMap<>());
        }
        return moduleVal.get(bizKey);
    }

    synchronized public String get(String bizModule, String bizKey, String itemKey, String defaultVal) {
        Map<String, ValueWithListeners> v = _locate(bizModule, bizKey, false);
        if (v == null) {
            // A missing module, key or item all give back defaultVal.
            return defaultVal;
        }
        if (v.containsKey(itemKey)) {
            return v.get(itemKey).getValue(defaultVal);
        } else {
            return defaultVal;
        }
    }

    synchronized public void append(String bizModule, String bizKey, String itemKey, String val) {
        Map<String, ValueWithListeners> v = _locate(bizModule, bizKey, true);
        // The leaf is created on first append and then reused, so later appends go to the same
        // object.
        if (!v.containsKey(itemKey)) {
            v.put(itemKey, new ValueWithListeners());
        }
        v.get(itemKey).appendValue(val);
    }

    synchronized public void del(String bizModule, String bizKey, String itemKey) {
        Map<String, ValueWithListeners> v = _locate(bizModule, bizKey, false);
        if (v == null || !v.containsKey(itemKey)) {
            return;
        }
        // Only the value holder is cleared; the entry itself stays in the map.
        v.get(itemKey).clear();
    }

    synchronized public void listen(String bizModule, String bizKey, String itemKey, OnValueDifferent d) {
        // Listening before any value exists creates an empty leaf, so a later append to the same
        // item reaches the holder this listener was registered on.
        Map<String, ValueWithListeners> v = _locate(bizModule, bizKey, true);
        if (!v.containsKey(itemKey)) {
            v.put(itemKey, new ValueWithListeners());
        }
        v.get(itemKey).register(d);
    }

}
