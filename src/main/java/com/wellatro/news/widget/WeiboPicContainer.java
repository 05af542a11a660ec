/*
 * A grid container that binds picture URL strings to multi-picture item views made by
 * generateChildView. onDisplayImage clears an item's GIF icon and remaining-count badge and then
 * loads its image. It may then mark the last cell in the list: with the GIF icon when the
 * extra-info bundle carries "tag_gif", and with a remaining count when the bundle's total exceeds
 * the list size. The two public m-prefixed fields are stored through setters but are not read by
 * the display code.
 */
package com.wellatro.news.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;

import java.util.List;

public class WeiboPicContainer extends YdPicContainerBackUp<String, WeiboMultiPicItemView>{
    public int mRemainImageCount;
    public boolean mDisplayBg;
    public WeiboPicContainer(Context context) {
        super(context);
    }

    public WeiboPicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void recycleChild(WeiboMultiPicItemView childView) {
    }

    @Override
    public void onDisplayImage(Context context, WeiboMultiPicItemView childView, int position, List<String> data) {
        // Both badges are cleared before any data check, so a cell with no URL, or a position past
        // the list, shows neither.
        childView.showGifImageIcon(false);
        childView.showRemainBg(false,0);
        childView.getNetworkImageItemView().setmScaleType(ImageView.ScaleType.CENTER_CROP);
        // A position beyond the end of the list gets no image.
        if (data != null && position <= data.size() - 1) {
            String images = data.get(position);
            Bundle info = getExtraInfo();
            int totalImageCount=0;
            String gifMark=null;
            // Without the bundle, the total stays 0 and the mark stays null, so neither badge can
            // be shown.
            if (info != null){
                totalImageCount = info.getInt("totalImageCount");
                gifMark = info.getString("gifMark");
            }
            if (!TextUtils.isEmpty(images)) {
                childView.getNetworkImageItemView().setCustomizedImageSize(490, 490);
                // Strings starting with "http:" pass true as the third argument and all others
                // pass false. The badge logic is the same in both branches.
                if (images.startsWith("http:")) {
                    childView.getNetworkImageItemView().setImageUrl(images, 5, true);
                    if (position==data.size()-1&&gifMark!=null&&TextUtils.equals(gifMark,"tag_gif")){
                        childView.showGifImageIcon(true);
                    }
                    // Example: 9 images in total and 3 in the list put a badge of 9 - 2 - 1 = 6 on
                    // position 2.
                    if (totalImageCount>data.size()&&position==data.size()-1){
                        childView.showRemainBg(true,totalImageCount-position-1);
                    }
                } else {
                    childView.getNetworkImageItemView().setImageUrl(images, 5, false);
                    if (position==data.size()-1&&gifMark!=null&&TextUtils.equals(gifMark,"tag_gif")){
                        childView.showGifImageIcon(true);
                    }
                    if (totalImageCount>data.size()&&position==data.size()-1){
                        childView.showRemainBg(true,totalImageCount-position-1);
                    }
                }
            }
        }
    }



    @Override
    public WeiboMultiPicItemView generateChildView(Context context) {
        return new WeiboMultiPicItemView(context);
    }
    public int getmRemainImageCount() {
        return mRemainImageCount;
    }

    public void setmRemainImageCount(int mRemainImageCount) {
        this.mRemainImageCount = mRemainImageCount;
    }



    public void setmDisplayBg(boolean mDisplayBg) {
        this.mDisplayBg = mDisplayBg;
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
    }
}
