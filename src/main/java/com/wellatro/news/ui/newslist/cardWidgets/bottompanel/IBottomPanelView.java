package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.view.View;

import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;

/**
 * The bottom panel of a news card: source, time and comment line with the dislike button. The
 * panels are views themselves, so getView hands back the panel unless a panel says otherwise.
 */
public interface IBottomPanelView<T> {
    void onBindData(T card, boolean showTimeStamp);

    void onBindActionHelper(IDislikeHelper<T> dislikeHelper, IOpenDocHelper<T> openDocHelper);

    void setBottomPanelAction(IBottomPanelAction bottomPanelAction);

    void setExpandAreaFeedbackView(View feedbackView);

    void showFeedbackHint();

    default View getView() {
        return (View) this;
    }
}
