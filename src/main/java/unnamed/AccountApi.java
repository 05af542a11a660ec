/*
 * Declares, for Retrofit, the account endpoints the app calls: mobile login by SMS code or by a
 * carrier or Aurora token, guest, third-party and credits login, QR-code login, captcha,
 * blocklist, mobile and WeChat binding, password reset and account deletion. Each method returns
 * an RxJava Observable, and Retrofit sends the request when that Observable is subscribed. Several
 * calls share one path (user/login-mobile, user/binding-mobile2, user/reset-password, user/login,
 * user/block) and differ only in the query parameters they send. Most calls also carry a boolean
 * UseHttps header, sent as the text true or false.
 */
package unnamed;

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
     * Carrier token login: accessCode travels as cmcc_appid and authCode as cmcc_token, and
     * mobileLogin is sent as the string true or false under cmcc_login.
     */
    @GET("user/login-mobile")
    Observable<JSONObject> loginMobileCmcc(
            @Query("appid") String appid,
            @Query("cmcc_login") boolean mobileLogin,
            @Query("cmcc_appid") String accessCode,
            @Query("cmcc_token") String authCode,
            @Query("deviceId") String deviceId,
            @Header("UseHttps") boolean useHttps);

    /**
     * The query key here is deviceid in lower case, while the login calls use deviceId; keys are
     * sent exactly as written.
     */
    @GET("user/get-captcha")
    Observable<GetCaptchaResponse> getCaptcha(@Query("deviceid") String deviceId);

    /**
     * Same path as the token logins, so only the request map sets this call apart; encoded = true
     * sends its keys and values without further URL-encoding, so they must already be encoded.
     */
    @GET("user/login-mobile")
    Observable<EmptyBean> loginMobileGetCode(
            @QueryMap(encoded = true) GetMobileCodeRequest request,
            @Header("UseHttps") boolean useHttps);

    /**
     * Sends the mobile number and SMS code through the same user/login-mobile path as the token
     * logins.
     */
    @GET("user/login-mobile")
    Observable<JSONObject> mobileFastLogin(@QueryMap(encoded = true) MobileFastLoginRequest request,
                                           @Header("UseHttps") boolean useHttps);

    /**
     * Sends exactly the same request as getBlacklistByUtk; getBlacklist differs only by leaving
     * utk out.
     */
    @GET("user/block")
    Observable<Blacklist> getBlacklistWithUtk(@Query("op") String op, @Query("utk") String utk);

    /**
     * Shares user/login with loginWithCredits and differs from it only in the query map built from
     * SessionExpireRetryRequest.
     */
    @GET("user/login")
    Observable<JSONObject> retryLoginAfterSessionExpire(@QueryMap(encoded = true) SessionExpireRetryRequest request,
                                                        @Header("UseHttps") boolean useHttps);

    @GET("user/block")
    Observable<Blacklist> getBlacklist(@Query("op") String op);

    @GET("user/block")
    Observable<Blacklist> getBlacklistByUtk(@Query("op") String op, @Query("utk") String utk);

    /**
     * Being a GET, the deletion parameters travel in the URL query, not in a body.
     */
    @GET("user/delete")
    Observable<EmptyBean> deleteAccount(@QueryMap(encoded = true) DeleteAccountRequest request,
                                        @Header("UseHttps") boolean useHttps);

    /**
     * Form-encoded POST: every map entry goes in the body and Retrofit form-encodes it; Retrofit
     * rejects a null key or value when the call is made.
     */
    @FormUrlEncoded
    @POST("user/anti-cheating-risk-req")
    Observable<JSONObject> reportAntiCheatingRisk(@FieldMap Map<String, String> params);

    /**
     * Six calls share user/binding-mobile2 and differ only in their request maps; this one and
     * verifyCodeForBinding are the two that return a JSON body, the other four return EmptyBean.
     */
    @GET("user/binding-mobile2")
    Observable<JSONObject> bindMobileWithJiGuang(
            @QueryMap(encoded = true) JiGuangBindVerificationRequest request,
            @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> rebindSendCodeWithOldMobile(
            @QueryMap(encoded = true) SendCodeWithOldMobileWhenReBindMobileRequest request,
            @Header("UseHttps") boolean useHttps);

    /**
     * Uses the daily_produce path prefix and, unlike the user/ login calls, sends no UseHttps
     * header.
     */
    @GET("daily_produce/login-by-qrcode")
    Observable<EmptyBean> loginByDailyQrCode(@QueryMap(encoded = true) DailyLoginByQrCodeRequest request);

    /**
     * Sends no UseHttps header, unlike the mobile-binding calls.
     */
    @GET("user/binding-wechat")
    Observable<JSONObject> bindWeChat(@QueryMap(encoded = true) BindWeChatRequest request);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> bindMobileSendCode(@QueryMap(encoded = true) SendCodeWhenBindMobileRequest request,
                                             @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<JSONObject> verifyCodeForBinding(
            @QueryMap(encoded = true) VerifyCodeWhenBindMobileRequest request,
            @Header("UseHttps") boolean useHttps);

    /**
     * Sends the Aurora token fields to user/get-phone-aurora; loginMobileAurora sends the same
     * fields plus aurora_login to user/login-mobile.
     */
    @GET("user/get-phone-aurora")
    Observable<JSONObject> getPhoneAurora(
            @Query("appid") String appid,
            @Query("aurora_token") String loginToken,
            @Query("aurora_appkey") String appKey,
            @Query("deviceId") String deviceId,
            @Header("UseHttps") boolean useHttps
    );

    @GET("user/login")
    Observable<JSONObject> loginWithCredits(@QueryMap(encoded = true) CreditsLoginRequest request,
                                            @Header("UseHttps") boolean useHttps);

    @GET("user/login-other-account")
    Observable<JSONObject> loginWithOtherAccount(
            @QueryMap(encoded = true) ThirdPartyLoginRequest request,
            @Header("UseHttps") boolean useHttps);

    /**
     * Even on this form POST the request map goes into the URL query; tok is the only form field,
     * and Retrofit requires at least one field on a form-encoded method.
     */
    @FormUrlEncoded
    @POST("user/login-as-guest")
    Observable<JSONObject> loginAsGuest(@QueryMap(encoded = true) GuestLoginRequest request,
                                        @Field("tok") String tok,
                                        @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> rebindMobileSendCode(@QueryMap(encoded = true) SendCodeWhenReBindMobileRequest request,
                                               @Header("UseHttps") boolean useHttps);

    @GET("user/binding-mobile2")
    Observable<EmptyBean> verifyOldMobileForBinding(@QueryMap(encoded = true) VerifyCodeWithOldMobileWhenBindMobileRequest request,
                                                    @Header("UseHttps") boolean useHttps);

    /**
     * Both reset-password calls hit one path; sending the code and changing the password differ
     * only in their request maps.
     */
    @GET("user/reset-password")
    Observable<EmptyBean> resetPasswordSendCode(
            @QueryMap(encoded = true) SendCodeWhenResetPasswordRequest request,
            @Header("UseHttps") boolean useHttps);

    @GET("user/reset-password")
    Observable<EmptyBean> changePassword(
            @QueryMap(encoded = true) ChangePasswordRequest request,
            @Header("UseHttps") boolean useHttps);

    /**
     * loginToken travels as aurora_token and aKey as aurora_appkey, next to the aurora_login flag.
     */
    @GET("user/login-mobile")
    Observable<JSONObject> loginMobileAurora(
            @Query("appid") String appid,
            @Query("aurora_login") boolean mobileLogin,
            @Query("aurora_token") String loginToken,
            @Query("aurora_appkey") String aKey,
            @Query("deviceId") String deviceId,
            @Header("UseHttps") boolean useHttps);

    /**
     * Unlike loginByDailyQrCode, this is a form POST under user/ whose fields are all taken from
     * the map.
     */
    @FormUrlEncoded
    @POST("user/login-by-qrcode")
    Observable<EmptyBean> loginByQrCode(@FieldMap Map<String, String> params);
}
