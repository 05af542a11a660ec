/*
 * Child holder with a portrait-shaped image, showing only the first child's title and picture
 * through the base class's helpers.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryDtype142ChildViewHolder extends DiscoveryOneThemeOneCardChildViewHolder {

    //宽高
    public static final int IMAGE_WIDTH = (int) (SCREEN_WIDTH * 0.361F);
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 1.125F);

    public DiscoveryCommonTitle faXianCommonTitle;
    public YdRatioImageView imageView;

    public DiscoveryDtype142ChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {

        faXianCommonTitle = findView(2131362954);
        imageView = findView(2131364178);

        setDesiredWidth(IMAGE_WIDTH);
        // The image is taller than it is wide; this ratio must stay equal to the factor in
        // IMAGE_HEIGHT.
        imageView.setLengthWidthRatio(1.125F);
    }

    @Override
    public void _onBindData() {
        showCommonTitle(faXianCommonTitle);
        showCommonCustomPic(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);
    }


}
