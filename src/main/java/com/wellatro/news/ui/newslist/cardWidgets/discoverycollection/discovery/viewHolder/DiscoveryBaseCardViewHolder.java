/*
 * Base holder for every discovery card child item. The constructor looks up the root container and
 * caches its layout params. Subclasses then call setDesiredWidth with a width derived from
 * SCREEN_WIDTH. The position and itemData fields are filled in by the subclasses' bind methods.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.util.DensityUtil;

public abstract class DiscoveryBaseCardViewHolder extends BaseRecyclerHolder {
    /**
     * This is the shorter screen side, computed once when the class loads, so it is the same in
     * portrait and landscape. For example, 1080x2340 gives 1080.
     */
    public static final int SCREEN_WIDTH = Math.min(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());

    public final ViewGroup rootViewGroup;//根布局

    public ViewGroup.LayoutParams rootViewparams;//根布局的参数

    public int position;//放入列表的位置
    public DiscoveryCardItemData itemData;

    public DiscoveryBaseCardViewHolder(View itemView) {
        super(itemView);
        rootViewGroup = findView(2131365701);
        // When the root is not found, rootViewparams stays null and setDesiredWidth does nothing.
        if (rootViewGroup != null) {
            rootViewparams = rootViewGroup.getLayoutParams();
        }
    }

    //强制设置宽度
    public void setDesiredWidth(int width) {
        if (rootViewparams == null || rootViewGroup == null) return;
        // This changes only the width; the height keeps whatever the layout declared.
        rootViewparams.width = width;
        rootViewGroup.setLayoutParams(rootViewparams);
    }

}
