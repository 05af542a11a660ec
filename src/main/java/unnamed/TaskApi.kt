package unnamed

import com.wellatro.news.excitationv2.response.TaskReadResponse

import io.reactivex.Observable

import org.json.JSONObject

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 任务api
 */
interface TaskApi {
    /**
     * 获取阅读任务
     */
    @GET("activity/task-read")
    fun fetchTaskRead(@QueryMap params: Map<String, String>): Observable<TaskReadResponse>

    /**
     * 获取兴趣push接口
     */
    @GET("activity/task-interest-push")
    fun fetchInterestPush(@QueryMap params: Map<String, String>): Observable<JSONObject>
}
