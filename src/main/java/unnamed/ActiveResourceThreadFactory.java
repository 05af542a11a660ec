/*
 * Creates threads named "glide-active-resources" whose tasks are wrapped in PriorityRunnable, so
 * each task runs at background priority.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class ActiveResourceThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull final Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), "glide-active-resources");
    }
}
