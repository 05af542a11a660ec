/*
 * Binds one picture cell of a card image grid. For each position, onDisplayImage rounds the cell's
 * corners, chooses a display size, loads the picture and adds either a corner icon or an overflow
 * cover. The base container creates cells through generateChildView and calls recycleChild, which
 * does nothing here. The card set through setCard only decides whether pictures get a shadow,
 * which happens when its cType equals "duanneirong" in any letter case.
 */
package com.wellatro.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.JikeCardUtils;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

public class JikePicContainer extends YdPicContainerBackUp<JikeImgItemInfo, JikePicItemView> {
    /**
     * May stay null; then no picture gets a shadow.
     */
    public Card card;
    public JikePicContainer(Context context) {
        super(context);
    }

    public JikePicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onDisplayImage(Context context, JikePicItemView itemView, int position, List<JikeImgItemInfo> data) {
        int dataSize = data.size();
        if (dataSize <= 0) {
            return;
        }

        YdNetworkImageView imageView = itemView.getItemImageView();
        // Clears rounding left from an earlier bind first, so a cell that gets no rounded side
        // ends up square.
        imageView.withRadius(DensityUtil.dp2px(0), 0);
        // The side code depends on the cell's position, the item count and the grid's column
        // count; 0 leaves every corner square.
        int radiusSide = JikeCardUtils.Companion.getHideOrShowRadiusSide(imageView, position, dataSize, getColumnCount());
        if (radiusSide != 0) {
            imageView.withRadius(DensityUtil.dp2px(4), radiusSide);
        }

        if (position > data.size() - 1) {
            return;
        }
        JikeImgItemInfo info = data.get(position);
        if (info == null) {
            return;
        }

        boolean hasShadow = (card !=null) && "duanneirong".equalsIgnoreCase(card.cType);

        String key = info.originalUrl;
        if (!TextUtils.isEmpty(key)) {
            // A lone picture takes its size from the item's type and singleImgShowType; any other
            // show type falls back to the overload without a size.
            if (data.size() == 1 && position == 0) {
                // 单张图片时按类型和展示方式决定尺寸
                int singleImgShowType = data.get(0).singleImgShowType;
                PictureSize size = info.size;
                if (info.type == 1) {
                    itemView.setItemImageData(key, size.width, size.height, true, hasShadow);
                } else if (singleImgShowType == 1) {
                    itemView.setItemImageData(key, 640, 480, false, hasShadow);
                } else if (singleImgShowType == 2) {
                    itemView.setItemImageData(key, 480, 480, false, hasShadow);
                } else if (singleImgShowType == 3) {
                    itemView.setItemImageData(key, 480, 640, false, hasShadow);
                } else {
                    itemView.setItemImageData(key, false);
                }
            } else {

                // In multi-picture grids only type 1 items pass their own size, with false where
                // the single-picture case passes true.
                if (info.type == 1) {
                    PictureSize size = info.size;
                    itemView.setItemImageData(key, size.width, size.height, false, hasShadow);
                } else {
                    itemView.setItemImageData(key, false);
                }
            }

            Bundle extraInfo = getExtraInfo();
            // Only the last cell can carry the overflow cover: with left_count 3 it shows "+3"
            // instead of the corner icon; a Bundle without the key reads as 0, so the icon is
            // shown.
            if (extraInfo != null && position == dataSize - 1) {
                int leftCount = extraInfo.getInt("left_count");
                if (leftCount > 0) {
                    itemView.setCoverView("+" + leftCount, radiusSide);
                } else {
                    itemView.setCornerIcon(info.type);
                }
            } else {
                itemView.setCornerIcon(info.type);
            }
        }
    }

    @Override
    public JikePicItemView generateChildView(Context context) {
        return new JikePicItemView(context);
    }

    /**
     * Nothing is released when a cell is recycled.
     */
    @Override
    public void recycleChild(JikePicItemView itemView) {
    }

    public void setCard(Card card) {
        this.card = card;
    }
}
