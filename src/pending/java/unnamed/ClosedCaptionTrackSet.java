/*
 * Holds one track output per closed-caption format and fills them once an extractor output is
 * available; samples are then handed on together with the whole output array. initTrackOutputs
 * must run before consumeSample, because the array's entries stay null until then.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.List;

/**
 * Set of track outputs for closed caption tracks.
 */
public final class ClosedCaptionTrackSet {
    public final List<Format2> closedCaptionFormats;
    public final TrackOutput[] trackOutputs;

    public ClosedCaptionTrackSet(List<Format2> closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
        // The array length matches the format list, and array index i always pairs with format i.
        this.trackOutputs = new TrackOutput[closedCaptionFormats.size()];
    }

    /**
     * Passes the SEI data of a sample to the closed caption track outputs.
     */
    public void consumeSample(long pesTimeUs, ParsableByteArray seiBuffer) {
        CeaUtil.a(pesTimeUs, seiBuffer, trackOutputs);
    }

    /**
     * Creates a track output for each closed caption format.
     */
    public void initTrackOutputs(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < trackOutputs.length; i++) {
            idGenerator.a();
            TrackOutput trackOutput = output.track(idGenerator.c(), 3);
            Format2 format = closedCaptionFormats.get(i);
            String mime = format.sampleMimeType;
            Assertions.b("application/cea-608".equals(mime) || "application/cea-708".equals(mime),
                    "Invalid closed caption mime type provided: " + mime);
            // A format without an id takes one from the track id generator instead.
            String formatId = format.id != null ? format.id : idGenerator.b();
            // The new format copies only the id, MIME type, selection flags, language,
            // accessibility channel and initialization data from the given format; its other
            // fields are not carried over.
            trackOutput.format(new Format2.FormatBuilder().setId(formatId).setSampleMimeType(mime).setSelectionFlags(format.selectionFlags)
                    .setLanguage(format.language).setAccessibilityChannel(format.accessibilityChannel)
                    .setInitializationData(format.initializationData).build());
            trackOutputs[i] = trackOutput;
        }
    }

}
