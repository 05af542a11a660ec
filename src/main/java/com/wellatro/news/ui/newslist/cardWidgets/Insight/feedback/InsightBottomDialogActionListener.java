package com.wellatro.news.ui.newslist.cardWidgets.Insight.feedback;

/**
 * Told by the insight bottom dialog what the user chose for a theme.
 */
public interface InsightBottomDialogActionListener {

    /**
     * The user gave negative feedback on the theme.
     */
    void dofeedback(int themeId);

    /**
     * The subscription of the theme changed; subscribed is the new state.
     */
    void doNotify(int themeId, boolean subscribed);
}
