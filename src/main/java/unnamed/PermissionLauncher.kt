/*
 * Sends permission requests through a PermissionHelperFragmentV4 added to the given activity under
 * a fixed tag. The constructor finds or adds that fragment once. requestPermissions then forwards
 * to it, and does nothing when the activity was null or finishing.
 */
package unnamed

import com.wellatro.news.util.permissionUtils.PermissionListener
import androidx.fragment.app.FragmentActivity
import com.wellatro.news.util.permissionUtils.PermissionHelperFragmentV4

class PermissionLauncher(activity: FragmentActivity) {
    private val tag = "PermissionLaunchHelper"
    private var helperFragment: PermissionHelperFragmentV4 ?= null

    init {
        helperFragment = findOrAddHelperFragment(activity)
    }

    private fun findOrAddHelperFragment(activity: FragmentActivity?): PermissionHelperFragmentV4? {
        if (activity != null && !activity.isFinishing) {
            val fragmentManager = activity.supportFragmentManager
            // Reusing the tagged fragment keeps a single helper per activity, however many
            // launchers are created.
            var fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = PermissionHelperFragmentV4()
                fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
                // Runs the add at once so the fragment is attached before any request is forwarded
                // to it.
                fragmentManager.executePendingTransactions()
            }
            // Any fragment under this tag that is not a PermissionHelperFragmentV4 makes this cast
            // throw.
            return fragment as PermissionHelperFragmentV4
        } else {
            return null
        }
    }

    fun requestPermissions(permissions: Array<String>, callback: PermissionListener?) {
        this.helperFragment?.requestPermissionsByFragment(permissions, callback)
    }
}
