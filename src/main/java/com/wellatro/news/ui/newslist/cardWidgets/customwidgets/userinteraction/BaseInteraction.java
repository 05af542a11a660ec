/*
 * Shared base for card interactions such as comment, share and thumb-up. onBindData stores the
 * card and the context it needs, and subclasses read these fields in their click handlers.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.client.ProfileFeedAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.presentation.IRefreshAdapter;

/**
 * 用户交互事务抽象
 */
public abstract class BaseInteraction {
    public Card card;
    public ActionHelperRelatedData relatedData;
    public RefreshData refreshData;
    public Context context;
    public LifecycleOwner lifecycleOwner;

    /**
     * Subclasses must call this first, because it sets the card, refreshData and context that
     * their own binding and click logic then use.
     */
    @CallSuper
    public void onBindData(Card card, ActionHelperRelatedData relatedData) {
        this.card = card;
        this.relatedData = relatedData;
        this.refreshData = relatedData.refreshData;
        // A lifecycle owner is taken only from an INewsAdapter or a ProfileFeedAdapter presenter;
        // with any other adapter the field keeps its earlier value, which is null before the first
        // bind.
        IRefreshAdapter adapter = relatedData.adapter;
        if (adapter instanceof INewsAdapter) {
            lifecycleOwner = ((INewsAdapter) adapter).getPresenter().getLifecycleOwner();
        } else if (adapter instanceof ProfileFeedAdapter) {
            lifecycleOwner = ((ProfileFeedAdapter) adapter).getPresenter().getLifecycleOwner();
        }
        this.context = relatedData.context;
    }

    /**
     * Formats a count for display through ViewHolderTextViewUtil.
     */
    public String getFormatCount(int count) {
        return ViewHolderTextViewUtil.formatCount(count);
    }

}
