/*
 * Chooses a media extractor by ordering candidate container types and sniffing the input with each
 * in turn. createExtractor puts types hinted by the format MIME type, the response headers and the
 * URI first, then the rest of EXTRACTOR_ORDER. createExtractorByType builds each candidate, and
 * sniffExtractor tests it on the shared input. The first positive sniff wins; otherwise a fallback
 * picked during the scan is wrapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.util.FileTypes;
import com.google.common.primitives.Ints;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorFactory {

    public final int flags;
    /**
     * Read only by createTsExtractor: when no caption formats are given, true adds a default
     * CEA-608 caption format and false leaves the list empty.
     */
    public final boolean constantBitrateSeeking;

    public DefaultExtractorsFactory2() {
        this(0, true);
    }

    public DefaultExtractorsFactory2(int flags, boolean constantBitrateSeeking) {
        this.flags = flags;
        this.constantBitrateSeeking = constantBitrateSeeking;
    }

    /**
     * Order in which the extractor types are tried when sniffing.
     */
    public static final int[] EXTRACTOR_ORDER = {8, 13, 11, 2, 0, 1, 7};

    public static void addExtractorIfAbsent(
            int fileType, List<Integer> extractors) {
        // A type whose lookup in EXTRACTOR_ORDER gives -1 is ignored, so unsupported hints never
        // enter the list; a duplicate keeps its first position.
        if (Ints.i(EXTRACTOR_ORDER, fileType) == -1) {
            return;
        }
        if (extractors.contains(fileType)) {
            return;
        }
        extractors.add(fileType);
    }

    @Override
    public ExtractorWrapper2 createExtractor(Uri uri, Format2 format, @Nullable List<Format2> muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders, ExtractorInputReader input, SessionIdHolder sessionIdHolder)
            throws IOException {
        int formatType = FileTypes.a(format.containerMimeType);
        int responseHeadersType = FileTypes.b(responseHeaders);
        int uriType = FileTypes.c(uri);
        // Example: the format hints 11, the headers give a type outside the order, and the URI
        // hints 7; the list becomes 11, 7, then 8, 13, 2, 0, 1.
        List<Integer> orderedExtractorFormats = new ArrayList<>(EXTRACTOR_ORDER.length);
        addExtractorIfAbsent(formatType, orderedExtractorFormats);
        addExtractorIfAbsent(responseHeadersType, orderedExtractorFormats);
        addExtractorIfAbsent(uriType, orderedExtractorFormats);
        for (int fileType : EXTRACTOR_ORDER) {
            addExtractorIfAbsent(fileType, orderedExtractorFormats);
        }
        Extractor extractor = null;
        // Sniffing only peeks, so the position is reset here and again after each try, letting
        // every candidate read from the same point.
        input.resetPeekPosition();
        for (int i = 0; i < orderedExtractorFormats.size(); i++) {
            int fileType = orderedExtractorFormats.get(i);
            Extractor potentialExtractor =
                    Assertions.checkNotNull(createExtractorByType(fileType, format, muxedCaptionFormats, timestampAdjuster));
            if (sniffExtractor(potentialExtractor, input)) {
                return new ExtractorWrapper2(potentialExtractor, format, timestampAdjuster);
            }
            // The fallback is the first candidate whose type matches a hint or is 11 (TS); 11 is
            // always in the list, so the fallback is set by loop end.
            if (extractor == null && (fileType == formatType || fileType == responseHeadersType || fileType == uriType || fileType == 11)) {
                // If we don't manage to sniff in any of the cases that correspond to the detected file
                // type, return an extractor of this type by default. This by default will be TS extractor.
                extractor = potentialExtractor;
            }
        }

        return new ExtractorWrapper2(Assertions.checkNotNull(extractor), format, timestampAdjuster);
    }

    /**
     * An EOFException, as from input shorter than the check reads, counts as no match; other
     * IOExceptions propagate, and the peek position is rewound in every case.
     */
    public static boolean sniffExtractor(Extractor extractor, ExtractorInputReader input)
            throws IOException {
        try {
            return extractor.d(input);
        } catch (EOFException e) {
            return false;
        } finally {
            input.resetPeekPosition();
        }
    }

    @SuppressLint("SwitchIntDef")
    @Nullable
    public final Extractor createExtractorByType(
            int extractorType,
            Format2 config,
            @Nullable List<Format2> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster) {
        // Types map as 0 Ogg, 1 WAV, 2 ADTS, 7 MP3, 8 fragmented MP4, 11 TS, 13 subtitles; other
        // values give null, but createExtractor only passes types from EXTRACTOR_ORDER.
        switch (extractorType) {
            case 0:
                return new OggExtractor();
            case 1:
                return new WavExtractor();
            case 2:
                return new AdtsExtractor();
            case 7:
                return new Mp3Extractor(0, 0L);
            case 8:
                return createFragmentedMp4Extractor(timestampAdjuster, config, muxedCaptionFormats);
            case 11:
                return createTsExtractor(flags, constantBitrateSeeking, config,
                        muxedCaptionFormats, timestampAdjuster);
            case 13:
                return new SubtitleExtractor(config.language, timestampAdjuster);
            default:
                return null;
        }
    }

    public static FragmentedMp4Extractor createFragmentedMp4Extractor(
            TimestampAdjuster timestampAdjuster,
            Format2 config,
            @Nullable List<Format2> muxedCaptionFormats) {
        // Flag 4 is set only when the format carries a non-empty HLS track metadata entry; a null
        // caption list becomes an empty one.
        int fragmentedMp4Flags =
                hasHlsTrackMetadata(config) ? 4 : 0;
        return new FragmentedMp4Extractor(
                fragmentedMp4Flags,
                timestampAdjuster,
                null,
                muxedCaptionFormats != null ? muxedCaptionFormats : Collections.emptyList());
    }

    public static TsExtractor createTsExtractor(int flags, boolean constantBitrateSeeking, Format2 config, @Nullable List<Format2> muxedCaptionFormats, TimestampAdjuster timestampAdjuster) {
        // 0x10 is always added to the constructor flags and 0x20 only when captions are supplied;
        // for example, flags 0 with a caption list give 0x30 before the codec checks.
        int tsFlags = flags | 0x10;
        if (muxedCaptionFormats != null) {
            tsFlags |= 0x20;
        } else if (constantBitrateSeeking) {
            muxedCaptionFormats = Collections.singletonList(new Format2.FormatBuilder()
                    .setSampleMimeType("application/cea-608").build());
        } else {
            muxedCaptionFormats = Collections.emptyList();
        }
        String codecs = config.codecs;
        // With a non-empty codecs string, 2 is added unless it matches audio/mp4a-latm, and 4
        // unless it matches video/avc; an empty or null string adds neither.
        if (!TextUtils.isEmpty(codecs)) {
            if (!MimeUtil2.equalsMime(codecs, "audio/mp4a-latm")) {
                tsFlags |= 2;
            }
            if (!MimeUtil2.equalsMime(codecs, "video/avc")) {
                tsFlags |= 4;
            }
        }

        return new TsExtractor(2, timestampAdjuster,
                new DefaultTsPayloadReaderFactory(tsFlags, muxedCaptionFormats));
    }

    /**
     * Returns whether the format's HLS track metadata holds a non-empty entry list.
     */
    public static boolean hasHlsTrackMetadata(Format2 format) {
        Metadata metadata = format.metadata;
        if (metadata == null) {
            return false;
        }

        // Only the first HlsTrackMetadataEntry is checked; later entries of that type are ignored.
        for (int i = 0; i < metadata.e(); i++) {
            Metadata.Entry metadataEntry = metadata.d(i);
            if (metadataEntry instanceof HlsTrackMetadataEntry) {
                return !((HlsTrackMetadataEntry) metadataEntry).c.isEmpty();
            }
        }
        return false;
    }
}
