package com.wellatro.network;

import java.util.HashMap;

/**
 * Query parameters of a request, handed to Retrofit through @QueryMap.
 */
public class QueryMap extends HashMap<String, String> {

    public static QueryMap newInstance() {
        return new QueryMap();
    }

    /**
     * Puts the value as text. A null key or value is left out, since Retrofit rejects both.
     */
    public QueryMap putSafety(String key, Object value) {
        if (key != null && value != null) {
            put(key, String.valueOf(value));
        }
        return this;
    }
}
