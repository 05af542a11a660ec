package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeoutException;

/**
 * A message that can be sent to a {@link PlayerMessage.Target}.
 */
public final class PlayerMessage {

  /** A target for messages. */
  public interface Target {
    /**
     * Handles the message sent to the target.
     *
     * @param messageType The type of the message.
     * @param message The message payload.
     * @throws ExoPlaybackException If the message was rejected.
     */
    void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException;
  }

  /** A sender for messages. */
  public interface Sender {
    /** Sends a message. */
    void sendMessage(PlayerMessage message);
  }

  public final Sender sender;
  public final Target target;
  public final MediaItemData timeline;
  public final Clock clock;

  public int type;
  @Nullable public Object payload;
  public Looper looper;
  public int windowIndex;
  public long positionMs;
  public boolean deleteAfterDelivery;

  /**
   * isSent is set once by send(). isProcessed and isDelivered are written by markAsProcessed under
   * this object's monitor, which is also where blockUntilDelivered reads them.
   */
  public boolean isSent;
  public boolean isProcessed;
  public boolean isDelivered;
  public boolean isCanceled;

  /**
   * Creates a new message.
   *
   * @param sender A {@link Sender} of the message.
   * @param target A {@link Target} to receive the message.
   * @param timeline The timeline of the message.
   * @param defaultWindowIndex The default window index.
   * @param clock A {@link Clock} used while waiting for delivery.
   * @param defaultLooper The default looper to send the message on.
   */
  public PlayerMessage(
      Sender sender,
      Target target,
      MediaItemData timeline,
      int defaultWindowIndex,
      Clock clock,
      Looper defaultLooper) {
    this.sender = sender;
    this.target = target;
    this.timeline = timeline;
    this.looper = defaultLooper;
    this.clock = clock;
    this.windowIndex = defaultWindowIndex;
    // Position not set.
    this.positionMs = -9223372036854775807L;
    // Messages default to being deleted after delivery. send() requires this whenever no position
    // has been set.
    this.deleteAfterDelivery = true;
  }

  /** Returns the {@link Target} of this message. */
  public Target getTarget() {
    return target;
  }

  /** Returns the timeline of this message. */
  public MediaItemData getTimeline() {
    return timeline;
  }

  /** Returns the default window index associated with the message. */
  public int getWindowIndex() {
    return windowIndex;
  }

  /** Returns the default window position (in milliseconds) associated with the message. */
  public long getPositionMs() {
    return positionMs;
  }

  /** Returns the message type sent to the target. */
  public int getType() {
    return type;
  }

  /**
   * Returns the message payload sent to the target.
   *
   * <p>The payload type should be extracted from the {@link #getType()}.
   */
  @Nullable
  public Object getPayload() {
    return payload;
  }

  /** Returns the looper that this message is sent to. */
  public Looper getLooper() {
    return looper;
  }

  /** Returns whether the message will be deleted after it has been delivered to the target. */
  public boolean getDeleteAfterDelivery() {
    return deleteAfterDelivery;
  }

  /**
   * Sets the message payload.
   *
   * @param payload The message payload. The payload type is determined by the type passed to {@link
   *     #setType(int)}.
   * @return This message, for convenience.
   */
  @CanIgnoreReturnValue
  public PlayerMessage setPayload(@Nullable Object payload) {
    // Payload and type are frozen once the message is sent, so calling a setter after send() fails
    // the state check.
    Assertions.checkState(!isSent);
    this.payload = payload;
    return this;
  }

  /**
   * Sets the message type.
   *
   * @param type The type of the message.
   * @return This message, for convenience.
   */
  @CanIgnoreReturnValue
  public PlayerMessage setType(int type) {
    Assertions.checkState(!isSent);
    this.type = type;
    return this;
  }

  /** Returns whether the message is canceled. */
  public synchronized boolean isCanceled() {
    return isCanceled;
  }

  /**
   * Marks the message as processed and wakes threads waiting in {@link #blockUntilDelivered(long)}.
   *
   * @param isDelivered Whether the message has been delivered to its target.
   */
  public synchronized void markAsProcessed(boolean isDelivered) {
    // The OR keeps an earlier delivery recorded even if a later call passes false.
    this.isDelivered |= isDelivered;
    isProcessed = true;
    // Wakes every thread waiting in blockUntilDelivered, not just one.
    notifyAll();
  }

  /**
   * Sends the message.
   *
   * @return This message.
   */
  @CanIgnoreReturnValue
  public PlayerMessage send() {
    Assertions.checkState(!isSent);
    // A message with no position must be deleted after delivery. Otherwise checkArgument throws
    // IllegalArgumentException.
    if (positionMs == -9223372036854775807L) {
      Assertions.checkArgument(deleteAfterDelivery);
    }
    // The flag is set before the message is handed to the sender, so the setters are already
    // locked if the sender processes it at once.
    isSent = true;
    sender.sendMessage(this);
    return this;
  }

  /**
   * Blocks the current thread until the message has been processed or the timeout elapsed.
   *
   * @param timeoutMs The timeout in milliseconds. A non-positive value will cause this method to
   *     return immediately.
   * @return Whether the message was delivered successfully.
   * @throws InterruptedException If the current thread is interrupted while waiting.
   * @throws TimeoutException If the message was not processed in time.
   */
  public synchronized boolean blockUntilDelivered(long timeoutMs)
      throws InterruptedException, TimeoutException {
    // Waiting is only allowed after send(). Waiting on the looper's own thread would block the
    // thread that has to process the message.
    Assertions.checkState(isSent);
    Assertions.checkState(looper.getThread() != Thread.currentThread());
    // c() gives the clock's current time in milliseconds.
    long deadlineMs = clock.c() + timeoutMs;
    // With the clock at 1000 and a 500 ms timeout, the deadline is 1500. A wake at 1200 leaves 300
    // ms, so early wakeups keep waiting. A non-positive timeout skips the loop entirely.
    long remainingMs = timeoutMs;
    while (!isProcessed && remainingMs > 0) {
      clock.d();
      wait(remainingMs);
      remainingMs = deadlineMs - clock.c();
    }
    // Once the time runs out, an unprocessed message throws TimeoutException. A processed one
    // returns whether it actually reached the target.
    if (!isProcessed) {
      throw new TimeoutException("Message delivery timed out.");
    }
    return isDelivered;
  }
}
