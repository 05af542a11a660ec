/*
 * Turns an image item's size into width and height weights. A missing size or a non-positive width
 * gives (-1, -1). For items whose type is not 1, it also records a single-image show type on the
 * item.
 */
package unnamed;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.PictureSize;

/**
 * 记录的是宽和高 分别占据的权重
 */
public class ImageRatioResolver implements ImagePointProvider {

    @Override
    public PointF getPoint(JikeImgItemInfo info) {
        PointF pointF = new PointF();
        pointF.set(-1, -1);
        if (info == null || info.size == null || info.size.width <= 0) {
            return pointF;
        }
        // The float cast keeps the fraction: 300 wide by 600 high gives 2.0, not integer division.
        float ratio = info.size.height / (float) info.size.width;
        if (info.type == 1) {
            pointF.set(0.6666667F, ratio);
        } else {
            // Taller than wide uses 0.5 by 1.6 and show type 3; square or wider uses 0.6666667 by
            // 0.75 and show type 1.
            if (ratio > 1) {
                pointF.set(0.5F, 1.6F);
                info.singleImgShowType = 3;
            } else if (ratio <= 1) {
                pointF.set(0.6666667F,
                        0.75F);
                info.singleImgShowType = 1;
            }
        }
        return pointF;
    }
}
