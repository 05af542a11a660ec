/*
 * Holds the code and status fields parsed from the interest-push response.
 */
package com.wellatro.news.excitationv2

import org.json.JSONObject

class ExcitationResponse {
    private var code = 0
    var status: String? = null
        private set

    /**
     * Builds a fresh instance and leaves the receiver unchanged; missing keys give 0 and "".
     */
    fun fromJson(json: JSONObject?): ExcitationResponse? {
        if (json == null) return null
        val response = ExcitationResponse()
        response.code = json.optInt("code")
        response.status = json.optString("status")
        return response
    }
}
