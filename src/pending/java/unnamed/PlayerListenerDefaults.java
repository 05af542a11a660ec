/*
 * Offers a static, empty counterpart for each Player.Listener callback, taking the listener
 * followed by that callback's arguments. Every body is empty, so calls have no effect and no
 * argument, the listener included, is read or checked.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Final, with no declared constructor, so the implicit public constructor remains; all members are
 * static.
 */
public final class PlayerListenerDefaults {

    /**
     * The metadata methods ignore their MediaMetadata and Metadata objects, so nothing is parsed
     * or stored.
     */
    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    /**
     * The Player and Events are never queried, so this call does not touch player state.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    /**
     * Deprecated raw-List overload. The overload is chosen by argument type, so a CueGroup
     * argument selects the non-deprecated onCues further down.
     */
    @Deprecated
    public static void onCues(Player.Listener listener, List cues) {
    }

    @Deprecated
    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    /**
     * The MediaItem and reason are ignored, so no reason value is range-checked.
     */
    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int reason) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int state) {
    }

    /**
     * Both error methods accept a null or non-null PlaybackException alike, since the argument is
     * never read.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int state) {
    }

    /**
     * This four-argument form is the current one; the deprecated onPositionDiscontinuity near the
     * end takes only the reason.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    @Deprecated
    public static void onSeekProcessed(Player.Listener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    /**
     * Width and height are ignored, so zero or negative sizes need no handling.
     */
    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    public static void onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    /**
     * The volume and muted flag are ignored; like every method here, this returns at once.
     */
    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }
}
