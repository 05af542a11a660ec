/*
 * Handles task messages on the looper it was built with. A post-execute message calls the task's
 * onPostExecute with the first data element and marks the task finished. Cancel and progress
 * messages are accepted and do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultHandler extends Handler {

    public ResultHandler(Looper looper) {
        super(looper);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public final void handleMessage(Message msg) {
        BackgroundTask.TaskResult result = (BackgroundTask.TaskResult) msg.obj;
        switch (msg.what) {
            case BackgroundTask.MSG_TASK_CANCEL:
                break;
            case BackgroundTask.MSG_TASK_POST_EXECUTE:
                result.task.onPostExecute(result.data[0]);
                // The status changes only after onPostExecute returns.
                result.task.status = BackgroundTask.STATUS_FINISHED;

                // Drops the message's reference to the result once it has been delivered.
                msg.obj = null;
                break;
            case BackgroundTask.MSG_TASK_PROGRESS_UPDATE:

                break;
        }
    }

}
