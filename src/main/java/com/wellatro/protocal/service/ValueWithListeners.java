package com.wellatro.protocal.service;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

public class ValueWithListeners {

    public String value = null; // can be null;
    public List<OnValueDifferent> listeners = new LinkedList<OnValueDifferent>();

    @Override
    public String toString() {
        return value;
    }

    /**
     * A null value counts as empty, so the first append of "ab" leaves "ab".
     */
    public void appendValue(String v) {
        if (value == null)
            value = "";
        value += v;
        _trigger(0);
    }

    public String getValue(String defv) {
        return (value != null) ? value : defv;
    }

    public void clear() {
        value = null;
        // Listeners are told about a clear with trigger -1. Appends and registration use 0.
        _trigger(-1);
    }

    public void register(OnValueDifferent o) {
        listeners.add(o);
        // Registering checks at once, so a listener whose old value already differs fires straight
        // away.
        _trigger(0);
    }

    public void _trigger(int trigger) {
        for (Iterator<OnValueDifferent> it = listeners.iterator(); it.hasNext(); ) {
            OnValueDifferent o = it.next();
            // This compares content, with null equal only to null. Each listener fires at most once
            // and is then removed, and a JSONException from it is ignored.
            if (!TextUtils.equals(o.oldv, value)) {
                try {
                    o.value(value, trigger);
                } catch (JSONException err) {
                }
                it.remove(); // remove self
            }
        }
    }
}
