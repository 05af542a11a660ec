/*
 * Query map that carries a single QR-code login value under the name key.
 */
package com.wellatro.account.api.request;

import androidx.annotation.Keep;

import com.wellatro.network.QueryMap;

@Keep
public class DailyLoginByQrCodeRequest extends QueryMap {
    public DailyLoginByQrCodeRequest(String key) {
        putSafety("key", key);
    }
}
