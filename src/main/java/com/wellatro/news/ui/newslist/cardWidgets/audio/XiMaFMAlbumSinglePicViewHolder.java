/*
 * Reuses AudioBaseViewHolder's binding for an XiMaFMAlbumCard, supplying only its own layout and a
 * new XimaAlbumActiomHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaAlbumActiomHelper;

public class XiMaFMAlbumSinglePicViewHolder extends AudioBaseViewHolder<XiMaFMAlbumCard, XimaAlbumActiomHelper> {
    public XiMaFMAlbumSinglePicViewHolder(ViewGroup parent) {
        super(parent, 2131559105, new XimaAlbumActiomHelper());
    }
}
