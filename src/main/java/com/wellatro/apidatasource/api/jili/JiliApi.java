/*
 * Retrofit interface declaring five GET endpoints, each returning an RxJava Observable of a
 * decoded response bean. Three take no arguments. readDoc sends the document id as the docid query
 * parameter, and getInfoByInviteCode sends invite_code and activity_id, so the server sees those
 * exact key names.
 */
package com.wellatro.apidatasource.api.jili;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.jili.response.CheckSilentEntry;
import com.wellatro.apidatasource.api.jili.response.GetInfoByInviteCodeResponse;
import com.wellatro.apidatasource.api.jili.response.MainEntry;
import com.wellatro.apidatasource.api.jili.response.SignAllowEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JiliApi {

    @GET("activity/find-me-main")
    Observable<MainEntry> findMeMain();

    @GET("activity/task-center-check-silent")
    Observable<CheckSilentEntry> checkSilent();

    @GET("config/dynamic")
    Observable<SignAllowEntry> checkSignAllow();

    /**
     * 文档阅读触发
     * @param docId 文档id
     */
    @GET("interact/read-doc")
    Observable<EmptyBean> readDoc(@Query("docid") String docId);

    /**
     * 获取分享码信息
     * @param inviteCode 分享码
     * @param activity_id 活动id
     * @return GetInfoByInviteCodeResponse
     */
    @GET("invite/get-invite-code-info")
    Observable<GetInfoByInviteCodeResponse> getInfoByInviteCode(@Query("invite_code") String inviteCode, @Query("activity_id") String activity_id);
}
