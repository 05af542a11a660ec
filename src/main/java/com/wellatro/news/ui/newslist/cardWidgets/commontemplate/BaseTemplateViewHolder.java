/*
 * Base class for template card holders that refresh themselves when night mode changes. onAttach
 * registers a broadcast receiver and then calls showItemData; onDetach unregisters that same
 * receiver, so the two calls must come in pairs. Binding a card also ends in showItemData. A
 * night-mode broadcast calls onNightModeChanged with the card's read state from GlobalDataCache,
 * and both hooks are empty here for subclasses.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public abstract class BaseTemplateViewHolder<GenericCard extends BaseTemplate,
        ActionHelper extends BaseCardViewActionHelper<GenericCard>>
        extends BaseItemViewHolderWithExtraData<GenericCard, ActionHelper>
        implements View.OnClickListener {

    /**
     * Holds the receiver registered in onAttach so that onDetach can unregister the same instance;
     * each attach replaces it.
     */
    public BroadcastReceiver mNightModeReceiver;

    public BaseTemplateViewHolder(ViewGroup parent, @LayoutRes int resId, ActionHelper actionHelper) {
        super(parent, resId, actionHelper);
        init();
    }

    public BaseTemplateViewHolder(View itemView, ActionHelper actionHelper) {
        super(itemView, actionHelper);
        this.actionHelper = actionHelper;
        init();
    }

    /**
     * Both constructors call this, so a tap anywhere on the card reaches onClick.
     */
    public void init() {
        itemView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        mNightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(),
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Skipped when no card is bound or the card has no id, because the
                        // read-state lookup is keyed on that id.
                        if (card != null && !TextUtils.isEmpty(card.id)) {
                            GlobalDataCache dataCache = GlobalDataCache.getInstance();
                            boolean hasRead = dataCache.isDocAlreadyRead(card.id);
                            onNightModeChanged(hasRead);
                        }
                    }
                });
        showItemData();
    }

    @Override
    public void onDetach() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightModeReceiver);
    }

    @Override
    public void onBindViewHolder(GenericCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        showItemData();
    }

    @Override
    public void onClick(View v) {

    }

    public void showItemData() {

    }

    public void onNightModeChanged(boolean hasRead) {

    }
}
