/*
 * Compound layout that inflates its content on construction and exposes the close control, flow
 * layout and done control for callers to fill and attach listeners to; every constructor calls
 * init, the only place these references are set.
 */
package com.wellatro.news.ui.interestsplash.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.wellatro.customwidgets.layout.FlowLayoutWithGravity
import com.wellatro.news.R
import com.wellatro.nightmode.widget.YdConstraintLayout

class ChooseInterestView : YdConstraintLayout {
    var closeView: View? = null
        private set
    var flowLayout: FlowLayoutWithGravity? = null
        private set
    var doneView: View? = null
        private set

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.layout_choose_interest, this)
        closeView = findViewById(R.id.close)
        // The cast throws if the inflated layout has no view with this id or it is of another
        // type.
        flowLayout = findViewById<View>(R.id.main_flow_layout) as FlowLayoutWithGravity
        doneView = findViewById(R.id.done)
    }
}
