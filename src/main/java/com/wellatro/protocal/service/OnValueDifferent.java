/*
 * Abstract listener handed to Storage.listen; it keeps a starting value in oldv, and subclasses
 * implement value, which may throw JSONException.
 */
package com.wellatro.protocal.service;

import org.json.JSONException;

public abstract class OnValueDifferent {
    public String oldv;

    public OnValueDifferent(String v) {
        oldv = v;
    }

    public abstract void value(String v, int t) throws JSONException;
}
