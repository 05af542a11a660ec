/*
 * Source-only annotation holding four numbered permission stages, from DEFAULT 0 to STORAGE 3.
 */
package com.wellatro.news.ui.guide.permission

/**
 *  申请权限阶段
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionState{
    companion object {
        const val DEFAULT = 0
        const val PHONE_STATE = 1
        const val LOCATION = 2
        const val STORAGE = 3

    }
}
