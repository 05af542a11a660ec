/*
 * Holds one score entry with nullable start, end and add values, a type code and a gift flag.
 */
package com.wellatro.news.excitationv2.response

import androidx.annotation.Keep

@Keep
data class ScoreList(var score_add: Int?,
                     var score_end: Int?,
                     var score_start: Int?,
                     var type: Int?,
                     var is_gift: Boolean?)
