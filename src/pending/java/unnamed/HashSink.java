package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

/**
 * A sink for bytes and primitive values.
 */
@Beta
@CanIgnoreReturnValue
public interface HashSink
{

    /**
     * Puts the specified character sequence into this sink.
     */
    HashSink putString(CharSequence input);

    /**
     * Puts all bytes from the specified string into the hasher, using the given charset {@code
     * charset}.
     */
    HashSink putString(CharSequence input, Charset charset);

    HashSink putBytes(byte[] bytes);

    HashSink putInt(int i);

    HashSink putLong(long l);

}
