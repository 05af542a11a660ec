/*
 * Result object passed to OnBadFeedbackReasonListener: whether a reason was given, the selected
 * reasons text, which starts empty rather than null, and an action code; the listener path shows
 * its dislike toast only for action 0.
 */
package com.wellatro.news.ui.badfeedback;

public class BaseBadFeedbackReason {
    public boolean reasonGiven;
    public String selectedReasons;
    public int action;

    public BaseBadFeedbackReason() {
        selectedReasons = "";
    }

    public boolean isReasonGiven() {
        return reasonGiven;
    }

    public void setReasonGiven(boolean reasonGiven) {
        this.reasonGiven = reasonGiven;
    }

    public String getSelectedReasons() {
        return selectedReasons;
    }

    public void setSelectedReasons(String selectedReasons) {
        this.selectedReasons = selectedReasons;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
