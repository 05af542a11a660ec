package com.wellatro.apidatasource.api.baike;

import com.wellatro.apidatasource.api.baike.response.BaikeMYResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BaikeMYApi {
    /**
     * The target URL is given per call, and uid is sent as a form field with a ThirdParty:true
     * header.
     */
    @FormUrlEncoded
    @Headers("ThirdParty:true")
    @POST
    Observable<BaikeMYResponse> getRealUrl(@Url String url, @Field("uid") String uid);

}
