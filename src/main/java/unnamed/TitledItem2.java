package unnamed;

import com.wellatro.news.ui.badfeedback.BaseBadFeedbackReason;

/**
 * Adds a mutable title to BaseBadFeedbackReason, with no null check.
 */
public class TitledItem2 extends BaseBadFeedbackReason {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;
}
