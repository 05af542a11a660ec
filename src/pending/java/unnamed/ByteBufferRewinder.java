/*
 * Wraps a ByteBuffer so that a returns that same buffer with its position reset to 0, letting each
 * reader start from the beginning; the limit is left as is and b releases nothing. The nested
 * Factory reports ByteBuffer.class and wraps any given buffer in a new rewinder.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements gb<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    @NonNull
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void b() {
        // do nothing
    }

    /**
     * Factory for producing an {@link ByteBufferRewinder} from a {@link ByteBuffer}.
     */
    public static class Factory implements gb.a_2<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public gb<ByteBuffer> b(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
