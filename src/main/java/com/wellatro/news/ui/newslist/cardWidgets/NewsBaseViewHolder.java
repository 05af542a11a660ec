/*
 * Base view holder for feed news cards, generic over the card type and its action helper.
 * Construction routes item clicks and long clicks to this holder and sizes the right-hand
 * thumbnail. Between onAttach and onDetach a night-mode broadcast receiver is registered, and each
 * broadcast passes the bound card's read state to onNightModeChanged. Binding normalizes the
 * card's tag icon and then calls showItemData, which subclasses override to draw the card. Clicks
 * are throttled, then opened and reported through the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public abstract class NewsBaseViewHolder<GenericCard extends Card, ActionHelper extends NewsBaseCardViewHelper<GenericCard>> extends BaseItemViewHolderWithExtraData<GenericCard, ActionHelper> implements View.OnClickListener , View.OnLongClickListener {
    public BroadcastReceiver mNightmodeReceiver;
    /**
     * Thumbnail size in pixels, fixed once in init; the height follows the width, so 300 px wide
     * gives (int)(300 * 0.67) = 201 px high.
     */
    public int mSingleRightPicWidth;
    public int mSingleRightPicHeight;

    public NewsBaseViewHolder(ViewGroup parent, @LayoutRes int layoutId, ActionHelper helper) {
        super(parent, layoutId, helper);
        init();
    }

    public NewsBaseViewHolder(View itemView, ActionHelper helper) {
        super(itemView, helper);
        actionHelper = helper;
        init();
    }

    private void init() {
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        mSingleRightPicWidth = (int) ResourceUtil.getDimension(2131166192);
        // aspect ratio
        mSingleRightPicHeight = (int) (mSingleRightPicWidth * 0.67f);
    }

    @Override
    public void onAttach() {
        // The returned receiver is kept in mNightmodeReceiver so onDetach can unregister the same
        // instance. The card check skips broadcasts that arrive before a card with an id is bound.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (card != null && !TextUtils.isEmpty(card.id)) {
                    onNightModeChanged(GlobalDataCache.getInstance().isDocAlreadyRead(card.id));
                }
            }
        });

        showItemData();
    }

    @Override
    public void onDetach() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    @Override
    public void onBindViewHolder(GenericCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        if (card instanceof News) {
            News news = (News) card;
            // Only news with businesssType 1 is stored on itemView under this tag key, so code
            // holding the view can read the card back.
            if (news.businesssType == 1) {
                itemView.setTag(2131361978, card);
            }
        }
        // A relative icon name gets the CDN base prefixed, while values already starting with
        // "http" (including https) are kept. Because the card field itself is rewritten, a second
        // bind of the same card leaves it unchanged.
        if (!TextUtils.isEmpty(card.tag_icon) && !card.tag_icon.startsWith("http")) {
            card.tag_icon = "http://s.cdn.example/c/" + card.tag_icon;
        }
        showItemData();
    }

    @Override
    public void onClick(View v) {
        clickDoc();
    }

    public void clickDoc() {
        // Taps that TimeUtil.isFastClick(1000L) flags only show a toast, and nothing is opened or
        // reported.
        if (TimeUtil.isFastClick(1000L)) {
            ToastUtils.showShort("您的点击过于频繁了哦，请稍后再试");
            return;
        }
        if (null != actionHelper) {
            actionHelper.openDoc(card);
            actionHelper.reportOpenDoc(card);
        }
    }

    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    public void showItemData() {
    }

    public void onNightModeChanged(boolean docAlreadyRead) {
    }

    /**
     * Returning true consumes the long press, so no click follows it and clickDoc is not called.
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
