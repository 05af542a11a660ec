/*
 * Bad-feedback reason subclass whose only added state is an immutable title.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.BaseBadFeedbackReason;

public class TitledItem extends BaseBadFeedbackReason {
    public final String title;

    public TitledItem(String title) {
        this.title = title;
    }
}
