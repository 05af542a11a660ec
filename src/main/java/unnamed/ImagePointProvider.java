/*
 * Maps an image item's info to a PointF for that item.
 */
package unnamed;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

public interface ImagePointProvider {

    PointF getPoint(JikeImgItemInfo itemInfo);
}
