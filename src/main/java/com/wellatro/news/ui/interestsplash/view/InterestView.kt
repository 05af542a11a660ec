/*
 * A RecyclerView that lays interest items out in a four-column grid and keeps itself square.
 * onMeasure works out the cell size and passes it to the adapter. init builds the layout manager
 * and adapter and hands over any size already measured, so init and measuring can come in either
 * order.
 */
package com.wellatro.news.ui.interestsplash.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.ui.interestsplash.InterestContract.IPresenter
import com.wellatro.news.ui.interestsplash.InterestContract.IView

class InterestView : RecyclerView {

    private var mAdapter: InterestAdapter? = null
    private var mSize: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init(presenter: IPresenter?, view: IView?) {
        layoutManager = NewSplashGridViewLayoutManager(context, SPLASH_GRID_VIEW_COLUMN_COUNT, GridLayoutManager.VERTICAL, false)
        mAdapter = InterestAdapter(presenter, view)
        mAdapter!!.setSize(mSize)
        setAdapter(mAdapter)
        // The value 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
        setOverScrollMode(2)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mag = Math.min(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec))

        // For example, a 1080 by 1200 spec with 20 px of padding on each side gives mag 1080 and
        // cells of (1080 - 40) / 4 = 260.
        mSize = (mag - paddingLeft - paddingRight) / SPLASH_GRID_VIEW_COLUMN_COUNT
        if (mAdapter != null) {
            mAdapter!!.setSize(mSize)
        }
        setMeasuredDimension(mag, mag)
    }

    private class NewSplashGridViewLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : GridLayoutManager(context, spanCount, orientation, reverseLayout)

    companion object {
        private const val SPLASH_GRID_VIEW_COLUMN_COUNT = 4
    }
}
