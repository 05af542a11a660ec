/*
 * Specializes the card picture grid for news pages, inheriting the card field, child creation and
 * recycling from JikePicContainer. It repeats the parent's binding steps but sizes a lone picture
 * from its own proportions for show types 1 and 3, instead of fixed 640x480 and 480x640 boxes. It
 * also writes the overflow count with a space, as "+ 3". The parent's onDisplayImage is not
 * called, so a change to one copy has to be repeated in the other.
 */
package com.wellatro.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.JikeCardUtils;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

public class JikePicContainerInNews extends JikePicContainer {

    public JikePicContainerInNews(Context context) {
        super(context);
    }

    public JikePicContainerInNews(Context context, AttributeSet attrs) {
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
        imageView.withRadius(DensityUtil.dp2px(0), 0);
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
        // Reads the inherited field once so the whole bind uses the same card.
        Card card = this.card;
        boolean hasShadow = (card !=null) && "duanneirong".equalsIgnoreCase(card.cType);

        String key = info.originalUrl;
        if (!TextUtils.isEmpty(key)) {
            if (data.size() == 1 && position == 0) {
                // 单张图片时按类型和展示方式决定尺寸
                int singleImgShowType = data.get(0).singleImgShowType;
                PictureSize size = info.size;
                if (info.type == 1) {
                    itemView.setItemImageData(key, size.width, size.height, true, hasShadow);
                } else if (singleImgShowType == 1) {
                    // The height-to-width ratio is adjusted by JikeSinglePortraitImageRatioInNews
                    // before scaling: an 800x600 picture passes 0.75, and the height becomes that
                    // function's result times 640, truncated, with the width fixed at 640.
                    float ratio = 1f * size.height / size.width;
                    itemView.setItemImageData(key, 640,( int)(JikeCardUtils.Companion.JikeSinglePortraitImageRatioInNews(ratio) * 640), false, hasShadow);
                } else if (singleImgShowType == 2) {
                    itemView.setItemImageData(key, 480, 480, false, hasShadow);
                } else if (singleImgShowType == 3) {
                    // Height is fixed at 640 and the width follows the aspect ratio: a 300x600
                    // picture gives 0.5 and so a 320x640 cell.
                    float ratio = 1f * size.width / size.height;
                    itemView.setItemImageData(key, (int)(ratio * 640), 640, false, hasShadow);
                } else {
                    itemView.setItemImageData(key, false);
                }
            } else {

                if (info.type == 1) {
                    PictureSize size = info.size;
                    itemView.setItemImageData(key, size.width, size.height, false, hasShadow);
                } else {
                    itemView.setItemImageData(key, false);
                }
            }

            Bundle extraInfo = getExtraInfo();
            // Only the last cell can show the overflow cover; a Bundle without left_count yields
            // 0, so the corner icon is shown.
            if (extraInfo != null && position == dataSize - 1) {
                int leftCount = extraInfo.getInt("left_count");
                if (leftCount > 0) {
                    itemView.setCoverView("+ " + leftCount, radiusSide);
                } else {
                    itemView.setCornerIcon(info.type);
                }
            } else {
                itemView.setCornerIcon(info.type);
            }
        }

    }
}
