/*
 * Works out corner-rounding codes for images laid out in a grid of a given column count, and caps
 * a single portrait image's ratio by screen shape.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike

import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.util.DensityUtil

class JikeCardUtils {
    companion object {

        /**
         * 根据子图在九宫格中的位置返回需要显示圆角的类型
         */
        fun getHideOrShowRadiusSide(childView: YdNetworkImageView?, index: Int, size: Int, column: Int): Int {
            // Code 0 means no side. Example with size 5 and column 3: last 4, firstRowLast 2,
            // fullRowsLast 2, remainder 2, lastRowFirst 3, so index 0→5, 2→4, 3→7, 4→8 and 1→0.
            var side = 0
            if (index >= size) {
                return 0
            }

            if (size <= column) {
                // A lone image gets a 4dp radius set on the view and returns 0. If childView is
                // null, index 0 gets 2, which is then replaced by 4.
                if (size == 1 && childView != null) {
                    // 单张图片直接设置四角圆角
                    childView.withRadius(DensityUtil.dp2px(4f))
                } else {
                    // In a single row, the first item gets 2, the last gets 4 and the middle ones
                    // get 0.
                    if (index == 0) {
                        side = 2
                    }
                    if (index == size - 1) {
                        side = 4
                    }
                }
            } else {
                val last = size - 1
                val fullRows = size / column
                val firstRowLast = if (fullRows == 0) last else column - 1
                val fullRowsLast = fullRows * column - 1
                val remainder = size % column
                val lastRowFirst = size - (if (remainder == 0) column - 1 else remainder - 1) - 1

                if (index == 0) {
                    side = 5
                }
                // When there is one full row, its last item gets 6 if no partial row follows and 4
                // otherwise. With size 6 and column 3, index 2 gets 6 and index 5 gets 8.
                if (fullRowsLast == firstRowLast) {
                    if (index == firstRowLast) {
                        side = if (remainder == 0) 6 else 4
                    }
                } else {
                    if (index == firstRowLast) {
                        side = 6
                    }
                    if (index == fullRowsLast && remainder != 0) {
                        side = 8
                    }
                }
                if (lastRowFirst == last) {
                    if (index == last) {
                        side = 1
                    }
                } else {
                    if (index == last) {
                        side = 8
                    }
                    if (index == lastRowFirst) {
                        side = 7
                    }
                }
            }
            return side
        }

        fun JikeSinglePortraitImageRatioInNews(ratio: Float): Float {
            // When shortSide × ratio reaches 1.5 × longSide, the result is 1.6. On a 1080×2340
            // screen a ratio of 4 gives 4320 ≥ 3510, so 1.6; a ratio of 3 stays 3.
            return if (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) * ratio >= (Math.max(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) * 1.5)) {
                1.6f
            } else {
                ratio
            }
        }
    }
}
