/*
 * Base holder for Migu TV channel rows. It passes the layout id to BaseViewHolder, stores an
 * action helper and makes the whole item view its own click listener. Its two-argument bind stores
 * the card for click handlers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.terra.BaseViewHolder;

public class BaseMiguTvChannelViewHolder<ActionHelper extends IActionHelper> extends BaseViewHolder<Card> implements View.OnClickListener {

    public ActionHelper actionHelper;
    public Card card;

    public BaseMiguTvChannelViewHolder(ViewGroup view, int res, @Nullable ActionHelper helper) {
        super(view, res);
        actionHelper = helper;
        itemView.setOnClickListener(this);
    }

    /**
     * The actionHelper argument is not stored; the field keeps the helper given to the
     * constructor.
     */
    public void onBindViewHolder(Card card, ActionHelper actionHelper) {
        onBindViewHolder(card);
        this.card = card;
    }

    @Override
    public void onClick(View v) {
    }

}
