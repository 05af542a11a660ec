package unnamed;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listener for DRM events. */
public interface DrmEventListener {

  /**
   * Called each time a DRM session is acquired.
   *
   * @deprecated Use {@link #onDrmSessionAcquired(int, MediaSource.MediaPeriodId, int)}.
   */
  @Deprecated
  void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

  /**
   * Called each time a drm error occurs.
   *
   * @param windowIndex The window index in the timeline this media period belongs to.
   * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} of the media associated with this
   *     error.
   * @param error The corresponding exception.
   */
  void onDrmSessionManagerError(
      int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error);

  /** Called each time offline keys are loaded. */
  void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

  /** Called each time a DRM session is acquired, with the session state. */
  void onDrmSessionAcquired(
      int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state);

  /** Called each time offline keys are restored. */
  void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

  /** Called each time offline keys are removed. */
  void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

  /** Called each time a drm session is released. */
  void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

  /** Dispatches events to {@link DrmEventListener}s. */
  class EventDispatcher {

    /**
     * Pairs a listener with the handler its callbacks are routed through.
     */
    public static final class ListenerHolder {

      public Handler handler;
      public DrmEventListener listener;

      public ListenerHolder(Handler handler, DrmEventListener listener) {
        this.handler = handler;
        this.listener = listener;
      }
    }

    public final int windowIndex;
    @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;
    /**
     * Shared, not copied, by every dispatcher made with withMediaPeriod, so adding or removing a
     * listener through one affects them all.
     */
    public final CopyOnWriteArrayList<DrmEventListener.EventDispatcher.ListenerHolder> listeners;

    public EventDispatcher() {
      // Starts with no listeners, window index 0 and no media period.
      this(new CopyOnWriteArrayList<>(), 0, null);
    }

    public EventDispatcher(
        CopyOnWriteArrayList<DrmEventListener.EventDispatcher.ListenerHolder> listeners,
        int windowIndex,
        @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
      this.listeners = listeners;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Returns a {@link DrmEventListener.EventDispatcher} with the given window index and media
     * period id.
     *
     * @param windowIndex The window index.
     * @param mediaPeriodId The media period id.
     * @return The event dispatcher with the provided values set.
     */
    @CheckResult
    public DrmEventListener.EventDispatcher withMediaPeriod(
        int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
      // Only the window index and media period change; the returned dispatcher uses the same
      // listener list.
      return new DrmEventListener.EventDispatcher(listeners, windowIndex, mediaPeriodId);
    }

    /**
     * Adds a listener to the event dispatcher.
     *
     * @param handler A handler on the which listener events will be posted.
     * @param eventListener The listener to be added.
     */
    public void addEventListener(Handler handler, DrmEventListener eventListener) {
      // Both arguments must be non-null. Adding the same listener twice creates two holders, and
      // so two callbacks per event.
      Assertions.checkNotNull(handler);
      Assertions.checkNotNull(eventListener);
      listeners.add(new DrmEventListener.EventDispatcher.ListenerHolder(handler, eventListener));
    }

    /**
     * Removes a listener to the dispatcher.
     *
     * @param eventListener The listener to be removed.
     */
    public void removeEventListener(DrmEventListener eventListener) {
      // Matches by reference and removes every holder for that listener. Removing inside the loop
      // does not throw, because a CopyOnWriteArrayList iterator walks a snapshot.
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        if (listenerHolder.listener == eventListener) {
          listeners.remove(listenerHolder);
        }
      }
    }

    /**
     * Dispatches both {@link DrmEventListener#onDrmSessionAcquired} variants.
     */
    public void notifyDrmSessionAcquired(final int state) {
      // Each listener receives the event through its own holder's handler. The window index and
      // media period come from this dispatcher's final fields.
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmSessionAcquired(listener, state));
      }
    }

    /**
     * Dispatches {@link DrmEventListener#onDrmSessionManagerError(int, MediaSource.MediaPeriodId,
     * Exception)}.
     */
    public void notifyDrmSessionManagerError(final Exception error) {
      // The error reaches every registered listener, each through its own handler.
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmSessionManagerError(listener, error));
      }
    }

    /**
     * Dispatches {@link DrmEventListener#onDrmKeysLoaded(int,
     * MediaSource.MediaPeriodId)}.
     */
    public void notifyDrmKeysLoaded() {
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmKeysLoaded(listener));
      }
    }

    /**
     * Dispatches {@link DrmEventListener#onDrmKeysRestored(int,
     * MediaSource.MediaPeriodId)}.
     */
    public void notifyDrmKeysRestored() {
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmKeysRestored(listener));
      }
    }

    /**
     * Dispatches {@link DrmEventListener#onDrmKeysRemoved(int,
     * MediaSource.MediaPeriodId)}.
     */
    public void notifyDrmKeysRemoved() {
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmKeysRemoved(listener));
      }
    }

    /**
     * Dispatches {@link DrmEventListener#onDrmSessionReleased(int,
     * MediaSource.MediaPeriodId)}.
     */
    public void notifyDrmSessionReleased() {
      for (DrmEventListener.EventDispatcher.ListenerHolder listenerHolder : listeners) {
        DrmEventListener listener = listenerHolder.listener;
        Util.postOrRun(
            listenerHolder.handler, () -> invokeDrmSessionReleased(listener));
      }
    }

    /**
     * Calls the deprecated two-argument overload first, then the one with state, so a listener
     * implementing both gets two calls per acquisition.
     */
    private void  invokeDrmSessionAcquired(DrmEventListener listener, int state) {
      listener.onDrmSessionAcquired(windowIndex, mediaPeriodId);
      listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }

    private void  invokeDrmSessionManagerError(DrmEventListener listener, Exception error) {
      listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
    }

    private void invokeDrmKeysLoaded(DrmEventListener listener) {
      listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
    }

    private void invokeDrmKeysRestored(DrmEventListener listener) {
      listener.onDrmKeysRestored(windowIndex, mediaPeriodId);
    }

    private void invokeDrmKeysRemoved(DrmEventListener listener) {
      listener.onDrmKeysRemoved(windowIndex, mediaPeriodId);
    }

    private void invokeDrmSessionReleased(DrmEventListener listener) {
      listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
    }
  }
}
