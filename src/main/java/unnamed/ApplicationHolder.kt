/*
 * Process-wide holder for the Application, set once and then read wherever a context is needed.
 */
package unnamed

import android.app.Application
import java.util.Objects

/**
 * 存储Application实例，供全局使用，从DownloadManager传入
 */
object ApplicationHolder {

    private var application: Application? = null

    // 这儿做了判空处理，如果需要context，来这拿<var>application</var>
    fun getApplication(): Application? {
        // Throws NullPointerException with the given message while unset.
        return Objects.requireNonNull(application, "先调用DownloadManager的init方法")
    }

    fun setApplication(application: Application?) {
        this.application = application
    }
}
