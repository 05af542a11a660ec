package unnamed;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/** Holder for an optional {@link LogSessionId}. */
public final class SessionIdHolder {

  /**
   * The default instance, which contains {@link SessionId#NONE} on API 31 and above or
   * {@code null} below API 31.
   */
  public static final SessionIdHolder DEFAULT = ByteUtil.SDK_INT >= 31 ? new SessionIdHolder(SessionId.NONE) : new SessionIdHolder();

  /**
   * Null only for instances made below API 31, or passed null explicitly.
   */
  @Nullable
  public final SessionId sessionId;

  /** Creates the instance for API &lt; 31. */
  public SessionIdHolder() {
    this(/* sessionId= */ (SessionId) null);
    // The no-arg form throws on API 31 and above. There, DEFAULT uses SessionId.NONE instead.
    Checks.checkState(ByteUtil.SDK_INT < 31);
  }

  /** Creates the instance for API &ge; 31. */
  @RequiresApi(31)
  public SessionIdHolder(LogSessionId logSessionId) {
    this(new SessionId(logSessionId));
  }

  public SessionIdHolder(@Nullable SessionId sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Returns the holder's {@link LogSessionId}.
   *
   * <p>This method must only be called on devices that are API 31 or later.
   *
   * @return The {@link LogSessionId}.
   */
  @RequiresApi(31)
  public LogSessionId getSessionId() {
    // Throws when sessionId is null, as on any instance built by the no-arg constructor.
    return Checks.checkNotNull(sessionId).logSessionId;
  }

  /** Wrapper for a {@link LogSessionId} on API 31 and above. */
  @RequiresApi(31)
  public static final class SessionId {

    /** Empty holder that doesn't have an ID assigned. */
    public static final SessionId NONE = new SessionId(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId logSessionId;

    public SessionId(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }
}
