/*
 * Base for a selection of tracks from one group. It holds the chosen track indices, their formats
 * sorted by decreasing bitrate, and a blacklist expiry time for each track. Subclasses decide
 * which position is selected, and the lookups here convert between positions in this selection and
 * indices in the group. Chunk-load cancellation and the enable, playback-active and playback-ended
 * events are passed to a helper. Two selections are equal when they share the same group instance
 * and the same index order.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackSelection2 {
    public final TrackGroup2 trackGroup;

    public final int length;
    public final int[] trackIndices;
    public final Format2[] formats;
    /**
     * Per position, the elapsedRealtime millisecond time until which that track is blacklisted; an
     * entry at or below the current time means the track is not blacklisted.
     */
    public final long[] blacklistUntilTimes;

    public final int selectionReason;

    /**
     * Blacklists a position only if it is already blacklisted or at least one other position is
     * still usable; otherwise it returns false and changes nothing. The new expiry is nowMs plus
     * duration through addWithOverflowDefault, with Long.MAX_VALUE passed as the default, and
     * Math.max keeps any later existing expiry. Example: with length 2 and position 1 already
     * blacklisted, blacklisting position 0 fails.
     */
    @Override
    public boolean blacklist(int index, long duration) {
        long nowMs = SystemClock.elapsedRealtime();
        boolean canBlacklist = isBlacklisted(index, nowMs);
        for (int i = 0; i < length && !canBlacklist; i++) {
            canBlacklist = i != index && !isBlacklisted(i, nowMs);
        }
        if (!canBlacklist) {
            return false;
        }else {
            blacklistUntilTimes[index] =
                    Math.max(
                            blacklistUntilTimes[index],
                            ByteUtil.addWithOverflowDefault(nowMs, duration, Long.MAX_VALUE));
            return true;

        }
    }

    @Override
    public boolean isBlacklisted(int index, long nowMs) {
        return blacklistUntilTimes[index] > nowMs;
    }


    /**
     * Cache for hashCode, filled on first use; 0 means not yet computed, so a real hash of 0 is
     * recomputed on every call.
     */
    public int hashCodeCache;

    public BaseTrackSelection(TrackGroup2 trackGroup, int... trackIndices) {
        this(trackGroup, trackIndices, 0);
    }

    /**
     * Requires at least one index and a non-null group. The formats are fetched and sorted by
     * descending bitrate, then each trackIndices entry is looked up again with indexOf so
     * positions line up with formats; the caller's order is not kept. Example: indices {0,1} with
     * bitrates 500 and 900 give formats [900, 500] and trackIndices [1, 0]. The third argument is
     * stored as selectionReason.
     */
    public BaseTrackSelection(
            TrackGroup2 trackGroup, int[] trackIndices, int runtimeTrackType) {
        ArgumentChecks.checkArgument(trackIndices.length > 0);
        this.selectionReason = runtimeTrackType;
        this.trackGroup = ArgumentChecks.checkNotNull(trackGroup);
        length = trackIndices.length;
        // Set the formats, sorted in order of decreasing bitrate.
        formats = new Format2[length];
        for (int i = 0; i < trackIndices.length; i++) {
            formats[i] = trackGroup.getFormat(trackIndices[i]);
        }
        Arrays.sort(formats, (a, b) -> b.bitrate - a.bitrate);
        // Set the format indices in the same order.
        this.trackIndices = new int[length];
        for (int i = 0; i < length; i++) {
            this.trackIndices[i] = trackGroup.indexOf(formats[i]);
        }
        blacklistUntilTimes = new long[length];
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk2> queue) {
        // By default the whole queue is kept.
        return queue.size();
    }


    @Override
    public boolean shouldCancelChunkLoad(
            long playbackPositionUs, Chunk2 loadingChunk, List queue) {
        return TrackSelectionHelper.shouldCancelChunkLoad(this, playbackPositionUs, loadingChunk, queue);
    }

    @Override
    public final TrackGroup2 getTrackGroup() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return trackIndices.length;
    }

    @Override
    public final Format2 getFormat(int index) {
        return formats[index];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return trackIndices[index];
    }

    /**
     * Compares by reference, so a distinct but equal Format2 instance gives -1.
     */
    @Override
    public final int indexOfFormat(Format2 format) {
        for (int i = 0; i < length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int indexOfTrackIndex(int trackIndex) {
        for (int i = 0; i < length; i++) {
            if (trackIndices[i] == trackIndex) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public final Format2 getSelectedFormat() {
        return formats[getSelectedIndexInTrackGroup()];
    }

    @Override
    public final int getSelectedIndex() {
        return trackIndices[getSelectedIndexInTrackGroup()];
    }


    @Override
    public void onPlaybackSpeed(float currentMediaPlaybackSpeed) {
        // do nothing
    }


    @Override
    public void enable() {
        // Do nothing.
    }

    @Override
    public void onEnable() {
        TrackSelectionHelper.onEnable(this);
    }

    @Override
    public void onPlaybackActive(boolean playbackActive) {
        TrackSelectionHelper.onPlaybackActive(this, playbackActive);
    }

    @Override
    public void onDisable() {
        // Do nothing.
    }



    @Override
    public void onPlaybackEnded() {
        TrackSelectionHelper.onPlaybackEnded(this);
    }

    /**
     * Uses the group's identity hash to match equals, which compares the group by reference and
     * the indices by content and order.
     */
    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = 31 * System.identityHashCode(trackGroup) + Arrays.hashCode(trackIndices);
        }
        return hashCodeCache;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so two different subclasses over the same tracks
        // are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) o;
        return trackGroup == other.trackGroup && Arrays.equals(trackIndices, other.trackIndices);
    }

}
