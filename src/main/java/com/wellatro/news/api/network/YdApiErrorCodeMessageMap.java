/*
 * Looks up the message for an API error code in a static table that holds entries for codes 44 and
 * 46; getMessage returns null for any other code.
 */
package com.wellatro.news.api.network;

import android.util.SparseArray;

import com.wellatro.network.exception.ApiErrorCodeMessageMap;

import javax.inject.Inject;

/**
 * Messages shown for API error codes.
 */
public class YdApiErrorCodeMessageMap implements ApiErrorCodeMessageMap {
    /**
     * Shared by all instances and filled once in the static block.
     */
    public static final SparseArray<String> map = new SparseArray<>();

    static {
        map.put(44,
                "\u6839\u636e\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\u548c\u653f\u7b56\uff0c\u641c\u7d22\u7ed3\u679c\u672a\u4e88\u663e\u793a\u3002");
        map.put(46, "\u5173\u6ce8\u4e00\u70b9\u53f7\uff0c\u66f4\u591a\u5185\u5bb9\u7b49\u4f60\u54df");
    }

    @Inject
    public YdApiErrorCodeMessageMap() {

    }

    @Override
    public String getMessage(int errorCode) {
        return map.get(errorCode);
    }

}
