package com.wellatro.rxlifecycle;

/**
 * The lifecycle events that a LifecycleAwareSubject passes on.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
