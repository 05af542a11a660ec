/*
 * Retrofit service declaring GET endpoints for activity features: a main page entry, invite code
 * lookup, a silent-state check, dynamic configuration and a document read report. Each returns an
 * RxJava Observable, so the Retrofit instance needs an RxJava call adapter to build this
 * interface.
 */
package unnamed;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.jili.response.CheckSilentEntry;
import com.wellatro.apidatasource.api.jili.response.GetInfoByInviteCodeResponse;
import com.wellatro.apidatasource.api.jili.response.MainEntry;
import com.wellatro.apidatasource.api.jili.response.SignAllowEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JiliActivityApi {

    /**
     * 获取狂找我的主页
     */
    @GET("activity/find-me-main")
    Observable<MainEntry> findMeMain();

    /**
     * 读取邀请码
     */
    @GET("invite/get-invite-code-info")
    Observable<GetInfoByInviteCodeResponse> getInviteCodeInfo(
        @Query("invite_code") String inviteCode,
        @Query("activity_id") String activityId
    );

    /**
     * 检查是否还在静音中
     */
    @GET("activity/task-center-check-silent")
    Observable<CheckSilentEntry> checkSilent();

    /**
     * 动态获取配置
     */
    @GET("config/dynamic")
    Observable<SignAllowEntry> getDynamicConfig();

    /**
     * 阅读文章接口
     */
    @GET("interact/read-doc")
    Observable<EmptyBean> readDoc(@Query("docid") String docId);
}
