package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.EOFException;
import java.io.IOException;

/**
 * An {@link Extractor} for Motion Photos.
 */
public final class MotionPhotoExtractor implements Extractor {

    /** The segment parsing is done and the file only contains the image. */
    private final static int STATE_IMAGE_ONLY = 6;
    /**
     * Returned from read once the file is image-only; -1 is the same value as the extractor
     * end-of-input result.
     */
    private final static int STATE_DONE = -1;

    private static final int STATE_READING_SEGMENT_MARKER = 0;
    private static final int STATE_READING_SEGMENT_LENGTH = 1;
    private static final int STATE_PROCESSING_SEGMENT = 2;
    private static final int STATE_SEEKING_TO_EMBEDDED_MP4 = 4;
    private static final int STATE_EXTRACTING_FROM_EMBEDDED_MP4 = 5;

    /**
     * Standard JPEG markers: 0xFFD8 starts the image, 0xFFE1 is APP1, 0xFFE0 is APP0, 0xFFD9 ends
     * the image, 0xFFDA starts the scan.
     */
    private static final int TAG_BITMAP_START = 0xFFD8;
    private static final int TAG_EXIF = 0xFFE1; // EXIF
    private static final int TAG_EXIF2 = 0xFFE0;
    /**
     * XMP shares the APP1 marker with EXIF, so readXmpSegment tells them apart by the identifier
     * string inside.
     */
    private static final int TAG_SEGMENT_XMP = TAG_EXIF;
    private static final int TAG_BITMAP_END = 0xFFD9;
    private static final int TAG_SCANFILE_SUFFIX = 0xFFDA;

    public final ParsableByteArray scratch;

    /**
     * Offset in bytes of the motion photo start position in the extracted file or -1 if the file
     * does not contain a motion photo.
     */
    public long motionPhotoStartPosition;
    @Nullable
    public MotionPhotoMetadata motionPhotoMetadata;
    @Nullable public Mp4Extractor mp4Extractor;

    public ExtractorOutput extractorOutput;
    public int state;
    public int marker;
    public int segmentLength;
    public OffsetExtractorInput mp4Input;
    public ExtractorInputReader extractorInput;

    /** Creates a new instance. */
    public MotionPhotoExtractor() {
        // Six bytes is the largest single peek, the EXIF header in sniff; every other use needs
        // two.
        scratch = new ParsableByteArray(/* limit= */ 6);
        // -1 means no motion photo offset has been found; processMarker checks this at the start
        // of scan.
        motionPhotoStartPosition = -1L;
    }

    @Nullable
    public static MotionPhotoMetadata parseMotionPhotoMetadata(String xmpString, long inputLength)
            throws IOException {
        // Without a known input length no metadata is produced, and the file ends up treated as
        // image-only.
        if (inputLength == -1L) {
            return null;
        }
        MotionPhotoMetadataReader metadataReader = MotionPhotoReaders.find(xmpString);
        if (metadataReader == null) {
            return null;
        }
        return metadataReader.read(inputLength);
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public boolean sniff(ExtractorInputReader input) throws IOException {
        // Sniff only peeks, but it does leave the last peeked marker in this.marker.
        int marker = readSegmentMarker(input);
        if (marker != TAG_BITMAP_START) { // SOI segment
            return false;
        }
        // A single APP0 segment before APP1 is tolerated and skipped; anything else there fails
        // the sniff.
        if ((this.marker = readSegmentMarker(input)) == TAG_EXIF2) { // Application-specific segment
            skipSegment(input);
            this.marker = readSegmentMarker(input);
        }
        if (this.marker != TAG_EXIF) { // Not an EXIF segment
            return false;
        }

        // Skip the segment length field.
        input.advancePeekPosition(2);

        // Peeks the six-byte header: the ASCII letters Exif followed by two zero bytes.
        scratch.reset(6);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 6);
        // 0x45786966 is hex representation for ASCII characters Exif
        return (scratch.readUnsignedInt() == 0x45786966) && (scratch.readUnsignedShort() == 0);
    }

    @Override
    public int read(ExtractorInputReader input, PositionHolder seekPosition) throws IOException {
        // Each call performs one step of the state machine and returns RESULT_CONTINUE until the
        // embedded MP4 extractor takes over.
        switch (state) {
            case STATE_READING_SEGMENT_MARKER:
                processMarker(input);
                return RESULT_CONTINUE;
            case STATE_READING_SEGMENT_LENGTH:
                readSegmentLength(input);
                return RESULT_CONTINUE;
            case STATE_PROCESSING_SEGMENT:
                readXmpSegment(input);
                return RESULT_CONTINUE;
            case STATE_SEEKING_TO_EMBEDDED_MP4:
                long inputPosition = input.getPosition();
                // The caller is asked to seek first; the next call arrives here at the start
                // position and proceeds.
                if (inputPosition != motionPhotoStartPosition) {
                    seekPosition.position = motionPhotoStartPosition;
                    return RESULT_SEEK;
                }
                readEmbeddedMp4(input);
                return RESULT_CONTINUE;
            case STATE_EXTRACTING_FROM_EMBEDDED_MP4:
                // We've set up the extractor, now we plug it in to read mp4 data.
                if (mp4Input == null || input != extractorInput) {
                    extractorInput = input;
                    mp4Input = new OffsetExtractorInput(input, motionPhotoStartPosition);
                }
                int bytesRead = Assertions.checkNotNull(mp4Extractor).read(mp4Input, seekPosition);
                if (bytesRead == Extractor.RESULT_SEEK) {
                    // The MP4 extractor's seek targets are relative to the MP4 start; for example,
                    // a start of 100000 and a request of 2048 give 102048.
                    seekPosition.position += motionPhotoStartPosition;
                }
                return bytesRead;
            case STATE_IMAGE_ONLY:
                return STATE_DONE;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts parsing from the first marker; other seeks are forwarded only while
        // the MP4 is being extracted.
        if (position == 0) {
            // We only expect a reset as we start reading the input since an implementation of this
            // extractor is meant to be used once.
            state = STATE_READING_SEGMENT_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_EXTRACTING_FROM_EMBEDDED_MP4) {
            Assertions.checkNotNull(mp4Extractor).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }

    /**
     * Peeks, so the read position is not advanced.
     */
    public final int readSegmentMarker(ExtractorInputReader input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 2);
        return scratch.readUnsignedShort();
    }

    public final void processMarker(ExtractorInputReader input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), /* offset= */ 0, /* length= */ 2);

        marker = scratch.readUnsignedShort();
        // No header segments follow the start of scan, so the decision between video and
        // image-only is made here.
        if (marker == TAG_SCANFILE_SUFFIX) { // Start of Scan marker of the primary Image.
            if (motionPhotoStartPosition != -1L) {
                // Seek to the embedded MP4.
                state = STATE_SEEKING_TO_EMBEDDED_MP4;
            } else {
                // Mark this file as an image only file.
                finishAsImage();
            }
        } else if ((marker < 0xFFD0 || marker > TAG_BITMAP_END) && marker != 0xFF01) {
            // Standalone markers (0xFFD0-0xFFD9, 0xFF01) have no length; all others do.
            state = STATE_READING_SEGMENT_LENGTH;
        }
    }

    /**
     * Works on the peek position, so it can be used during sniff; the stored length includes its
     * own two bytes, for example 0x0010 skips 14 more.
     */
    public final void skipSegment(ExtractorInputReader input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 2);
        int sizeWithLengthField = scratch.readUnsignedShort();
        // Skip the rest of the segment.
        input.advancePeekPosition(sizeWithLengthField - 2);
    }

    /**
     * For example, length bytes 0x00 0x1E give 30, so 28 bytes of payload follow.
     */
    public final void readSegmentLength(ExtractorInputReader input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), /* offset= */ 0, /* length= */ 2);
        // Exclude the length of segment's length field.
        segmentLength = scratch.readUnsignedShort() - 2;
        state = STATE_PROCESSING_SEGMENT;
    }

    public final void readXmpSegment(ExtractorInputReader input) throws IOException {
        // Segments other than APP1 are skipped whole; APP1 is read in full to look for XMP.
        if (marker != TAG_SEGMENT_XMP) {
            input.skipFully(segmentLength);
        } else {
            ParsableByteArray byteArray = new ParsableByteArray(segmentLength);
            input.readFully(byteArray.getData(), /* offset= */ 0, segmentLength);

            final String ADOBE_XMP = "http://ns.adobe.com/xap/1.0/";
            // Only the first APP1 segment that yields metadata is used; later XMP segments are
            // read but ignored.
            if (motionPhotoMetadata == null) {
                String segmentIdentifier = byteArray.readNullTerminatedString();
                if (ADOBE_XMP.equals(segmentIdentifier)) {
                    String xmpData = byteArray.readNullTerminatedString();
                    if (xmpData != null) {
                        motionPhotoMetadata = parseMotionPhotoMetadata(xmpData, input.getLength());
                        if (motionPhotoMetadata != null) {
                            // This value becomes the position where the embedded video is read
                            // from.
                            motionPhotoStartPosition = motionPhotoMetadata.d;
                        }
                    }
                }
            }
        }
        // After any segment, parsing returns to the next marker.
        state = STATE_READING_SEGMENT_MARKER;
    }

    /**
     * Emits only an image track with metadata, ends the tracks, and marks the input unseekable
     * with an unset duration.
     */
    public final void finishAsImage() {
        outputMetadata();
        Assertions.checkNotNull(extractorOutput).endTracks();
        extractorOutput.setSeekMap(new SeekMap.Unseekable(-9223372036854775807L));
        state = STATE_IMAGE_ONLY;
    }

    public final void outputMetadata(Metadata.Entry... entries) {
        Assertions.checkNotNull(extractorOutput).createTrackOutput(1024, 4)
                .format(
                        new Format2.FormatBuilder()
                                .setSampleMimeType("image/jpeg")
                                .setMetadata(new Metadata(entries))
                                .build());
    }

    public final void readEmbeddedMp4(ExtractorInputReader input) throws IOException {
        // Probes a single byte at the start position; end of input there means nothing follows the
        // image.
        try {
            input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 1);
        } catch (EOFException e) {
            // Nothing follows the image, so the file only contains the image.
            finishAsImage();
            return;
        }

        // Resets the peek position so the MP4 sniff starts at the motion photo start position.
        input.resetPeekPosition();
        if (mp4Extractor == null) {
            mp4Extractor = new Mp4Extractor();
        }

        // Through this wrapper, the MP4 extractor sees position 0 at motionPhotoStartPosition.
        mp4Input = new OffsetExtractorInput(input, motionPhotoStartPosition);
        if (mp4Extractor.sniff(mp4Input)) {
            mp4Extractor.init(
                    new TimeOffsetExtractorOutput(
                            motionPhotoStartPosition, Assertions.checkNotNull(extractorOutput)));
            writeMetadataAndStartVideo();
        } else {
            finishAsImage();
        }
    }

    public final void writeMetadataAndStartVideo() {
        // Metadata must be present here, because the start position was taken from it.
        MotionPhotoMetadata photoMetadata = Assertions.checkNotNull(motionPhotoMetadata);
        outputMetadata(photoMetadata);
        state = STATE_EXTRACTING_FROM_EMBEDDED_MP4;
    }
}
