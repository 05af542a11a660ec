package com.wellatro.news.ui.badfeedback;

/**
 * Told the reason that the user picked in the bad feedback window.
 */
public interface OnBadFeedbackReasonListener<T> {
    void onReason(T reason);
}
