package unnamed;

import android.content.Context;

/**
 * Posts a network state report on the main process handler.
 */
public final class StartupTask implements Runnable{
    public Context context;

    public StartupTask(Context context){
        this.context = context;
    }

    public static void schedule(Context context) {
        postWithDelay(context, 0);
    }

    /**
     * Posts only in the main process, whose name equals the package name; if that lookup throws,
     * the task is still posted.
     */
    public static void postWithDelay(Context context, int delayMillis) {
        try {
            if (!AppHolder.getEngine().getProcessName().equals(context.getPackageName())) {
                return;
            }
        } catch (Exception ignored) {
            // The task is still posted when the process name can't be read.
        }

        HandlerProvider.getHandler().postDelayed(new StartupTask(context), delayMillis);
    }



    @Override
    public void run() {
        try {
            new NetworkStateReporter(context).report(NetworkUtils.isNetworkAvailable(context));
        } catch(Throwable e) {
            NpthErrorReporter.reportThrowable(e);
        }finally {
            // In finally so the scheduled tasks run even when the report throws.
            ScheduleTaskManager.create(HandlerProvider.getHandler(), context).executeAll();
        }
    }
}
