/*
 * Retrofit declaration of the account endpoints, each returning an RxJava Observable for the
 * caller to subscribe to. Most calls are GETs whose query string comes from a request object bound
 * with QueryMap. Many of them also pass a UseHttps header flag. Several methods share one path and
 * differ only in the parameters they send: user/login-mobile is used 4 times, user/binding-mobile2
 * 6 times, user/block 3 times, and user/login and user/reset-password twice each.
 */
package com.wellatro.account.api;

import com.wellatro.account.api.request.BindWeChatRequest;
import com.wellatro.account.api.request.ChangePasswordRequest;
import com.wellatro.account.api.request.CreditsLoginRequest;
import com.wellatro.account.api.request.DailyLoginByQrCodeRequest;
import com.wellatro.account.api.request.DeleteAccountRequest;
import com.wellatro.account.api.request.GetMobileCodeRequest;
import com.wellatro.account.api.request.GuestLoginRequest;
import com.wellatro.account.api.request.JiGuangBindVerificationRequest;
import com.wellatro.account.api.request.MobileFastLoginRequest;
import com.wellatro.account.api.request.SendCodeWhenBindMobileRequest;
import com.wellatro.account.api.request.SendCodeWhenReBindMobileRequest;
import com.wellatro.account.api.request.SendCodeWhenResetPasswordRequest;
import com.wellatro.account.api.request.SendCodeWithOldMobileWhenReBindMobileRequest;
import com.wellatro.account.api.request.SessionExpireRetryRequest;
import com.wellatro.account.api.request.ThirdPartyLoginRequest;
import com.wellatro.account.api.request.VerifyCodeWhenBindMobileRequest;
import com.wellatro.account.api.request.VerifyCodeWithOldMobileWhenBindMobileRequest;
import com.wellatro.account.api.response.GetCaptchaResponse;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.news.data.blacklist.Blacklist;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountApi {

    /**
     * Captcha request keyed only by the device id.
     */
    @GET("user/get-captcha")
    Observable<GetCaptchaResponse> getCaptcha(@Query("deviceid") String deviceid);

    /**
     * Sends an aurora token and app key with the app and device ids. Retrofit renders the boolean
     * UseHttps argument as the header text true or false.
     */
    @GET("user/get-phone-aurora")
    Observable<JSONObject> getPhone(@Query("appid") String appid,
                                    @Query("aurora_token") String aurora_token,
                                    @Query("aurora_appkey") String aurora_appkey,
                                    @Query("deviceId") String deviceId,
                                    @Header("UseHttps") boolean useHttps);

    /**
     * Shares user/login-mobile with the next three logins and getMobileCode. Here cmcc_login and
     * the cmcc credentials set the route, where the next method sends aurora_login instead.
     */
    @GET("user/login-mobile")
    Observable<JSONObject> umcFastLogin(@Query("appid") String appid,
                                        @Query("cmcc_login") boolean cmcc_login,
                                        @Query("cmcc_appid") String cmcc_appid,
                                        @Query("cmcc_token") String cmcc_token,
                                        @Query("deviceId") String deviceId,
                                        @Header("UseHttps") boolean useHttps);

    @GET("user/login-mobile")
    Observable<JSONObject> jVerificationFastLogin(@Query("appid") String appid,
                                                  @Query("aurora_login") boolean aurora_login,
                                                  @Query("aurora_token") String aurora_token,
                                                  @Query("aurora_appkey") String aurora_appkey,
                                                  @Query("deviceId") String deviceId,
                                                  @Header("UseHttps") boolean useHttps);

    /**
     * Retrofit accepts only a Map for QueryMap, so the request type must be one. With encoded set
     * to true, its values are placed in the URL without further escaping, so they must already be
     * URL-encoded.
     */
    @GET("user/login-mobile")
    Observable<JSONObject> mobileFastLogin( @QueryMap(encoded = true) MobileFastLoginRequest request,
                                            @Header("UseHttps") boolean useHttps);

    /**
     * Form-encoded POST whose body is the given map. The reply is mapped to EmptyBean, not JSON.
     */
    @FormUrlEncoded
    @POST("user/login-by-qrcode")
    Observable<EmptyBean> boilingLoginByQrCode(@FieldMap Map<String, String> params);

    /**
     * Annotation order has no effect. This is a form POST like the QR-code login above.
     */
    @POST("user/anti-cheating-risk-req")
    @FormUrlEncoded
    Observable<JSONObject> sendFraudmetrix(@FieldMap Map<String, String> params);

    /**
     * Shares user/login with sessionExpireRetryLogin, so what differs is only the request map each
     * one sends.
     */
    @GET("user/login")
    Observable<JSONObject> creditsLogin(@QueryMap(encoded = true) CreditsLoginRequest request,
                                                  @Header("UseHttps") boolean useHttps);

    /**
     * Goes to daily_produce rather than user and carries no UseHttps header.
     */
    @GET("daily_produce/login-by-qrcode")
    Observable<EmptyBean> dailyLoginByQrCode(@QueryMap(encoded = true) DailyLoginByQrCodeRequest request);

    @GET("user/login")
    Observable<JSONObject> sessionExpireRetryLogin(@QueryMap(encoded = true) SessionExpireRetryRequest request,
                                                            @Header("UseHttps") boolean useHttps);


    /**
     * The only binding call here without a UseHttps header.
     */
    @GET("user/binding-wechat")
    Observable<JSONObject> bindWechat(@QueryMap(encoded = true) BindWeChatRequest request);

    /**
     * Uses the login-mobile path but maps the reply to EmptyBean, so callers get only success or
     * failure.
     */
    @GET("user/login-mobile")
    Observable<EmptyBean> getMobileCode(@QueryMap(encoded = true) GetMobileCodeRequest request,
                                                 @Header("UseHttps") boolean useHttps);

    @GET("user/login-other-account")
    Observable<JSONObject> thirdPartyLogin(@QueryMap(encoded = true) ThirdPartyLoginRequest request,
                                            @Header("UseHttps") boolean useHttps);

    /**
     * Account deletion is sent as a GET with its parameters in the query string.
     */
    @GET("user/delete")
    Observable<EmptyBean> deleteAccount(@QueryMap(encoded = true) DeleteAccountRequest request,
                                                                     @Header("UseHttps") boolean useHttps);

    /**
     * Same path as resetPassword. This call's parameters request the verification code, and the
     * next call submits the change.
     */
    @GET("user/reset-password")
    Observable<EmptyBean> sendCodeWhenResetPassword(@QueryMap(encoded = true) SendCodeWhenResetPasswordRequest request,
                                                    @Header("UseHttps") boolean useHttps);

    @GET("user/reset-password")
    Observable<EmptyBean> resetPassword(@QueryMap(encoded = true) ChangePasswordRequest request,
                                             @Header("UseHttps") boolean useHttps);

    /**
     * First of six calls to binding-mobile2. They differ only in the request map: send or verify a
     * code, for a first binding or a rebinding with the old number, or a verification through
     * JiGuang.
     */
    @GET("user/binding-mobile2")
    Observable<EmptyBean> sendCodeWhenBindMobile(@QueryMap(encoded = true) SendCodeWhenBindMobileRequest request,
                                                 @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<JSONObject> verifyCodeWhenBindMobile(@QueryMap(encoded = true) VerifyCodeWhenBindMobileRequest request,
                                                    @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> sendCodeWhenReBindMobile(@QueryMap(encoded = true) SendCodeWhenReBindMobileRequest request,
                                                   @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> sendCodeWithOldMobileWhenReBindMobile(@QueryMap(encoded = true) SendCodeWithOldMobileWhenReBindMobileRequest request,
                                                                @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> verifyCodeWithOldMobileWhenReBindMobile(@QueryMap(encoded = true) VerifyCodeWithOldMobileWhenBindMobileRequest request,
                                                                  @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<JSONObject> jiGuangBindVerification(@QueryMap(encoded = true) JiGuangBindVerificationRequest request,
                                                    @Header("UseHttps") boolean useHttps);

    /**
     * All three blacklist calls use user/block. op selects the action, and utk names the target
     * user. The query variant sends no utk.
     */
    @GET("user/block")
    Observable<Blacklist> addToBlackList(@Query("op") String op, @Query("utk") String utk);

    @GET("user/block")
    Observable<Blacklist> queryBlackList(@Query("op") String op);

    @GET("user/block")
    Observable<Blacklist> removeFromBlackList(@Query("op") String op, @Query("utk") String utk);

    /**
     * Combines a QueryMap in the URL with tok as a form field. Retrofit rejects a FormUrlEncoded
     * method that has no Field, so tok must stay a Field.
     */
    @FormUrlEncoded
    @POST("user/login-as-guest")
    Observable<JSONObject> guestLogin(@QueryMap(encoded = true) GuestLoginRequest request, @Field("tok") String tok,
                                      @Header("UseHttps") boolean useHttps);
}
