/*
 * Generic base for the channel view holders. It stores the action helper given at construction and
 * registers itself as click listener on the whole item view. On bind it renders the card through
 * onBindViewHolder and then remembers it. Its own click handler only brackets the event with
 * instrumentation calls, so subclasses override onClick to act.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.data.card.Card;
import com.wellatro.terra.BaseViewHolder;

import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;

@NBSInstrumented
public class BaseMiguTvChannelViewHolder<ActionHelper extends IActionHelper> extends BaseViewHolder<Card>
        implements View.OnClickListener {
    protected ActionHelper actionHelper;
    private Card currentCard;

    public BaseMiguTvChannelViewHolder(ViewGroup parent, int resId, @Nullable ActionHelper actionHelper) {
        super(parent, resId);
        this.actionHelper = actionHelper;
        itemView.setOnClickListener(this);
    }

    /**
     * The actionHelper argument is not stored here; the field keeps the constructor's helper,
     * which subclasses use in onClick.
     */
    public void bind(Card card, ActionHelper actionHelper) {
        onBindViewHolder(card);
        currentCard = card;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        //do nothing
        NBSActionInstrumentation.onClickEventExit();
    }

}
