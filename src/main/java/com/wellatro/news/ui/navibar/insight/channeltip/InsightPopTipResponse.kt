/*
 * Holds one pop tip payload for Gson, each field bound by @SerializedName to its JSON key; every
 * field except themeName is nullable, and @Keep keeps the class through code shrinking.
 */
package com.wellatro.news.ui.navibar.insight.channeltip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class InsightPopTipResponse : Serializable {
    @SerializedName("time")
    var showTime: Long? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("format_template")
    var formatTemplate: String? = null

    @SerializedName("format_args")
    var formatArgs: List<String>? = null

    @SerializedName("theme_id")
    var themeId: Int? = null

    @SerializedName("theme_name")
    var themeName: String = ""
}
