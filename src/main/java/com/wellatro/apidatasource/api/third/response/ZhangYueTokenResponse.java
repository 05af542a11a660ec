/*
 * Token reply read by Gson on top of BaseBean: token matches by field name, while expires_in and
 * refresh_token use explicit keys; absent keys leave null or 0.
 */
package com.wellatro.apidatasource.api.third.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class ZhangYueTokenResponse extends BaseBean {
    private String token;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
