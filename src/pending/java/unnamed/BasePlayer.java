/*
 * Implements Player's seek, navigation and convenience methods on top of abstract queries such as
 * x(), T(), V() and getCurrentPosition. Every seek variant comes down to one abstract
 * seekToInternal call with a media item index, a position and the command that caused it. A
 * position of C.TIME_UNSET means the default position. Previous and next indexes come from the x()
 * result, using getNormalizedRepeatMode and V().
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Abstract base class for the {@link Player} interface. */
public abstract class BasePlayer implements Player {

  /**
   * Scratch window reused by every getWindow call here; each call overwrites it, so read a field
   * before the next call.
   */
  public final MediaItemData.TimelineWindow
      tempWindow = new MediaItemData.TimelineWindow();

  // Seeking.

  @Override
  public final void j() {
    // Seeks to the default position of the item at T().
    seekToSeek(T(), Player.COMMAND_SEEK_TO_DEFAULT_POSITION);
  }

  @Override
  public final void C(int mediaItemIndex, long positionMs) {
    seekToInternal(mediaItemIndex, positionMs, Player.COMMAND_SEEK_TO_MEDIA_ITEM, false);
  }

  @Override
  public final void seekTo(long positionMs) {
    seekToInternal(T(), positionMs, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, false);
  }

  @Override
  public final void Y() {
    // Negates a0(), and seekToOffset keeps the result within range.
    seekToOffset(-a0(), COMMAND_SEEK_BACK);
  }

  @Override
  public final void X() {
    seekToOffset(O(), COMMAND_SEEK_FORWARD);
  }

  @Override
  public final void n() {
    // Does nothing for an empty x() or when f() is true.
    if (x().isEmpty() || f()) {
      return;
    }
    boolean hasPreviousMediaItem = M();
    // In a live window that is not seekable, the only move is to the previous item, and nothing
    // happens if there is none.
    if (b0() && !R()) {
      if (hasPreviousMediaItem) {
        seekToPreviousInternal(COMMAND_SEEK_TO_PREVIOUS);
      }
    } else if (hasPreviousMediaItem && getCurrentPosition() <= H()) {
      seekToPreviousInternal(COMMAND_SEEK_TO_PREVIOUS);
    } else {
      seekToPositionInternal(0, COMMAND_SEEK_TO_PREVIOUS);
    }
  }

  @Override
  public final void A() {
    if (x().isEmpty() || f()) {
      return;
    }
    // With no next item, a live and dynamic window seeks to the default position of the current
    // item.
    if (r()) {
      seekToNextInternal(COMMAND_SEEK_TO_NEXT);
    } else if (b0() && v()) {
      seekToInternal(T(), C.TIME_UNSET, COMMAND_SEEK_TO_NEXT, /* isRepeatingCurrentItem= */ false);
    }
  }

  @Override
  public final boolean R() {
    MediaItemData timeline = x();
    // False for an empty timeline.
    return !timeline.isEmpty()
        && timeline.getWindow(T(), tempWindow).isSeekable;
  }

  @Override
  public final long I() {
    MediaItemData timeline = x();
    // C.TIME_UNSET for an empty timeline.
    return timeline.isEmpty()
        ? C.TIME_UNSET
        : timeline.getWindow(T(), tempWindow).getDurationMs();
  }

  // Item (re)moval.

  @Override
  public final void h() {
    // Passes m the widest range, 0 to Integer.MAX_VALUE.
    m(0, Integer.MAX_VALUE);
  }

  @Override
  public final void E(MediaItem mediaItem) {
    // Wraps the single item in an ImmutableList and passes it, with true, to k.
    addMediaItems(ImmutableList.of(mediaItem));
  }

  public final void addMediaItems(List<MediaItem> mediaItems) {
    k(mediaItems, true);
  }

  @Override
  public final void pause() {
    p(false);
  }

  @Override
  public final void play() {
    p(true);
  }

  @Override
  public final boolean M() {
    // True when the timeline gives an index other than C.INDEX_UNSET; r() does the same for the
    // next index.
    return getPreviousWindowIndex() != C.INDEX_UNSET;
  }

  @Override
  public final boolean r() {
    return getNextWindowIndex() != C.INDEX_UNSET;
  }

  @Override
  public final boolean b0() {
    MediaItemData timeline = x();
    return !timeline.isEmpty()
        && timeline.getWindow(T(), tempWindow).isLive();
  }

  @Override
  public final boolean isPlaying() {
    // All three must hold: state READY, F() true, and w() equal to
    // PLAYBACK_SUPPRESSION_REASON_NONE.
    return getPlaybackState() == Player.STATE_READY
        && F()
        && w() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
  }

  @Override
  public final boolean u(int command) {
    // Defers the check to b on the result of D().
    return D().b(command);
  }

  @Override
  public final boolean v() {
    MediaItemData timeline = x();
    return !timeline.isEmpty()
        && timeline.getWindow(T(), tempWindow).isDynamic;
  }

  public final int getNextWindowIndex() {
    MediaItemData timeline = x();
    // C.INDEX_UNSET for an empty timeline; otherwise the timeline gives the neighbour of T().
    return timeline.isEmpty()
        ? C.INDEX_UNSET
        : timeline.getNextWindowIndex(T(), getNormalizedRepeatMode(), V());
  }

  public final void seekToSeek(int mediaItemIndex, @Player.Command int seekCommand) {
    seekToInternal(mediaItemIndex, /* positionMs= */ C.TIME_UNSET, seekCommand, /* isRepeatingCurrentItem= */ false);
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  public abstract void seekToInternal(
      int mediaItemIndex,
      long positionMs,
      @Player.Command int seekCommand,
      boolean isRepeatingCurrentItem);

  public final int getPreviousWindowIndex() {
    MediaItemData timeline = x();
    return timeline.isEmpty()
        ? C.INDEX_UNSET
        : timeline.getPreviousWindowIndex(T(), getNormalizedRepeatMode(), V());
  }

  public final void seekToDefaultPositionInternal(@Player.Command int seekCommand) {
    // Passes isRepeatingCurrentItem as true; it is used when the previous or next index equals
    // T().
    seekToInternal(T(), /* positionMs= */ C.TIME_UNSET, seekCommand,
        true);
  }

  public final void seekToOffset(long offsetMs,   @Player.Command int seekCommand) {
    // For example, 9000 + 15000 = 24000 is capped to a duration of 20000, and 3000 − 5000 = −2000
    // becomes 0. When the duration is C.TIME_UNSET, only the lower bound at 0 applies.
    long positionMs = getCurrentPosition() + offsetMs;
    long durationMs = getDuration();
    if (durationMs != C.TIME_UNSET) {
      positionMs = Math.min(positionMs, durationMs);
    }
    positionMs = Math.max(positionMs, 0);
    seekToPositionInternal(positionMs, seekCommand);
  }

  public final void seekToPreviousInternal(
      @Player.Command int seekCommand) {
    int previousWindowIndex = getPreviousWindowIndex();
    if (previousWindowIndex == C.INDEX_UNSET) {
      return;
    }
    // When the neighbour index equals T(), this seeks to the item's default position instead of
    // calling seekToSeek.
    if (previousWindowIndex == T()) {
      seekToDefaultPositionInternal(seekCommand);
    } else {
      seekToSeek(previousWindowIndex, seekCommand);
    }
  }

  public final void seekToNextInternal(int seekCommand) {
    int nextWindowIndex = getNextWindowIndex();
    if (nextWindowIndex == C.INDEX_UNSET) {
      return;
    }
    if (nextWindowIndex == T()) {
      seekToDefaultPositionInternal(seekCommand);
    } else {
      seekToSeek(nextWindowIndex, seekCommand);
    }
  }

  public final void seekToPositionInternal(long positionMs, @Player.Command int seekCommand) {
    seekToInternal(T(), positionMs, seekCommand, false);
  }

  @Player.RepeatMode
  public final int getNormalizedRepeatMode() {
    @Player.RepeatMode int repeatMode = getRepeatMode();
    // Treats REPEAT_MODE_ONE as OFF for neighbour lookups, so previous and next can reach other
    // items; every other mode passes through unchanged.
    return repeatMode == Player.REPEAT_MODE_ONE ? Player.REPEAT_MODE_OFF : repeatMode;
  }
}
