/*
 * Holds a nullable code, status string and Result payload for a task read response.
 */
package com.wellatro.news.excitationv2.response

import androidx.annotation.Keep

@Keep
data class TaskReadResponse(var code: Int?,
                        var result: Result?,
                        var status: String?)
