/*
 * Decoder input buffer that also carries a caller-set timestamp field.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class DirectInputBuffer extends DecoderInputBuffer {
    public long timestamp;

    public DirectInputBuffer() {
        super(1);
    }
}
