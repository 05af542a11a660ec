/*
 * Receives the outcome of an order task, with the task passed back so its parsed result can be
 * read.
 */
package com.wellatro.news.api.payfm;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface OrderResultListener<T extends BaseOrderCompleteApi> {
    void onSuccess(T task, JSONObject apiResultObject);

    void onError(T task, int result, @Nullable String resultStr);
}
