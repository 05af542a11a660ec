/*
 * Lets a component say whether it is active and whether it handled a thread's crash.
 */
package unnamed;

public interface CrashFilter {

    boolean isEnabled();

    boolean isCrashHandled(Throwable throwable, Thread thread);
}
