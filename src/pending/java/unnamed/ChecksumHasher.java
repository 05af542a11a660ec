/*
 * Sink interface that accepts bytes, buffers, numbers, characters and funnelled objects, then
 * produces a HashCode from hash(). Each put method returns ChecksumHasher rather than the parent
 * type so that calls chain, and the class annotation lets callers ignore that returned value.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.ElementTypesAreNonnullByDefault;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
@ElementTypesAreNonnullByDefault
public interface ChecksumHasher extends PrimitiveSink {

    ChecksumHasher putBytes(byte[] bytes, int off, int len);

    ChecksumHasher putBuffer(ByteBuffer buffer);

    HashCode hash();

    ChecksumHasher putInt(int value);

    ChecksumHasher putLong(long value);

    ChecksumHasher putUnencodedChars(CharSequence charSequence);

    ChecksumHasher putString(CharSequence charSequence, Charset charset);

    <T> ChecksumHasher put(@ParametricNullness T object, Funnel<? super T> funnel);
}
