/*
 * Wraps whichever concrete bottom panel the factory picks for each card and forwards every call to
 * it. The dislike and open-doc helpers, the action callback and the expand-area view are both
 * stored here and forwarded. Storing them lets onBindData reapply them when the factory hands back
 * a different child.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class CommonBottomPanel<GenericCard extends Card> extends YdFrameLayout implements IBottomPanelView<GenericCard> {

    public IBottomPanelFactory<GenericCard> bottomPanelFactory;
    public IBottomPanelView<GenericCard> bottomPanelView;

    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;
    public View expandAreaView;

    public IBottomPanelAction bottomPanelAction;

    public CommonBottomPanel(Context context) {
        super(context);
    }

    public CommonBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindData(GenericCard card, boolean showTimeStamp) {
        // Falls back to the display-scope factory when none was assigned before the first bind.
        if (bottomPanelFactory == null) {
            bottomPanelFactory = new BottomPanelFactoryAccordingToDisplayScope<>();
        }
        IBottomPanelView<GenericCard> bottomPanel = bottomPanelFactory.createBottomPanel(getContext(), card);
        // The child view is swapped only when the factory returns a different instance; a reused
        // panel stays attached and is just rebound.
        if (bottomPanel != bottomPanelView) {
            bottomPanelView = bottomPanel;
            removeAllViews();
            addView(bottomPanelView.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Card data goes in first because setExpandAreaFeedbackView in panels such as
        // HotEventBottomPanel reads the bound card to decide feedback visibility.
        bottomPanelView.onBindData(card, showTimeStamp);
        bottomPanelView.onBindActionHelper(dislikeHelper, openDocHelper);
        bottomPanelView.setExpandAreaFeedbackView(expandAreaView);
        bottomPanelView.setBottomPanelAction(bottomPanelAction);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper, IOpenDocHelper<GenericCard> openDocHelper) {
        // Before the first bind there is no child yet, so the helpers are only stored for
        // onBindData to pass on.
        if (bottomPanelView != null) {
            bottomPanelView.onBindActionHelper(dislikeHelper, openDocHelper);
        }
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
        if (bottomPanelView != null) {
            bottomPanelView.setBottomPanelAction(bottomPanelAction);
        }
        this.bottomPanelAction = bottomPanelAction;
    }

    @Override
    public void showFeedbackHint() {
        // Unlike the other forwarders this has no null check, so it must be called only after
        // onBindData has created a child.
        bottomPanelView.showFeedbackHint();
    }

    @Override
    public void setExpandAreaFeedbackView(View feedbackView) {
        if (bottomPanelView != null) {
            bottomPanelView.setExpandAreaFeedbackView(feedbackView);
        }
        this.expandAreaView = feedbackView;
    }
}
