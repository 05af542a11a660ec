/*
 * Reuses AudioBaseViewHolder's binding for an FMPayAudioCard, supplying only its own layout and a
 * helper from FmPayCardViewActionHelper.createFrom.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FmPayCardViewActionHelper;

public class FmFreeAudioViewHolder extends AudioBaseViewHolder<FMPayAudioCard, FmPayCardViewActionHelper> {
    public FmFreeAudioViewHolder(ViewGroup parent) {
        super(parent, 2131558707, FmPayCardViewActionHelper.createFrom());
    }
}
