/*
 * Row for a category search entry in the album list, where the whole item is clickable. A click
 * opens the search through the holder's helper, passing a new Channel whose fromId is a fixed
 * value and the category name captured at bind time.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XiMaAlbumSearchViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaCategorySearchBean;
import com.wellatro.terra.BaseViewHolder;

public class XimaAlbumListSearchHolder extends BaseViewHolder<XimaCategorySearchBean>
        implements View.OnClickListener {
    public String mCategoryName;
    public XiMaAlbumSearchViewActionHelper actionHelper;

    public XimaAlbumListSearchHolder(ViewGroup parent) {
        super(parent, R.layout.ximalya_album_category_search_item);
        initWidgets();
        actionHelper = new XiMaAlbumSearchViewActionHelper();
    }

    public final void initWidgets() {
        itemView.setOnClickListener(this);
    }

    /**
     * Overload that also takes the category name; a null bean returns before the base bind and
     * keeps the earlier name.
     */
    public void onBindViewHolder(XimaCategorySearchBean ximaCategorySearchBean, String categoryName) {
        if (ximaCategorySearchBean == null) return;
        super.onBindViewHolder(ximaCategorySearchBean);
        mCategoryName = categoryName;
    }

    @Override
    public void onClick(View v) {
        // A fresh Channel is built on every click, so nothing from the bound bean reaches the
        // helper except the stored category name.
        Channel channel = new Channel();
        channel.fromId = "t19189";
        actionHelper.onClick(v.getContext(), channel, mCategoryName);
    }
}
