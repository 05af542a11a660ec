/*
 * Process-wide mutable record of the selected bottom tab, starting at NONE.
 */
package unnamed

import com.wellatro.news.ui.navibar.homebottom.BottomTabType

object BottomTabManager {
    var currentTab: BottomTabType = BottomTabType.NONE
}
