/*
 * Adds the selected reason codes to the base feedback result, as a list-style string such as [1,
 * 4] set by the ad helper.
 */
package com.wellatro.ad.ui.feed.badfeedback;

import com.wellatro.news.ui.badfeedback.BaseBadFeedbackReason;

/**
 * Bad Feedback reason about ad.
 */
public class AdBadFeedbackReason extends BaseBadFeedbackReason {

    public String selectedReasonsCode;

    public String getSelectedReasonsCode() {
        return selectedReasonsCode;
    }

    public void setSelectedReasonsCode(String selectedReasonsCode) {
        this.selectedReasonsCode = selectedReasonsCode;
    }
}
