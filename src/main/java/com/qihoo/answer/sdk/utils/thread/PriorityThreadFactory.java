/*
 * Creates threads that set their own Android thread priority when they start running. The factory
 * instance names its threads with a per-factory counter. The static helpers give one fixed name
 * and clamp the priority first.
 */
package com.qihoo.answer.sdk.utils.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

    public static final int THREAD_PRIORITY_DEFAULT = 10;

    private final String mName;
    int mPriority;
    /**
     * Numbers threads from 0 in creation order; getAndIncrement keeps the numbers distinct when
     * threads are created concurrently.
     */
    private final AtomicInteger mNumber = new AtomicInteger();

    public PriorityThreadFactory(String name) {
        mName = name;
        mPriority = 10;
    }

    public PriorityThreadFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "PriorityThreadFactory-" + mName + '-' + mNumber.getAndIncrement()) {
            @Override
            public void run() {
                // mPriority is read when the thread starts, not when it is created, so a change to
                // the field in between is picked up; this path applies no clamping.
                Process.setThreadPriority(mPriority);
                super.run();
            }
        };
    }

    public static Thread newThread(String name, Runnable r) {
        return newThread(name, THREAD_PRIORITY_DEFAULT, r);
    }

    public static Thread newThread(String name, final int priority, Runnable r) {
        return new Thread(r, "PriorityThreadFactory-" + name) {
            @Override
            public void run() {
                // Clamp the requested priority to the range [-2, 19]
                int priorityValue = priority;
                // For example, a priority of 25 becomes 19, -5 becomes -2, and 0 is kept.
                if (priority > 19) {
                    priorityValue = 19;
                } else if (priority < -2) {
                    priorityValue = -2;
                }
                Process.setThreadPriority(priorityValue);
                super.run();
            }
        };
    }
}
