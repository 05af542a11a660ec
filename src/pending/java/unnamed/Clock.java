package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * A clock that provides time values and creates {@link HandlerWrapper} instances.
 */
public interface Clock {

  /**
   * Shared default implementation, created once with the interface.
   */
  Clock DEFAULT = new SystemSchedulerClock();

  long getUptimeMs();

  long getCurrentTimeMs();

  /** Creates a {@link HandlerWrapper} for the given looper and callback. */
  HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);

  void pause();
}
