/*
 * Routes action strings coming from a web page to native behavior: one action opens
 * PaikeAuthActivity, and the other runs a JavaScript callback in the given fragment once its page
 * has loaded. Nothing happens without a context.
 */
package com.wellatro.news.ui.content.web

import android.content.Context

import com.wellatro.news.paikeAuth.PaikeAuthActivity
import com.wellatro.news.ui.YdWebViewFragment

/**
 * Page-OC 双向交互action方式
 */
class WebNaviBarActionHelper(private val mWebContext: Context?) {

    fun action(actionType: String?, webViewFragment: YdWebViewFragment?) {
        if (mWebContext == null) {
            return
        }
        if (actionType == "PaiKe_IdentityAuthenticate") {
            PaikeAuthActivity.launch(mWebContext)
        } else if (actionType == "PaiKe_RightItemCallBack" && webViewFragment != null) {
            webViewFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.onPageRightOperateCallBack();")
        }
    }

    companion object
}
