/*
 * Child holder with a wider image and a play icon. The icon starts invisible and is shown on bind
 * only when the first child's cType is "video" or "video_live". Sizing happens once in the
 * constructor, and the data comes from the base class's first-child helpers.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryDtype141ChildViewHolder extends DiscoveryOneThemeOneCardChildViewHolder {

    //宽高
    public static final int IMAGE_WIDTH = (int) (SCREEN_WIDTH * 0.594F);
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 0.5625F);

    public DiscoveryCommonTitle faXianCommonTitle;
    public YdRatioImageView imageView;
    public ImageView videoPlay;

    public DiscoveryDtype141ChildViewHolder(View itemView) {
        super(itemView);

        init();
    }

    public final void init() {
        faXianCommonTitle = findView(2131362954);
        imageView = findView(2131364178);
        videoPlay = findView(2131367291);

        setDesiredWidth(IMAGE_WIDTH);
        imageView.setLengthWidthRatio(0.5625F);
        // INVISIBLE keeps the icon's space in the layout, so the item does not shift when
        // showVideoButton toggles it.
        videoPlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void _onBindData() {
        showCommonCustomPic(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);
        showCommonTitle(faXianCommonTitle);
        showVideoButton(videoPlay);
    }
}
