/*
 * Holds scheduled tasks and runs them all on request. The constructor registers one HandlerTask on
 * the given handler, and executeAll logs the task count and then runs each task in list order.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    public List<ScheduledTask> tasks;

    public ScheduleTaskManager(Handler handler, Context context) {
        // The capacity of 3 only presizes the list; one task is added here.
        tasks = new ArrayList<>(3);
        tasks.add(new HandlerTask(handler, 0L, 15000L));
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    /**
     * 执行所有任务
     */
    public void executeAll() {
        NpthErrorReporter.reportMessage("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            try {
                task.execute();
            } catch (Throwable ignored) {
            }
        }
    }

}
