/*
 * Decodes PGS bitmap subtitle samples into Cues. decodeSubtitle loads the sample into inputBuffer,
 * inflates it when compressed, then reads segments made of a type byte, a 16-bit length and a
 * payload until fewer than three bytes remain. Palette, object and window segments fill a shared
 * PgsBitmapState; a type-128 segment turns the gathered state into a bitmap Cue and clears it. The
 * cues of one sample are returned together in an unmodifiable list inside a StaticCueProvider.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends TextSubtitleDecoder {
    @Nullable
    public Inflater inflater;
    public final ParsableByteArray inputBuffer = new ParsableByteArray();
    /**
     * Target of decompression; inputBuffer is then pointed at this buffer's backing array, so both
     * share data until the next sample.
     */
    public final ParsableByteArray decompressedBuffer = new ParsableByteArray();
    public final PgsBitmapState bitmapState = new PgsBitmapState();

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
    }

    @Nullable
    public static Cue parseSegment(ParsableByteArray buffer, PgsBitmapState bitmapState) {
        // The limit is captured before the 3-byte header is read, so a length that runs past the
        // data can be detected.
        int limit = buffer.limit();
        int segmentType = buffer.readUnsignedByte();
        int payloadLength = buffer.readUnsignedShort();
        int nextPosition = buffer.getPosition() + payloadLength;
        // A truncated segment consumes the rest of the buffer, which also ends the loop in
        // decodeSubtitle; for example, limit 10, header read up to position 3 and length 9 give
        // nextPosition 12, which is past 10.
        if (nextPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }

        Cue cue = null;
        // Unknown types fall through without touching the state.
        switch (segmentType) {
            case 21:
                PgsBitmapState.readObjectSegment(bitmapState, buffer, payloadLength);
                break;
            case 20:
                PgsBitmapState.readPaletteSegment(bitmapState, buffer, payloadLength);
                break;
            case 22:
                PgsBitmapState.readWindowSegment(bitmapState, buffer, payloadLength);
                break;
            case 128:
                cue = bitmapState.buildCue();
                bitmapState.reset();
                break;
        }
        // Seeking to nextPosition after every handler keeps the parser aligned even when a handler
        // returns early or reads less than payloadLength.
        buffer.setPosition(nextPosition);
        return cue;
    }

    // Inflates the buffer in place when it holds zlib-compressed data
    public final void inflateSegment(ParsableByteArray buffer) {
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, the original bytes are parsed as they are.
            if (ByteUtil.inflate(buffer, decompressedBuffer, inflater)) {
                buffer.reset(decompressedBuffer.getData(), decompressedBuffer.limit());
            }
        }
    }

    @Override
    public SubtitleOutput2 decodeSubtitle(byte[] buffer, int size, boolean reset) throws SubtitleDecoderException {
        inputBuffer.reset(buffer, size);
        inflateSegment(inputBuffer);
        // State is cleared for each sample, so segments from one sample never carry into the next.
        bitmapState.reset();
        ArrayList<Cue> cues = new ArrayList<>();
        // Three bytes is the size of a segment header; a shorter leftover is ignored.
        while (inputBuffer.bytesLeft() >= 3) {
            Cue cue = parseSegment(inputBuffer, bitmapState);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new StaticCueProvider(Collections.unmodifiableList(cues));
    }

    /**
     * Accumulates one display set: video and window geometry, the palette as ARGB ints, object
     * dimensions and the run-length pixel data in dataBuffer. buildCue succeeds only once all of
     * these are present.
     */
    public static final class PgsBitmapState {
        public final ParsableByteArray dataBuffer = new ParsableByteArray();
        /**
         * Indexed by an unsigned byte, so 256 entries cover every palette index.
         */
        public final int[] palette = new int[256];
        public boolean paletteReady;
        public int videoWidth;
        public int videoHeight;
        public int windowX;
        public int windowY;
        public int objectWidth;
        public int objectHeight;

        public static void readPaletteSegment(PgsBitmapState state, ParsableByteArray buffer, int payloadLength) {
            state.readPaletteData(buffer, payloadLength);
        }

        public static void readObjectSegment(PgsBitmapState state, ParsableByteArray buffer, int payloadLength) {
            state.readObjectData(buffer, payloadLength);
        }

        public static void readWindowSegment(PgsBitmapState state, ParsableByteArray buffer, int payloadLength) {
            state.readWindowSize(buffer, payloadLength);
        }

        @Nullable
        public Cue buildCue() {
            // dataBuffer's position reaches its limit only after every fragment of the object has
            // arrived, so a partial object yields no cue.
            if (videoWidth == 0 || videoHeight == 0 || objectWidth == 0 || objectHeight == 0 || dataBuffer.limit() == 0 || dataBuffer.getPosition() != dataBuffer.limit() || !paletteReady) {
                return null;
            }
            // Rewinds so the collected data is decoded from its start.
            dataBuffer.setPosition(0);
            int[] pixels = new int[(objectWidth * objectHeight)];
            int pixelIndex = 0;
            // Pixel data is run-length encoded palette indices
            while (pixelIndex < pixels.length) {
                int colorIndex = dataBuffer.readUnsignedByte();
                if (colorIndex != 0) {
                    pixels[pixelIndex++] = palette[colorIndex];
                } else {
                    // A zero byte is an escape: bit 6 of the next byte selects a 6-bit or 14-bit
                    // run length and bit 7 selects a palette colour or 0, which is fully
                    // transparent; for example, bytes 0, 0x45 give 5 pixels of 0, and bytes 0,
                    // 0xC1, 0x02, 7 give (1 << 8) | 2 = 258 pixels of palette[7].
                    int run = dataBuffer.readUnsignedByte();
                    // A run byte of 0 writes no pixels; both bytes are consumed without advancing
                    // pixelIndex.
                    if (run != 0) {
                        int length = (run & 0x40) == 0 ? run & 0x3F : ((run & 0x3F) << 8) | dataBuffer.readUnsignedByte();
                        int color = (run & 0x80) == 0 ? 0 : palette[dataBuffer.readUnsignedByte()];
                        // The fill is clamped to the end of the array, but pixelIndex still grows
                        // by the full length, which ends the loop.
                        Arrays.fill(pixels, pixelIndex, Math.min(pixelIndex + length, pixels.length), color);
                        pixelIndex += length;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);
            // Position, line, size and bitmap height are fractions of the video frame; for
            // example, windowX 480 on a 1920-wide video gives position 0.25.
            return new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) windowX / (float) videoWidth)
                    .setPositionAnchor(0)
                    .setLine((float) windowY / (float) videoHeight, 0)
                    .setLineAnchor(Cue.ANCHOR_TYPE_START)
                    .setSize((float) objectWidth / (float) videoWidth)
                    .setBitmapHeight((float) objectHeight / (float) videoHeight)
                    .build();
        }

        public final void readObjectData(ParsableByteArray buffer, int payloadLength) {
            // payloadLength counts this segment's unread bytes; anything shorter than the 4-byte
            // header is skipped, and parseSegment realigns afterwards.
            if (payloadLength < 4) {
                return;
            }
            buffer.skipBytes(3);
            // Bit 7 of the fourth byte marks the first fragment, which carries the total data
            // length and the object dimensions.
            boolean firstFragment = (buffer.readUnsignedByte() & 0x80) != 0;
            int remaining = payloadLength - 4;
            if (firstFragment) {
                // Seven bytes hold the 24-bit length, the width and the height.
                if (remaining < 7) {
                    return;
                }
                int totalSize = buffer.readUnsignedInt24();
                if (totalSize < 4) {
                    return;
                }
                objectWidth = buffer.readUnsignedShort();
                objectHeight = buffer.readUnsignedShort();
                // The 24-bit length includes the 4 bytes of width and height, so the buffer is
                // sized for pixel data only; for example, 1004 gives 1000.
                dataBuffer.reset(totalSize - 4);
                remaining -= 7;
            }
            int position = dataBuffer.getPosition();
            int limit = dataBuffer.limit();
            // Later fragments append at dataBuffer's position, and bytes beyond the announced size
            // are not copied.
            if (position < limit && remaining > 0) {
                int size = Math.min(remaining, limit - position);
                buffer.readBytes(dataBuffer.getData(), position, size);
                dataBuffer.setPosition(position + size);
            }
        }

        public final void readWindowSize(ParsableByteArray buffer, int payloadLength) {
            // Needs 19 bytes: width, height, 11 skipped bytes, then window x and y.
            if (payloadLength < 19) {
                return;
            }
            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            windowX = buffer.readUnsignedShort();
            windowY = buffer.readUnsignedShort();
        }

        public final void readPaletteData(ParsableByteArray buffer, int payloadLength) {
            // The payload must be a 2-byte header plus whole 5-byte entries; for example, 2 + 3 *
            // 5 = 17 gives 17 % 5 == 2, and 17 / 5 = 3 entries are read.
            if (payloadLength % 5 != 2) {
                return;
            }
            buffer.skipBytes(2);
            // Indices the segment does not list become 0, which is fully transparent.
            Arrays.fill(palette, 0);
            for (int entryIndex = 0; entryIndex < payloadLength / 5; entryIndex++) {
                int paletteIndex = buffer.readUnsignedByte();
                int y = buffer.readUnsignedByte();
                int cr = buffer.readUnsignedByte();
                int cb = buffer.readUnsignedByte();
                int alpha = buffer.readUnsignedByte();
                // YCrCb to ARGB
                double yValue = y;
                double crValue = cr - 128;
                double cbValue = cb - 128;
                // Each channel is clamped to 0..255 because the conversion can fall outside that
                // range.
                int r = ByteUtil.constrainValue((int) (yValue + (crValue * 1.402d)), 0, 255);
                int g = ByteUtil.constrainValue((int) ((yValue - (cbValue * 0.34414d)) - (crValue * 0.71414d)), 0, 255);
                int b = ByteUtil.constrainValue((int) (yValue + (cbValue * 1.772d)), 0, 255);
                // Alpha goes in the top byte; for example, alpha 255 with r 16, g 32 and b 48
                // gives 0xFF102030.
                palette[paletteIndex] = (alpha << 24) | (r << 16) | (g << 8) | b;
            }
            paletteReady = true;
        }

        /**
         * Called for each sample and after each cue. The palette array keeps its entries, but with
         * paletteReady false a new palette segment is needed before the next cue.
         */
        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            dataBuffer.reset(0);
            paletteReady = false;
        }
    }
}
