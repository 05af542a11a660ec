/*
 * fromJson returns a new instance holding code and status, or null for null JSON, so any receiver
 * object can be used.
 */
package unnamed

import org.json.JSONObject

class InsightResponse {

    var code: Int = 0
    private var status: String? = null

    fun fromJson(obj: JSONObject?): InsightResponse? {
        return if (obj == null) null else {
            val r = InsightResponse()
            r.code = obj.optInt("code")
            r.status = obj.optString("status")
            r
        }
    }

    fun getStatus() = status

}
