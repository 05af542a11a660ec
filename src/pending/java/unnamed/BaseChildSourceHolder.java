/*
 * Base for a media source that owns child media sources keyed by an id of type T and relays their
 * callbacks and events as its own. prepareChildSource registers each child with a per-child caller
 * lambda and a ForwardingEventListener and stores both in childSources. releaseChildSource and E
 * undo that registration, while q, y and z pass the same call on to every stored child.
 * prepareChildSource reads the handler and transferListener that only C assigns. Each
 * ForwardingEventListener maps a child's window index, period id and media times through
 * overridable hooks and rebuilds its dispatchers when the mapping changes.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.UnknownNull;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseChildSourceHolder<T> extends e90 {

  /** Holds a child source together with its caller and its event listener. */
  public static final class ChildSourceHolder<T> {

    /**
     * Keeps the exact caller and listener objects given to the child in prepareChildSource, so the
     * same instances can be passed back to it on release.
     */
    public final w90 mediaSource;
    public final w90.c caller;
    public final BaseChildSourceHolder<T>.ForwardingEventListener eventListener;

    public ChildSourceHolder(
        w90 mediaSource,
        w90.c caller,
        BaseChildSourceHolder<T>.ForwardingEventListener eventListener) {
      this.mediaSource = mediaSource;
      this.caller = caller;
      this.eventListener = eventListener;
    }
  }

  /**
   * Lookups, removal and the duplicate-id test all go through this HashMap, so T needs consistent
   * equals and hashCode.
   */
  public final HashMap<T, ChildSourceHolder<T>> childSources = new HashMap<>();

  @Nullable public Handler handler;
  @Nullable public MeterMetrics transferListener;

  /**
   * Identity by default: the child's window index is reported unchanged. Subclasses can translate
   * it, and shouldDispatchEvent uses the result to choose dispatchers.
   */
  public int getWindowIndexForChildWindowIndex(@UnknownNull T childSourceId, int windowIndex) {
    return windowIndex;
  }

  /**
   * Also identity by default; when it returns its input for both times, adjustMediaLoadDataTimes
   * returns the original object without copying.
   */
  public long getMediaTimeForChildMediaTime(@UnknownNull T childSourceId, long mediaTimeMs) {
    return mediaTimeMs;
  }

  public abstract void onChildSourceInfoRefreshed(
      @UnknownNull T childSourceId, w90 mediaSource, MediaItemData timeline);

  @CallSuper
  @Override
  public void C(@Nullable MeterMetrics mediaTransferListener) {
    // These are the only assignments to transferListener and handler; prepareChildSource passes
    // both on to each child.
    transferListener = mediaTransferListener;
    handler = ByteUtil.createHandler();
  }

  @CallSuper
  @Override
  public void E() {
    // Each child gets the same b, e and p calls as in releaseChildSource. Clearing afterwards
    // leaves q, y and z with nothing to iterate.
    for (ChildSourceHolder<T> childSource : childSources.values()) {
      childSource.mediaSource.b(childSource.caller);
      childSource.mediaSource.e(childSource.eventListener);
      childSource.mediaSource.p(childSource.eventListener);
    }
    childSources.clear();
  }
    
  /** Prepares a child source. */
  public final void prepareChildSource(@UnknownNull final T id, w90 mediaSource) {
    // The duplicate-id test runs before any state changes.
    em0.a(!childSources.containsKey(id));
    // The lambda captures id, so timeline updates from this child reach onChildSourceInfoRefreshed
    // tagged with it, through handleChildSourceInfo.
    w90.c caller =
        (source, timeline) -> handleChildSourceInfo(id, source, timeline);
    ForwardingEventListener eventListener = new ForwardingEventListener(id);
    // The holder is stored before the child is contacted, so if a later call below throws,
    // releaseChildSource and E can still find and detach it.
    childSources.put(id, new ChildSourceHolder<>(mediaSource, caller, eventListener));
    mediaSource.d(em0.e(handler), eventListener);
    mediaSource.o(em0.e(handler), eventListener);
    // f receives the caller, the transferListener set in C and the value of A().
    mediaSource.f(caller, transferListener, A());
    // l is called here only when B() returns false, whereas y later calls l on every stored child.
    if (!B()) {
      mediaSource.l(caller);
    }
  }

  /** Releases a child source. */
  public final void releaseChildSource(@UnknownNull T id) {
    // The entry leaves the map before the detach calls run, and the caller and listener stored at
    // prepare time are handed back to b, e and p.
    ChildSourceHolder<T> childSource = em0.e(childSources.remove(id));
    childSource.mediaSource.b(childSource.caller);
    childSource.mediaSource.e(childSource.eventListener);
    childSource.mediaSource.p(childSource.eventListener);
  }

  @CallSuper
  @Override
  public void q() throws IOException {
    // Children are called in map iteration order; the first IOException propagates and the
    // remaining children are skipped.
    for (ChildSourceHolder<T> childSource : childSources.values()) {
      childSource.mediaSource.q();
    }
  }

  @CallSuper
  @Override
  public void y() {
    // Passes each child its own caller via l, the call that prepareChildSource skips when B() is
    // true.
    for (ChildSourceHolder<T> childSource : childSources.values()) {
      childSource.mediaSource.l(childSource.caller);
    }
  }

  @CallSuper
  @Override
  public void z() {
    // Passes each child its own caller via k.
    for (ChildSourceHolder<T> childSource : childSources.values()) {
      childSource.mediaSource.k(childSource.caller);
    }
  }

  @Nullable
  public abstract w90.b getMediaPeriodIdForChildId(
      @UnknownNull T childSourceId, w90.b mediaPeriodId);
    
  /**
   * Lets the lambda built in prepareChildSource reach the abstract hook with the child's id.
   */
  private void handleChildSourceInfo(
        @UnknownNull T id, w90 childSource, MediaItemData timeline) {
      onChildSourceInfoRefreshed(id, childSource, timeline);
  }


  /**
   * One instance per child: it receives that child's load and DRM events and re-emits them through
   * dispatchers obtained from the outer class, after shouldDispatchEvent has mapped the window
   * index and period id.
   */
  public final class ForwardingEventListener implements x90, DrmEventListener {

    @UnknownNull public final T childId;
    public x90.a_2 mediaSourceEventListener;
    public DrmEventListener.EventDispatcher drmEventListener;

    public ForwardingEventListener(@UnknownNull T id) {
      // The first dispatchers come from w(null) and u(null); shouldDispatchEvent replaces them as
      // soon as an event's mapped window or period differs from theirs.
      mediaSourceEventListener = BaseChildSourceHolder.this.w(null);
      drmEventListener = BaseChildSourceHolder.this.u(null);
      childId = id;
    }

    // EventListener implementation

    @Override
    public void onDrmSessionManagerError(
        int windowIndex, @Nullable w90.b mediaPeriodId, Exception error) {
      // Every DRM callback here except onDrmKeysLoaded is gated by shouldDispatchEvent, which
      // drops events for unknown periods and refreshes drmEventListener before it is used.
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmSessionManagerError(error);
      }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, @Nullable w90.b mediaPeriodId) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmKeysRemoved();
      }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, @Nullable w90.b mediaPeriodId) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmKeysRestored();
      }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, @Nullable w90.b mediaPeriodId) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmSessionAcquired();
      }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, w90.b mediaPeriodId) {
      // Unlike the other DRM callbacks, this one passes the raw windowIndex and mediaPeriodId to
      // LegacyHelper.applyLegacy and does not call shouldDispatchEvent here.
      LegacyHelper.applyLegacy(this, windowIndex,mediaPeriodId);
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, @Nullable w90.b mediaPeriodId) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmSessionReleased();
      }
    }

    @Override
    public void onDrmSessionStateChanged(
        int windowIndex, @Nullable w90.b mediaPeriodId, int difCountAvailable) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        drmEventListener.drmSessionStateChanged(difCountAvailable);
      }
    }

    @Override
    public void Y(
        int windowIndex, @Nullable w90.b mediaPeriodId, s90 mediaLoadData) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        // Load-data events pass through adjustMediaLoadDataTimes, so the dispatched object carries
        // times mapped by getMediaTimeForChildMediaTime.
        mediaSourceEventListener.E(adjustMediaLoadDataTimes(mediaLoadData));
      }
    }

    @Override
    public void a(
        int windowIndex, @Nullable w90.b mediaPeriodId, s90 mediaLoadData) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        mediaSourceEventListener.d(adjustMediaLoadDataTimes(mediaLoadData));
      }
    }

    @Override
    public void F(
        int windowIndex, @Nullable w90.b mediaPeriodId, Clock2 clock, s90 mediaLoadData) {
        if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
          mediaSourceEventListener.B(clock, adjustMediaLoadDataTimes(mediaLoadData));
        }
      }

      @Override
      public void g(
          int windowIndex, @Nullable w90.b mediaPeriodId, Clock2 clock, s90 mediaLoadData) {
        if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
          mediaSourceEventListener.s(clock, adjustMediaLoadDataTimes(mediaLoadData));
        }
      }

      @Override
      public void i0(
          int windowIndex, @Nullable w90.b mediaPeriodId, Clock2 clock, s90 mediaLoadData) {
        if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
          mediaSourceEventListener.v(clock, adjustMediaLoadDataTimes(mediaLoadData));
        }
      }

      @Override
    public void l0(
        int windowIndex,
        @Nullable w90.b mediaPeriodId,
        Clock2 clock,
        s90 mediaLoadData,
        IOException error,
        boolean wasCanceled) {
      if (shouldDispatchEvent(windowIndex, mediaPeriodId)) {
        // The error and the wasCanceled flag pass through unchanged; only the load data is
        // remapped.
        mediaSourceEventListener.y(
            clock,
            adjustMediaLoadDataTimes(mediaLoadData),
            error,
            wasCanceled);
      }
    }

    // Internal methods.

    public final boolean shouldDispatchEvent(
        int windowIndex, @Nullable w90.b mediaPeriodId) {
      // A null mediaPeriodId stays null and the event goes out at window level. A non-null id that
      // the subclass cannot map returns false, and the event is dropped.
      w90.b childMediaPeriodId = null;
      if (mediaPeriodId != null) {
        childMediaPeriodId = getMediaPeriodIdForChildId(childId, mediaPeriodId);
        if (childMediaPeriodId == null) {
          // Media period not found. Ignore event.
          return false;
        }
      }
      // With the default identity hook, an event for window 2 keeps index 2. If the cached
      // dispatcher's a and b already equal the mapped index and period id it is reused; otherwise
      // v builds a new one with 0L as the third argument.
      int childWindowIndex = getWindowIndexForChildWindowIndex(childId, windowIndex);
      if (mediaSourceEventListener.a != childWindowIndex
          || !ByteUtil.areEqual(mediaSourceEventListener.b, childMediaPeriodId)) {
        mediaSourceEventListener =
            BaseChildSourceHolder.this.v(
                childWindowIndex, childMediaPeriodId, 0L);
      }
      // The DRM dispatcher is checked on its own windowIndex and mediaPeriodId and is rebuilt
      // through t when either differs.
      if (drmEventListener.windowIndex != childWindowIndex
          || !ByteUtil.areEqual(drmEventListener.mediaPeriodId, childMediaPeriodId)) {
        drmEventListener =
            BaseChildSourceHolder.this.t(childWindowIndex, childMediaPeriodId);
      }

      return true;
    }

  /**
   * Maps the f and g values through getMediaTimeForChildMediaTime. If neither changes, the input
   * is returned; otherwise a new s90 copies a through e and takes the two mapped values. For
   * example, a hook adding 5000 turns f=1000 and g=3000 into 6000 and 8000 in the copy.
   */
  public final s90 adjustMediaLoadDataTimes(s90 mediaLoadData) {
      long mediaStartTimeMs =
          getMediaTimeForChildMediaTime(childId, mediaLoadData.f);
      long mediaEndTimeMs =
          getMediaTimeForChildMediaTime(childId, mediaLoadData.g);
      if (mediaStartTimeMs == mediaLoadData.f && mediaEndTimeMs == mediaLoadData.g) {
        return mediaLoadData;
      }
      return new s90(
          mediaLoadData.a,
          mediaLoadData.b,
          mediaLoadData.c,
          mediaLoadData.d,
          mediaLoadData.e,
          mediaStartTimeMs,
          mediaEndTimeMs);
    }
  }
}
