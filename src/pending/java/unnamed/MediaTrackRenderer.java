/*
 * Declares a chunk source that can have its track selection replaced through setSource and that
 * receives a manifest and group index through onTrackEvent. It also declares a factory whose
 * create method takes the manifest, the adaptation set index, the track group indices, the initial
 * selection, the track type, a clock offset and optional callbacks.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public interface MediaTrackRenderer extends MediaChunkSource {

    void setSource(ParamValue trackSelection);

    void onTrackEvent(DashManifest manifest, int groupIndex);

    interface MediaTrackRendererFactory {
        MediaTrackRenderer create(
                IoRunnable manifestLoaderErrorThrower,
                DashManifest manifest,
                BaseUrlFilter representationHolders,
                int adaptationSetIndex,
                int[] trackGroupIndices,
                ParamValue trackSelection,
                int trackType,
                long elapsedRealtimeOffsetMs,
                boolean enableEventMessageTrack,
                List<Format2> closedCaptionFormats,
                @Nullable EmsgManager.TrackCallback playerEmsgCallback,
                @Nullable MeterMetrics eventDispatcher,
                SessionIdHolder storage);
    }
}
