/*
 * Gson-mapped model of one insight notice, with each field bound to a JSON key; it is Serializable
 * so a Bundle can carry it.
 */
package com.wellatro.news.ui.message.presentation.ui.insight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

@Keep
class InsightMessageResponse : Serializable {
    @SerializedName("time")
    var showTime: Long? = null

    @SerializedName("theme_id")
    var themeId: Int? = null

    @SerializedName("title")
    var themeTitle: String? = null

    @SerializedName("docid")
    var themeDocId: String? = null

    @SerializedName("url")
    var themeUrl: String? = null

    /**
     * The dialog opens themeUrl for 1 and themeDocId for 2.
     */
    @SerializedName("theme_type")
    var themeType: Int? = null

    @SerializedName("trans_info")
    var transInfo: JSONObject?=null
}
