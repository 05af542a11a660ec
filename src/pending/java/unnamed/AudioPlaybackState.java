/*
 * Process-wide audio playback state kept in static fields. Static getters and setters let any
 * component see the same values without holding an instance. Most accessors are plain field reads
 * or writes with no synchronization; only the lastUpdateTime pair is synchronized on the class.
 * isPolicyAllowed computes a permission once from the channel, preferences and an experiment, then
 * caches it. markActivity and isActivityStale track a three-minute idle window, and trackedIds is
 * a shared set of numeric ids with add, remove and membership checks.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.AudioCard;

import java.util.Collection;
import java.util.HashSet;

public class AudioPlaybackState {
    public static boolean playing;
    public static boolean visible;
    public static boolean shuffled;
    public static boolean repeat;
    public static boolean ready;
    public static String sourceTag;
    public static String currentTrackId;
    public static String category;
    public static String albumId;
    public static String artist;
    public static boolean locked;
    public static AudioCard.AdInfo adInfo;
    public static int bufferedPercent;
    /**
     * Its accessors are synchronized, so reads and writes made through them see whole 64-bit
     * values across threads.
     */
    public static long lastUpdateTime;
    public static String subtitle;
    public static String playlistId;
    public static boolean liveStream;
    public static boolean adEnabled;
    public static long lastPosition;
    public static long totalBytes;
    public static long elapsedMillis;
    public static boolean completed;
    public static int playCount;
    /**
     * Guards the one-time evaluation in isPolicyAllowed. Once it is true, policyAllowed is never
     * recomputed.
     */
    public static boolean policyChecked;
    public static boolean policyAllowed;
    /**
     * Wall-clock milliseconds of the last markActivity call. It is 0 until the first call, so
     * isActivityStale reports true before any mark.
     */
    public static long lastActivityTime;
    public static int retryCount;
    public static String title;
    /**
     * A plain HashSet, not synchronized. The long arguments are autoboxed to Long, so add, remove
     * and contains match ids by value.
     */
    public static final Collection<Long> trackedIds = new HashSet<>();
    public static boolean paused;
    public static boolean loading;
    public static boolean error;

    public static String getSubtitle() {
        return subtitle;
    }

    public static String getCategory() {
        return category;
    }

    public static String getAlbumId() {
        return albumId;
    }

    public static long getLastPosition() {
        return lastPosition;
    }

    public static String getArtist() {
        return artist;
    }

    public static long getElapsedMillis() {
        return elapsedMillis;
    }

    public static int getBufferedPercent() {
        return bufferedPercent;
    }

    public static String getPlaylistId() {
        return playlistId;
    }

    public static long getTotalBytes() {
        return totalBytes;
    }

    public static void setSubtitle(String subtitle) {
        AudioPlaybackState.subtitle = subtitle;
    }

    public static boolean isRepeat() {
        return repeat;
    }

    public static boolean isShuffled() {
        return shuffled;
    }

    public static boolean isPlaying() {
        return playing;
    }

    public static boolean isLocked() {
        return locked;
    }

    public static boolean isLoading() {
        return loading;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static void setPlaying(boolean playing) {
        AudioPlaybackState.playing = playing;
    }

    public static void setTitle(String title) {
        AudioPlaybackState.title = title;
    }

    public static void setPlaylistId(String playlistId) {
        AudioPlaybackState.playlistId = playlistId;
    }

    public static void setReady(boolean ready) {
        AudioPlaybackState.ready = ready;
    }

    public static void setLastPosition(long lastPosition) {
        AudioPlaybackState.lastPosition = lastPosition;
    }

    public static void setTotalBytes(long totalBytes) {
        AudioPlaybackState.totalBytes = totalBytes;
    }

    public static void setElapsedMillis(long elapsedMillis) {
        AudioPlaybackState.elapsedMillis = elapsedMillis;
    }

    public static void setAdInfo(AudioCard.AdInfo adInfo) {
        AudioPlaybackState.adInfo = adInfo;
    }

    public static void setSourceTag(String tag) {
        sourceTag = tag;
    }

    public static void setAdEnabled(boolean adEnabled) {
        AudioPlaybackState.adEnabled = adEnabled;
    }

    public static void setPlayCount(int playCount) {
        AudioPlaybackState.playCount = playCount;
    }

    public static void setPaused(boolean paused) {
        AudioPlaybackState.paused = paused;
    }

    public static void setError(boolean err) {
        error = err;
    }

    public static void setLoading(boolean loading) {
        AudioPlaybackState.loading = loading;
    }

    public static boolean isCompleted() {
        return completed;
    }

    public static void setCompleted(boolean completed) {
        AudioPlaybackState.completed = completed;
    }

    /**
     * Synchronized on the class, unlike the other setters.
     */
    public static synchronized void setLastUpdateTime(long lastUpdateTime) {
        AudioPlaybackState.lastUpdateTime = lastUpdateTime;
    }

    public static synchronized long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static void removeTrackedId(long id) {
        trackedIds.remove(id);
    }

    public static String getCurrentTrackId() {
        return currentTrackId;
    }

    public static boolean isTrackedId(long id) {
        return trackedIds.contains(id);
    }

    public static void addTrackedId(long id) {
        trackedIds.add(id);
    }

    public static void setAlbumId(String id) {
        albumId = id;
    }

    public static void setArtist(String artist) {
        AudioPlaybackState.artist = artist;
    }

    public static void setCurrentTrackId(String id) {
        currentTrackId = id;
    }

    public static void setCategory(String category) {
        AudioPlaybackState.category = category;
    }

    public static void setLocked(boolean locked) {
        AudioPlaybackState.locked = locked;
    }

    public static void setLiveStream(boolean live) {
        liveStream = live;
    }

    public static void setVisible(boolean visible) {
        AudioPlaybackState.visible = visible;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static boolean isLiveStream() {
        return liveStream;
    }

    public static boolean isError() {
        return error;
    }

    // Evaluated once; later calls return the cached result.
    public static boolean isPolicyAllowed() {
        // The flag is set before the lookup, so if anything below throws, later calls skip the
        // lookup and return the default false.
        if (!policyChecked) {
            policyChecked = true;
            // A restricted channel, or isBestChannelRequestConfig being false, denies access
            // without consulting the experiment.
            if (!ChannelProvider.isRestrictedChannel() && GlobalPrefs.getInstance().isBestChannelRequestConfig()) {
                ExperimentManager manager = ExperimentManager.getInstance();
                AudioExperiment config = manager.getExperiment(AudioExperiment.class);
                policyAllowed = config.isEnabled();
            } else {
                policyAllowed = false;
            }
        }

        return policyAllowed;
    }

    public static void setRepeat(boolean repeat) {
        AudioPlaybackState.repeat = repeat;
    }

    public static void setShuffled(boolean shuffled) {
        AudioPlaybackState.shuffled = shuffled;
    }

    /**
     * Stored as given, with no clamping to 0..100.
     */
    public static void setBufferedPercent(int bufferedPercent) {
        AudioPlaybackState.bufferedPercent = bufferedPercent;
    }

    public static AudioCard.AdInfo getAdInfo() {
        return adInfo;
    }

    public static String getTitle() {
        return title;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static void markActivity() {
        // Uses the wall clock, so changing the device time shifts the idle window.
        lastActivityTime = System.currentTimeMillis();
    }

    public static boolean isActivityStale() {
        long now = System.currentTimeMillis();
        // 180000 ms is three minutes. Exactly three minutes after the mark still counts as fresh;
        // one millisecond more counts as stale.
        return now - lastActivityTime > 180000;
    }
}
