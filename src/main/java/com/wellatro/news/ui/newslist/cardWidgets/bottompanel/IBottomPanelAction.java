package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.wellatro.news.ui.badfeedback.BadFeedbackReason;

/**
 * What the card does when its bottom panel is clicked or a dislike reason is picked there.
 */
public interface IBottomPanelAction {
    void onClickBadFeedback(BadFeedbackReason reason);

    void onClickCard();
}
