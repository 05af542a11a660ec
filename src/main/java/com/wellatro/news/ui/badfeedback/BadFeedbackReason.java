/*
 * Extends the base feedback result with source ids, a reason count, a dlkreason string and a flag
 * for reporting the deleted doc, each a public field with plain accessors.
 */
package com.wellatro.news.ui.badfeedback;

public class BadFeedbackReason extends BaseBadFeedbackReason {
    /**
     * Defaults to "", but BadFeedBackHelper sets it to null when no reason was chosen.
     */
    public String fromIds = "";
    public String dlkreason = "";
    /**
     * BadFeedBackHelper.getResultNew fills this with 0 or 1; reportOnSend reports only non-zero
     * counts.
     */
    public int reasonCount;

    /**
     * Starts true unless setShouldReportDeleteDoc changes it.
     */
    public boolean shouldReportDeleteDoc = true;

    public String getFromIds() {
        return fromIds;
    }

    public void setFromIds(String fromIds) {
        this.fromIds = fromIds;
    }

    public String getDlkreason() {
        return dlkreason;
    }

    public void setDlkreason(String dlkreason) {
        this.dlkreason = dlkreason;
    }

    public boolean isShouldReportDeleteDoc() {
        return shouldReportDeleteDoc;
    }

    public void setShouldReportDeleteDoc(boolean shouldReportDeleteDoc) {
        this.shouldReportDeleteDoc = shouldReportDeleteDoc;
    }

    public int getReasonCount() {
        return reasonCount;
    }

    public void setReasonCount(int reasonCount) {
        this.reasonCount = reasonCount;
    }
}
