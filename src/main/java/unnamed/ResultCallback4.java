/*
 * Callback that receives a BadFeedbackReason result and a separate completion signal.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.BadFeedbackReason;

public interface ResultCallback4 {
    void onResult(BadFeedbackReason data);
    void onComplete();
}
