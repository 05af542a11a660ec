/*
 * Decodes ICY stream metadata into an ExoPlayer Metadata holding one IcyInfo. decodeString tries
 * UTF-8, falls back to ISO-8859-1, and always rewinds the buffer, so decode can then copy the raw
 * bytes from the start. The decoded text is scanned for key='value'; pairs, and only StreamTitle
 * and StreamUrl are kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyDecoder extends SimpleMetadataDecoder {
    /**
     * Flag 32 is Pattern.DOTALL, so values may span line breaks. The reluctant groups stop at the
     * first ';, so StreamTitle='A';StreamUrl='b'; gives two pairs.
     */
    public static final Pattern STREAM_INFO_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder utf8Decoder = TextCharsets.UTF_8.newDecoder();
    public final CharsetDecoder iso88591Decoder = TextCharsets.ISO_8859_1.newDecoder();

    @Override
    public Metadata decode(TsPayloadReader2 inputBuffer, ByteBuffer buffer) {
        String rawMetadata = decodeString(buffer);
        // Sized from limit and filled from position 0, which relies on decodeString having rewound
        // the buffer. The raw bytes are kept even when decoding returns null.
        byte[] rawMetadataBytes = new byte[buffer.limit()];
        buffer.get(rawMetadataBytes);
        if (rawMetadata == null) {
            return new Metadata(new Metadata.Entry[]{new IcyInfo(rawMetadataBytes, null, null)});
        } else {
            String title = null;
            String url = null;

            Matcher matchPairStart = STREAM_INFO_PATTERN.matcher(rawMetadata);
            // Each search restarts at the previous match's end, and any text between pairs is
            // skipped by find.
            for (int index = 0; matchPairStart.find(index); index = matchPairStart.end()) {
                String key = matchPairStart.group(1);
                String value = matchPairStart.group(2);
                if (key != null) {
                    // Keys are compared in lowercase, so StreamTitle and streamtitle both match; a
                    // repeated key keeps its last value.
                    String lcKey = TextUtil.toLowerCase(key);
                    switch (lcKey) {
                        case "streamtitle":
                            title = value;
                            break;
                        case "streamurl":
                            url = value;
                            break;
                        default:
                            break;
                    }
                }
            }

            return new Metadata(new Metadata.Entry[]{new IcyInfo(rawMetadataBytes, title, url)});
        }
    }

    @Nullable
    public String decodeString(ByteBuffer buffer) {
        String decoded;
        try {
            // Decoders from newDecoder report malformed input by default, so bad bytes throw here
            // rather than being replaced.
            decoded = this.utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException utf8Error) {
            // Reset and rewind let the second decoder start again from byte 0 after the partial
            // UTF-8 pass.
            this.utf8Decoder.reset();
            ((Buffer) buffer).rewind();

            try {
                decoded = this.iso88591Decoder.decode(buffer).toString();
            } catch (CharacterCodingException latin1Error) {
                return null;
            } finally {
                this.iso88591Decoder.reset();
                ((Buffer) buffer).rewind();
            }

            return decoded;
        } finally {
            // This outer finally runs on every path, including the returns inside the catch, so
            // callers always get the buffer back at position 0.
            this.utf8Decoder.reset();
            ((Buffer) buffer).rewind();
        }

        return decoded;
    }
}
