/*
 * Binds one cell of a multi-picture grid for joke items: each cell gets its corners rounded by
 * position, loads its picture URL and shows or hides a long-image marker. Cells with an empty URL
 * keep their rounding but load nothing. Unlike the Jike containers, recycling a cell releases its
 * bitmap.
 */
package com.wellatro.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.JikeCardUtils;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeMultiPicItemView;
import com.wellatro.news.ui.newslist.data.JokeImgItemInfo;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

/*
This class is almost similar to JikePicContainer
 */
public class JokeMultiPicContainer extends YdPicContainerBackUp<JokeImgItemInfo, JokeMultiPicItemView> {

    public JokeMultiPicContainer(Context context) {
        super(context);
    }

    public JokeMultiPicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDisplayImage(Context context, JokeMultiPicItemView itemView, int position,
                               List<JokeImgItemInfo> data) {
        int dataSize = data.size();
        if (dataSize <= 0) {
            return;
        }
        YdNetworkImageView imageView = itemView.getItemImageView();
        // Resets the cell to square first, so only the sides chosen for this position end up with
        // the 4 dp rounding.
        imageView.withRadius(DensityUtil.dp2px(0), 0);
        int radiusSide = JikeCardUtils.Companion.getHideOrShowRadiusSide(imageView, position, dataSize, getColumnCount());
        if (radiusSide != 0) {
            imageView.withRadius(DensityUtil.dp2px(4), radiusSide);
        }
        // Positions past the end of the list get the rounding only.
        if (position <= data.size() - 1) {
            String key = data.get(position).imgUrl;

            if (!TextUtils.isEmpty(key)) {
                itemView.setItemImageData(key);
                itemView.showLongImgIcon(data.get(position).isLongImg);
            }
        }
   }

    @Override
    public JokeMultiPicItemView generateChildView(Context context) {
        return new JokeMultiPicItemView(context);
    }

    @Override
    public void recycleChild(JokeMultiPicItemView itemView) {
        // Frees the cell's bitmap when the base container recycles it; null cells are ignored.
        if (itemView != null) {
            itemView.releaseBitmap();
        }
    }
}
