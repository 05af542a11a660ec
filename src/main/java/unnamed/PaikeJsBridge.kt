/*
 * Maps action strings sent from a web page to native behaviour. One action opens the
 * authentication screen. Another queues a script call in the hosting web fragment once its page
 * has loaded. Any other action, or a null context, does nothing.
 */
package unnamed

import android.content.Context
import com.wellatro.news.paikeAuth.PaikeAuthActivity
import com.wellatro.news.ui.YdWebViewFragment

class PaikeJsBridge(private val mContext: Context?) {

    fun dispatchJsAction(action: String?, fragment: YdWebViewFragment?) {
        if (mContext == null) {
            return
        }
        if (action == "PaiKe_IdentityAuthenticate") {
            // Native实现处理PaiKe鉴权能力
            PaikeAuthActivity.launch(mContext)
        } else if (action == "PaiKe_RightItemCallBack") {
            // Native实现派刻模块右侧按钮入口
            if (fragment != null) {
                // 页面加载完成后调用Web页面的右侧按钮回调函数
                val callback = "javascript:window.wellatro.onPageRightOperateCallBack();"
                fragment.runJavaScriptAfterPageLoaded(callback)
            }
        }
    }

    companion object {
    }
}
