/*
 * Fetches the voice list as raw JSON from a path resolved at the host root.
 */
package com.wellatro.apidatasource.api.voice;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;

public interface AudioPlayApi {
    @GET("/website_v2/content/voice_list")
    Observable<JSONObject> voiceList();
}
