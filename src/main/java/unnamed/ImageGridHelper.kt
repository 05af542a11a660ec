/*
 * Holds static helpers for an image grid. clampRatio checks a height ratio against the screen's
 * aspect. getGridItemPosition turns an item's index into an integer code that tells the caller
 * where that item's rounded corners go. The grid has itemsSize images with gridColumns images per
 * row. When there is a single image, the method sets a 4dp radius on the view directly.
 */
package unnamed

import com.wellatro.news.util.DensityUtil

import com.wellatro.news.image.YdNetworkImageView

class ImageGridHelper {

    companion object {

        /**
         * 按屏幕短边换算后不小于长边的1.5倍时，返回固定比例1.6
         */
        fun clampRatio(height: Float): Float {
            // The ratio is tested against the screen's own aspect. On a 1080x1920 screen, a height
            // of 3 gives 3240 >= 2880, so 1.6 is returned. A height of 2 gives 2160 < 2880, so 2
            // comes back unchanged.
            val ratio: Float =
                if (Math.min(DensityUtil.getScreenWidth().toDouble(), DensityUtil.getScreenHeight().toDouble()) * height >= Math.max(
                        DensityUtil.getScreenWidth().toDouble(), DensityUtil.getScreenHeight().toDouble()
                    ) * 1.5f
                ) 1.6f else height
            return ratio
        }

        /**
         * 获取图集图片的位置信息
         */
        fun getGridItemPosition(
            image: YdNetworkImageView?,
            position: Int,
            itemsSize: Int,
            gridColumns: Int
        ): Int {
            var roundLocation = 0
            // An out-of-range position gets code 0 and the view is left unchanged.
            if (position >= itemsSize) {
                roundLocation = 0
                return roundLocation
            }
            if (itemsSize <= gridColumns) {
                // 只有一张图片时，直接设置圆角
                if (itemsSize == 1 && image != null) {
                    // This is the only place the view is changed, and the method still returns 0.
                    // With one item and a null image, the else branch runs instead, and position 0
                    // ends with code 4 because it is both first and last.
                    image.withRadius(DensityUtil.dp2px(4f))
                } else {
                    // 显示一行 - 第一张
                    if (position == 0) {
                        roundLocation = 2
                    }
                    // 显示一行 - 最后一张
                    if (position == itemsSize - 1) {
                        roundLocation = 4
                    }
                }
            } else {
                // 显示两行及以上
                val lastPosition = itemsSize - 1
                // This branch has itemsSize > gridColumns, so the quotient is at least 1 and
                // firstCount is gridColumns - 1, the index that closes the first row. gridColumns
                // must be positive, or the division throws.
                val firstCount = if (itemsSize / gridColumns == 0) {
                    lastPosition
                } else {
                    gridColumns - 1
                }
                // Example with 7 items in 3 columns: secondFirstIndex = 5 (the end of the last
                // full row), lastCount = 0 and lastFirstIndex = 6. Positions 0, 2, 5 and 6 then
                // get codes 5, 6, 8 and 1.
                val secondFirstIndex = itemsSize / gridColumns * gridColumns - 1
                val lastCount = (if(itemsSize % gridColumns == 0) {
                    gridColumns - 1
                } else {
                    itemsSize % gridColumns - 1
                })
                val lastFirstIndex = itemsSize - lastCount - 1


                // 第一张图片
                if (position == 0) {
                    // The checks run in order, and a later one overwrites an earlier code. With
                    // one column, position 0 first gets 5 and then 6.
                    roundLocation = 5
                }
                // 第一行末尾与最后一个整行末尾相同时
                if (secondFirstIndex == firstCount) {
                    if (position == firstCount) {
                        if (itemsSize % gridColumns == 0) {
                            roundLocation = 6
                        } else {
                            roundLocation = 4
                        }
                    }
                } else {
                    // 第一行末尾
                    if (position == firstCount) {
                        roundLocation = 6
                    }

                    // 最后一个整行末尾，且后面还有不满一行的图片
                    if (position == secondFirstIndex) {
                        if (itemsSize % gridColumns != 0) {
                            roundLocation = 8
                        }
                    }
                }

                // 最后一行只有一张图片时
                if (lastFirstIndex == lastPosition) {
                    if (position == lastPosition) {
                        roundLocation = 1
                    }
                } else {
                    // 最后一张
                    if (position == lastPosition) {
                        roundLocation = 8
                    }
                    // 最后一行第一张
                    if (position == lastFirstIndex) {
                        roundLocation = 7
                    }
                }
            }
            return roundLocation
        }
    }

}
