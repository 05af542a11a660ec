/*
 * Snaps RecyclerView pages so the target item's leading edge stops snapOffset pixels past the
 * start padding. findSnapView picks the target for a LinearLayoutManager, and
 * calculateDistanceToFinalSnap returns how far to scroll to reach it. Orientation helpers are
 * built lazily and cached.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持Offset的PagerSnapHelper
 */
internal class OffsetPagerSnapHelper : PagerSnapHelper() {

	/**
	 * Each helper is built from the first layout manager passed in and reused after that.
	 */
	private var horizontalHelper: OrientationHelper? = null
	private var verticalHelper: OrientationHelper? = null
	private var enabled = false

	/**
	 * 距离起点 多少距离 定义为偏移距离
	 */
	private var snapOffset: Int = 0

	override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
		val out = IntArray(2)

		if (layoutManager.canScrollHorizontally()) {
			// The distance is worked out for each axis, and is zero on any axis the manager can't
			// scroll.
			out[0] =
					distanceToStart(targetView, getHorizontalHelper(layoutManager))
		} else {
			out[0] = 0
		}

		if (layoutManager.canScrollVertically()) {
			out[1] =
					distanceToStart(targetView, getVerticalHelper(layoutManager))
		} else {
			out[1] = 0
		}
		return out
	}

	override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
		return if (layoutManager is LinearLayoutManager) {
			if (layoutManager.canScrollHorizontally()) {
				findEdgeSnapView(layoutManager, getHorizontalHelper(layoutManager))
			} else {
				findEdgeSnapView(layoutManager, getVerticalHelper(layoutManager))
			}
		} else {
			super.findSnapView(layoutManager)
		}

	}

	private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
		return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager).also {
			horizontalHelper = it
		}
	}

	private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
		return verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager).also {
			verticalHelper = it
		}
	}

	/**
	 * 获取需要吸附的目标 view
	 */
	private fun findEdgeSnapView(manager: RecyclerView.LayoutManager, helper: OrientationHelper?): View? {
		if (manager is LinearLayoutManager) {
			// 获取最后一个完全显示的itemPosition
			val lastItem = manager.findLastCompletelyVisibleItemPosition()
			// When the last item is fully visible, null is returned, so no snap happens at the end
			// of the list.
			val itemCount = manager.itemCount

			// 如果是最后一个完全显示的 则不需要 snapHelper 接管滚动
			if (lastItem == itemCount - 1) return null

			val firstItem = manager.findFirstVisibleItemPosition()
			val endAfterPadding = manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
			// A firstItem of -1 means no views are laid out.
			val itemVisibleInScreen = firstItem == -1 || endAfterPadding
			if (itemVisibleInScreen) {
				return null
			}
			val child = manager.findViewByPosition(firstItem)

			if (helper != null) {
				//如果view的显示范围不小于其宽度的1/2，则吸附此view，如果想要更灵敏的切换，更改此处即可，例如：2/3...
				return when {
					// Example: an item 400 wide whose end is at 250 has 250 >= 200, so it snaps to
					// that item. If its end were at 150, the next item would be chosen instead.
					helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0 -> {
						child
					}
					//这里主要判断是否是最后一个view
					manager.findLastCompletelyVisibleItemPosition() != manager.itemCount - 1 -> manager.findViewByPosition(firstItem + 1)
					else -> null
				}
			}
		}
		// Reached when helper is null or the manager isn't a LinearLayoutManager, and falls back
		// to PagerSnapHelper.
		return super.findSnapView(manager)
	}

	private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
		// Example: decorated start 120, start padding 20 and offset 30 give a scroll of 70.
		return helper.getDecoratedStart(targetView) - helper.startAfterPadding - snapOffset
	}


	fun setSnapOffset(snapOffset: Int) {
		this.snapOffset = snapOffset
	}

	fun setEnabled(enabled: Boolean) {
		this.enabled = enabled
	}
}
