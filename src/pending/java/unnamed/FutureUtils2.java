package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

@GwtCompatible(emulated = true)
public final class FutureUtils2 {
  /**
   * Returns the result of {@link Future#get()}, retrying when interrupted and restoring the
   * thread's interrupt flag afterwards.
   */
  @CanIgnoreReturnValue
  public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
      // Interrupts are recorded and the wait is retried. The finally block restores the flag on
      // return and on ExecutionException.
      boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
