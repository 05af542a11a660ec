/*
 * Holds a listener that, when a search task finishes successfully, passes the result content to
 * SearchState as the new keyword and then pauses it.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;

public class TaskFinishNotifier implements SearchState.Callback2 {

    public final TaskFinishListener listener = new TaskFinishListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            ApiTask bindingTask = (SearchApiTask) task;
            if (bindingTask.getResult2().isSuccessful()) {
                SearchState.onKeywordChanged(bindingTask.getResult2().getContent().toString());
                SearchState.onPause();
            }
        }
    };
}
