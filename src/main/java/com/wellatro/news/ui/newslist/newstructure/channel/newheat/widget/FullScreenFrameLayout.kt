/*
 * A FrameLayout whose height is taken from the measured height of the channel_view_small_layout
 * view in the host Activity's window, not from the height its parent offers; width is measured
 * normally.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget

import com.jalrelia.wellatro.R

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FullScreenFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size is replaced, while the parent's height mode is kept, so under EXACTLY the
        // layout takes that view's height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measureParentHeight(), MeasureSpec.getMode(heightMeasureSpec))
        )
    }

    /**
     * Gives 0 when the context is not an Activity or the view is not found, and also before that
     * view has been measured.
     */
    private fun measureParentHeight(): Int {
        return if (context is Activity) {
            (context as Activity).window.decorView.findViewById<View?>(R.id.channel_view_small_layout)?.run {
                this.measuredHeight
            } ?: 0
        } else {
            0
        }

    }
}
