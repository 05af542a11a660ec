/*
 * Serializable voice entry with a numeric id, a name and a kind, defaulting to 0 and empty
 * strings.
 */
package com.wellatro.news.voice.bean

import java.io.Serializable

class NewsVoice : Serializable {
        var vcn_id: Int = 0
        var vcn_name: String = ""
        var vcn_kind: String = ""
}
