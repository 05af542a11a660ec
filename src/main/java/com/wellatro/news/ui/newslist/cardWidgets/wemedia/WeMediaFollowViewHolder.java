/*
 * Shows a feed card whose only wired control is a "follow more" button; a tap calls
 * showMoreWellatroHao on the base class's actionHelper. The constructor inflates the layout and
 * links the helper back to this holder before wiring the click listener. Binding records the card
 * after the base bind, and isAlive reports whether the item view is attached to a window.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaFollowCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;

public class WeMediaFollowViewHolder extends BaseItemViewHolderWithExtraData<WeMediaFollowCard, WeMediaCardPresenter<WeMediaFollowCard>>
        implements WeMediaCardContract.View, View.OnClickListener {

    public WeMediaFollowCard mCard;

    public WeMediaFollowViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_wemedia_follow, new WeMediaCardPresenter<>());
        // Gives the helper this holder as its view, so callbacks such as isAlive reach it; this is
        // done before initWidgets wires the click.
        actionHelper.setView(this);
        initWidgets();
    }

    public final void initWidgets() {
        findViewById(R.id.button_follow_more).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(WeMediaFollowCard weMediaFollowCard, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(weMediaFollowCard, relatedData);
        this.mCard = weMediaFollowCard;
    }

    @Override
    public void updateThumbUI() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.button_follow_more) {
            // Any other view id that reaches this listener is ignored.
            actionHelper.showMoreWellatroHao();
        }
    }

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }
}
