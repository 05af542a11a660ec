/*
 * Measures elapsed time from a tick source in nanoseconds and accumulates it across start/stop
 * cycles. start() and stop() must alternate, which state checks enforce. elapsedNanos() adds any
 * running segment to the stored total. toString() picks the largest unit that holds at least one
 * whole unit and prints the value with that unit's abbreviation.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeUnit;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class Stopwatch {
  public final TickSource ticker;
  /**
   * elapsedNanos holds only completed segments, and startTick matters only while running is true.
   */
  public boolean running;
  public long elapsedNanos;
  public long startTick;

  public static Stopwatch createUnstarted() {
    return new Stopwatch();
  }

  public static Stopwatch createStarted() {
    return new Stopwatch().start();
  }

  @CanIgnoreReturnValue
  public Stopwatch start() {
    Checks.checkState(!running, "This stopwatch is already running.");
    running = true;
    startTick = ticker.read();
    return this;
  }

  @CanIgnoreReturnValue
  public Stopwatch stop() {
    // The tick is read before the state check, so the measured segment ends at the call itself
    // rather than after the check.
    long tick = ticker.read();
    Checks.checkState(running, "This stopwatch is already stopped.");
    running = false;
    elapsedNanos += tick - startTick;
    return this;
  }

  public final long elapsedNanos() {
    return running ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
  }

  public long elapsed(TimeUnit desiredUnit) {
    return desiredUnit.convert(elapsedNanos(), NANOSECONDS);
  }

  @Override
  public String toString() {
    long nanos = elapsedNanos();
    TimeUnit unit = chooseUnit(nanos);
    // For example, 1 500 000 000 ns chooses SECONDS and is divided by 1 000 000 000, giving 1.5
    // before formatting.
    double value = (double) nanos / NANOSECONDS.convert(1, unit);
    return NumberFormatting.formatCompact(value) + " " + abbreviate(unit);
  }

  public Stopwatch() {
    this.ticker = TickSource.systemTickSource();
  }

  /**
   * Checks run from days down, and each conversion truncates. So 59 999 999 999 ns is still
   * SECONDS, not MINUTES, and zero or negative values fall through to NANOSECONDS.
   */
  public static TimeUnit chooseUnit(long nanos) {
    if (DAYS.convert(nanos, NANOSECONDS) > 0) {
      return DAYS;
    }
    if (HOURS.convert(nanos, NANOSECONDS) > 0) {
      return HOURS;
    }
    if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
      return MINUTES;
    }
    if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
      return SECONDS;
    }
    if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MILLISECONDS;
    }
    if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MICROSECONDS;
    }
    return NANOSECONDS;
  }

  public static String abbreviate(TimeUnit unit) {
    switch (unit) {
      case NANOSECONDS:
        return "ns";
      case MICROSECONDS:
        return "\u03bcs";
      case MILLISECONDS:
        return "ms";
      case SECONDS:
        return "s";
      case MINUTES:
        return "min";
      case HOURS:
        return "h";
      case DAYS:
        return "d";
      default:
        // Unreachable for TimeUnit's seven constants, since each is handled above.
        throw new AssertionError();
    }
  }
}
