package com.wellatro.news.ui.navibar.profile.naviprofile.api;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the wallet on the profile page: action=get answers the point balance under
 * info.point.
 */
public interface NaviProfileWalletApi {
    @GET("point/account")
    Observable<JSONObject> getWalletBalance(@QueryMap Map<String, String> params);
}
