package com.wellatro.rxlifecycle;

/**
 * Ends a stream whose lifecycle reached the event it was bound until.
 */
public class DisposeDueToReachEndLifecycleEventException extends Exception {

    public DisposeDueToReachEndLifecycleEventException() {
        super("dispose due to reach end lifecycle event");
    }
}
