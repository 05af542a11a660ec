/*
 * Attaches a single permission fragment to an activity, either found by tag or newly added, and
 * forwards requests to it. A null or finishing activity leaves mFragment null, and requests then
 * do nothing.
 */
package com.wellatro.news.util.permissionUtils

import androidx.fragment.app.FragmentActivity

class PermissionLaunchHelper(activity:FragmentActivity){
    val TAG = "PermissionLaunchHelper"
    var  mFragment:PermissionHelperFragmentV4?=null

    init {
         mFragment = getV4PermissionsFragment(activity)
    }

    fun getV4PermissionsFragment(activity: FragmentActivity?): PermissionHelperFragmentV4? {
        if (activity == null || activity.isFinishing) {
            return null
        }
        var fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
        if (fragment==null){
            fragment = PermissionHelperFragmentV4()
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            ft.add(fragment, TAG).commitAllowingStateLoss()
            // Runs the add immediately rather than later, so the fragment is attached before the
            // first request.
            fragmentManager.executePendingTransactions()
        }
        return fragment as PermissionHelperFragmentV4
    }

    fun requestPermissionsByFragment(permissions: Array<String>, listener: PermissionListener?) {
        mFragment?.requestPermissionsByFragment(permissions,listener)
    }
}
