/*
 * Holds a theme's id, name and subscription flag; clone returns a separate instance, while
 * dataCopy overwrites this instance's fields from another bean.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import androidx.annotation.Keep

@Keep
data class AuthorBean(
    var themeId: String? = null,
    var themeName: String? = null,
    var is_subscribed: Boolean = false,
) {
    fun clone(): AuthorBean {
        return AuthorBean(themeId, themeName, is_subscribed)
    }

    fun dataCopy(bean: AuthorBean) {
        this.themeId = bean.themeId
        this.themeName = bean.themeName
        this.is_subscribed = bean.is_subscribed
    }
}
