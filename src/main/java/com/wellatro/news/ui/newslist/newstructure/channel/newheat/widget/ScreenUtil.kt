/*
 * Reads screen and status bar sizes in pixels through the application context held by
 * WellatroApplication. Each method keeps no state and returns 0, or a pair of zeros, when no
 * window manager is returned. getScreenHeight uses the display's real size. The WithOutVirtual
 * variants use getMetrics, which can leave out the area taken by system bars.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget

import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.wellatro.news.WellatroApplication

class ScreenUtil private constructor() {

    companion object {

        fun getScreenHeight(): Int {

            // The cast to a nullable type lets a missing service end in 0 instead of a cast
            // failure.
            val windowManager = WellatroApplication.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return 0

            return Point().let {
                // getRealSize fills the Point with the full display size, including areas covered
                // by system decorations.
                windowManager.defaultDisplay.getRealSize(it)
                it.y
            }
        }

        fun getScreenHeightWithOutVirtual() = WellatroApplication.application
            .getSystemService(Context.WINDOW_SERVICE)
            .let {
                (it as WindowManager?)?.run {
                    DisplayMetrics().let { display ->
                        defaultDisplay.getMetrics(display)
                        display.heightPixels
                    }
                } ?: 0
            }

        fun getStateBarHeight(): Int =
            WellatroApplication.application.resources
                .let {
                    // The framework's status_bar_height dimension is looked up by name in the
                    // android package and converted to whole pixels.
                    it.getDimensionPixelSize(
                        it.getIdentifier("status_bar_height", "dimen", "android")
                    )
                }


        /**
         * Returns the raw force_fsg_nav_bar global setting, defaulting to 0 when it is unset;
         * despite the name, no height is computed.
         */
        fun getSpecialNavBarHeight(context: Context = WellatroApplication.application): Int =
            Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)

        /**
         * Uses the same measurement as getScreenHeightWithOutVirtual, but returns width first and
         * height second.
         */
        fun getScreenHeightWithOutVirtualPair() = WellatroApplication.application
            .getSystemService(Context.WINDOW_SERVICE)
            .let {
                (it as WindowManager?)?.run {
                    DisplayMetrics().let { display ->
                        defaultDisplay.getMetrics(display)
                        Pair(display.widthPixels, display.heightPixels)
                    }
                } ?: Pair<Int, Int>(0, 0)
            }

    }

}
