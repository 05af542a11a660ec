/*
 * A serializable pair of optional author and profile strings, both null by default.
 */
package com.wellatro.news.ui.newslist

import java.io.Serializable

data class CollectionInfo(var author: String? = null,
                          var profile: String? = null) : Serializable
