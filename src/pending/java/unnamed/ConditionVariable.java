package unnamed;

/**
 * An interruptible thread-safe condition variable.
 */
public class ConditionVariable {

  public final Clock clock;
  public boolean open;

  /**
   * Creates a new condition variable instance.
   */
  public ConditionVariable() {
    this(Clock.DEFAULT);
  }

  /**
   * Creates a new condition variable instance, using the given {@code clock}.
   *
   * @param clock The clock to use.
   */
  public ConditionVariable(Clock clock) {
    this.clock = clock;
  }

  /**
   * Opens the condition if it's currently closed.
   *
   * @return Whether the condition was opened.
   * @see Object#notifyAll()
   */
  public synchronized boolean open() {
    // A second open is a no-op and wakes no waiters.
    if (open) {
      return false;
    }
    open = true;
    notifyAll();
    return true;
  }

  /**
   * Closes the condition.
   *
   * @return Whether the condition was open.
   */
  public synchronized boolean close() {
    boolean wasOpen = open;
    open = false;
    return wasOpen;
  }

  /**
   * Blocks until the condition is opened.
   *
   * @throws InterruptedException If the current thread is interrupted.
   * @see Object#wait()
   */
  public synchronized void block() throws InterruptedException {
    // The loop covers spurious wakeups and a close that lands between notifyAll and this thread
    // waking.
    while (!open) {
      wait();
    }
  }

  /**
   * Waits like block but does not stop on interrupt; the interrupt flag is set again on return so
   * callers can still see it.
   */
  public synchronized void blockUninterruptible() {
    boolean wasInterrupted = false;
    while (!open) {
      try {
        wait();
      } catch (InterruptedException e) {
        wasInterrupted = true;
      }
    }
    if (wasInterrupted) {
      // Restore the interrupted status.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Returns whether the condition is opened.
   */
  public synchronized boolean isOpen() {
    return open;
  }
}
