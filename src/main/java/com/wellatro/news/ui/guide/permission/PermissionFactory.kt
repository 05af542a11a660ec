/*
 * Maps the stored lbsTier to a strategy singleton, and records on first run the launch time that
 * LbsTier2CityStrategy measures its 24-hour window from.
 */
package com.wellatro.news.ui.guide.permission

import com.wellatro.news.common.util.FtueManager
import com.wellatro.news.preference.GlobalConfig

object PermissionFactory {
    fun getPermissionStrategy(): PermissionStrategy {
        return when {
            GlobalConfig.getInstance().lbsTier == 1 -> LbsTier1CityStrategy
            GlobalConfig.getInstance().lbsTier == 2 -> LbsTier2CityStrategy
            GlobalConfig.getInstance().lbsTier >= 3 -> LbsTier3CityStrategy
            else -> LbsTier2CityStrategy
        }
    }

    fun init(){
        if(FtueManager.getInstance().isFirstTime){
            GlobalConfig.getInstance().launchTime = System.currentTimeMillis()
        }
    }
}
