/*
 * A single process-wide bottom tab value, NONE until some caller assigns it.
 */
package com.wellatro.news.ui.navibar.profile

import com.wellatro.news.ui.navibar.homebottom.BottomTabType

object HomeBottomTabStatus {
    var position: BottomTabType = BottomTabType.NONE
}
