/*
 * Models a segmented adaptive-streaming manifest: optional protection data, plus stream elements
 * that each hold track formats and chunk start times. The timescale constructors turn raw manifest
 * units into microseconds before delegating to the plain constructors. Every *Us field is
 * therefore in microseconds, while startTimes keeps the raw values used in chunk URLs. A
 * StreamElement answers chunk lookups (index for a time, start, duration, request URI), and create
 * builds a reduced manifest holding only the tracks named by a list of stream keys.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("ConstantConditions")
public class StreamManifest implements StreamKeyFactory<StreamManifest> {

    /**
     * Content-protection data: a scheme id with its init data and per-track encryption boxes,
     * stored as given.
     */
    public static class ProtectionElement {

        public final UUID schemeUuid;
        public final byte[] initData;
        public final TrackEncryptionBox[] trackEncryptionBoxes;

        public ProtectionElement(UUID schemeUuid, byte[] initData, TrackEncryptionBox[] trackEncryptionBoxes) {
            this.schemeUuid = schemeUuid;
            this.initData = initData;
            this.trackEncryptionBoxes = trackEncryptionBoxes;
        }

    }


    public static class StreamElement {

        /**
         * Both spellings of each placeholder are accepted, and getChunkUri replaces both.
         */
        private static final String URL_PLACEHOLDER_BITRATE_1 = "{bitrate}";
        private static final String URL_PLACEHOLDER_BITRATE_2 = "{Bitrate}";
        private static final String URL_PLACEHOLDER_START_TIME_1 = "{start time}";
        private static final String URL_PLACEHOLDER_START_TIME_2 = "{start_time}";

        public final String name;
        public final String urlTemplate;
        public final int type;
        public final String subType;
        public final long timeScale;
        public final String displayName;
        public final int qualityLevels;
        public final int maxWidth;
        public final int maxHeight;
        public final int displayWidth;
        @Nullable
        public final String language;
        public final Format2[] trackArray;
        /**
         * Raw start times in manifest timescale units, as substituted into chunk URLs.
         */
        public final List<Long> startTimes;
        /**
         * The same start times in microseconds, used for duration and index lookups.
         */
        public final long[] chunkStartTimesUs;
        public final long lastChunkDurationUs;

        /**
         * Must match the length of chunkStartTimesUs for the duration lookups to stay in range.
         */
        public final int chunkCount;

        /**
         * Scales each start time and the last duration by 1000000 / timeScale. Example: with
         * timeScale 10000000, a start of 20000000 becomes 2000000 us.
         */
        public StreamElement(String name, String urlTemplate, int type, String subType, long timeScale, String displayName,
                int qualityLevels, int maxWidth, int maxHeight, int displayWidth, @Nullable String language,
                Format2[] formats, List<Long> chunkStartTimes, long lastChunkDuration) {
            this(name, urlTemplate, type, subType, timeScale, displayName, qualityLevels, maxWidth, maxHeight, displayWidth,
                    language, formats, chunkStartTimes, Util.scaleLargeTimestamps(chunkStartTimes, 1000000L, timeScale),
                    Util.scaleLargeTimestamp(lastChunkDuration, 1000000L, timeScale));
        }

        public StreamElement(String name, String urlTemplate, int type, String subType, long timeScale, String displayName,
                int qualityLevels, int maxWidth, int maxHeight, int displayWidth, @Nullable String language,
                Format2[] formats, List<Long> chunkStartTimes, long[] chunkStartTimesUs, long lastChunkDurationUs) {
            this.name = name;
            this.urlTemplate = urlTemplate;
            this.type = type;
            this.subType = subType;
            this.timeScale = timeScale;
            this.displayName = displayName;
            this.qualityLevels = qualityLevels;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.displayWidth = displayWidth;
            this.language = language;
            this.trackArray = formats;
            this.startTimes = chunkStartTimes;
            this.chunkStartTimesUs = chunkStartTimesUs;
            this.lastChunkDurationUs = lastChunkDurationUs;
            this.chunkCount = chunkStartTimes.size();
        }

        /**
         * Fills the template with the track's bitrate and the chunk's raw start time, then
         * resolves it against name. Example: 'QualityLevels({bitrate})/Fragments(video={start
         * time})' with bitrate 500000 and start 20000000 becomes
         * 'QualityLevels(500000)/Fragments(video=20000000)'. chunkIndex must be below the chunk
         * count.
         */
        public Uri getChunkUri(int trackIndex, int chunkIndex) {
            Assertions.checkState(trackArray != null);
            Assertions.checkState(startTimes != null);
            Assertions.checkState(chunkIndex < startTimes.size());
            String bitrateString = Integer.toString(trackArray[trackIndex].bitrate);
            String startTimeString = startTimes.get(chunkIndex).toString();
            return UriUtil.resolveToUri(name, urlTemplate.replace(URL_PLACEHOLDER_BITRATE_1, bitrateString)
                    .replace(URL_PLACEHOLDER_BITRATE_2, bitrateString)
                    .replace(URL_PLACEHOLDER_START_TIME_1, startTimeString)
                    .replace(URL_PLACEHOLDER_START_TIME_2, startTimeString));
        }

        /**
         * Creates a new element with the given tracks. All other fields, including both start-time
         * lists, are shared with this one rather than copied.
         */
        public StreamElement copyWithTracks(Format2[] format) {
            return new StreamElement(name, urlTemplate, type, subType, timeScale, displayName, qualityLevels, maxWidth,
                    maxHeight, displayWidth, language, format, startTimes, chunkStartTimesUs, lastChunkDurationUs);
        }

        /**
         * Returns the duration of the chunk with the given index in microseconds.
         */
        public long getChunkDurationUs(int chunkIndex) {
            // Example: start times 0, 2000000 and 4000000 us give chunk 0 a duration of 2000000.
            // Chunk 2 is last and has no next start, so lastChunkDurationUs is used.
            return chunkIndex == chunkCount - 1
                    ? lastChunkDurationUs : (chunkStartTimesUs[chunkIndex + 1] - chunkStartTimesUs[chunkIndex]);
        }

        public int getChunkIndex(long timeUs) {
            return Util
                    .binarySearch(chunkStartTimesUs, timeUs, true, true);
        }

        /**
         * Returns the start time of the chunk with the given index in microseconds.
         */
        public long getStartTimeUs(int chunkIndex) {
            return chunkStartTimesUs[chunkIndex];
        }

    }


    public final int majorVersion;
    public final int minorVersion;

    /**
     * Microseconds, or the fixed constant from the timescale constructor when the manifest gave 0.
     */
    public final long durationUs;
    public final long dvrWindowLengthUs;
    public final int lookaheadCount;
    public final boolean live;

    @Nullable
    public final ProtectionElement protectionElement;
    public final StreamElement[] streamElements;

    // Scale timestamp values.
    public StreamManifest(int majorVersion, int minorVersion, long timescale, long duration, long dvrWindowLength,
            int lookAheadCount, boolean isLive, @Nullable ProtectionElement protectionElement,
            StreamElement[] streamElements) {

        // A duration or DVR window of 0 is mapped to the fixed constant instead of being scaled.
        // Other values become microseconds; for example, duration 300000000 at timescale 10000000
        // becomes 30000000 us.
        this(majorVersion, minorVersion,
                duration == 0 ? -9223372036854775807L : Util.scaleLargeTimestamp(duration, 1000000L, timescale),
                dvrWindowLength == 0 ? -9223372036854775807L : Util.scaleLargeTimestamp(dvrWindowLength, 1000000L, timescale),
                lookAheadCount, isLive, protectionElement, streamElements);
    }

    public StreamManifest(int majorVersion, int minorVersion, long durationUs, long dvrWindowLengthUs,
            int lookAheadCount, boolean isLive, @Nullable ProtectionElement protectionElement,
            StreamElement[] streamElements) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.durationUs = durationUs;
        this.dvrWindowLengthUs = dvrWindowLengthUs;
        this.lookaheadCount = lookAheadCount;
        this.live = isLive;
        this.protectionElement = protectionElement;
        this.streamElements = streamElements;
    }

    /**
     * Builds a manifest with the same header fields but only the keyed tracks; keys are copied
     * before sorting, so the caller's list is untouched. Example: keys (group 1, track 0), (0, 2),
     * (0, 1) sort to (0, 1), (0, 2), (1, 0). That gives element 0 with tracks 1 and 2, then
     * element 1 with track 0. Unkeyed groups are dropped, and an empty key list yields no
     * elements.
     */
    @Override
    public final StreamManifest create(List<StreamKey> streamKeys) {
        ArrayList<StreamKey> keys = new ArrayList<>(streamKeys);
        Collections.sort(keys); // Ensure tracks are in the correct order.
        List<StreamElement> streamElements = new ArrayList<>();
        List<Format2> tracks = new ArrayList<>();
        StreamElement currentElement = null;
        for (int i = 0; i < keys.size(); i++) {
            StreamKey key = keys.get(i);
            StreamElement element = this.streamElements[key.groupIndex];
            // Elements are compared by identity, and a change of group closes the previous
            // element's track list. Without the sort, a group spread across the list would be
            // emitted as several elements.
            if (element != currentElement) {
                if (currentElement != null) {
                    streamElements.add(currentElement.copyWithTracks(tracks.toArray(new Format2[0])));
                    tracks.clear();
                }
            }
            tracks.add(element.trackArray[key.trackIndex]);
            currentElement = element;
        }
        // Flushes the last group, which the loop never closes.
        if (currentElement != null) {
            streamElements.add(currentElement.copyWithTracks(tracks.toArray(new Format2[0])));
        }
        return new StreamManifest(majorVersion, minorVersion, durationUs, dvrWindowLengthUs, lookaheadCount, live,
                protectionElement, streamElements.toArray(new StreamManifest.StreamElement[0]));
    }



}
