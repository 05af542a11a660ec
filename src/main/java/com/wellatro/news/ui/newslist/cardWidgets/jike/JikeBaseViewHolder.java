/*
 * Common jike card holder that forwards the interaction panel's share, comment and thumb-up
 * callbacks to the action helper, which reports each action for the bound card. Its after-click
 * hooks do nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;

/**
 * This is base jike card view holder, should not be constructed directly
 */
public abstract class JikeBaseViewHolder
        extends BaseItemViewHolderWithExtraData<JikeCard, JikeCardViewActionDocHelper>
        implements View.OnClickListener, CardUserInteractionPanel.OnShareClickListener,
        CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {

    /**
     * The page value passed along when reporting card actions
     */
    public int mReportPage = 0;

    public JikeBaseViewHolder(ViewGroup parent, @LayoutRes int layout, JikeCardViewActionDocHelper statistics) {
        super(parent, layout, statistics);
    }

    @Override
    public boolean interceptBeforeShareClick() {
        actionHelper.reportShare(card);
        return false;
    }

    @Override
    public boolean interceptBeforeCommentClick() {
        // Opens the document from the comment entry and reports that, then returns true, unlike
        // the share and thumb-up hooks, which only report and return false.
        actionHelper.openDocFromComment(card);
        actionHelper.reportOpenDocFromComment(card);
        return true;
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        actionHelper.reportThumbUpDoc(card);
        return false;
    }

    /**
     * No follow-up work after a click; subclasses may override these.
     */
    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }

}
