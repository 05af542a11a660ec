/*
 * Implements Clock over Android's SystemClock and Handler: getCurrentTimeMs reads uptimeMillis,
 * getUptimeMs reads elapsedRealtime, createHandler wraps a Handler on the given looper, and pause
 * does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

public class SystemSchedulerClock implements Clock {

  @Override
  public long getCurrentTimeMs() { return SystemClock.uptimeMillis(); }

  @Override
  public ClockHandler createHandler(
    Looper looper, @Nullable Handler.Callback callback) {
    return new SystemClockHandler(new Handler(looper, callback));
  }

  @Override
  public long getUptimeMs() { return SystemClock.elapsedRealtime(); }

  @Override
  public void pause() {}
}
