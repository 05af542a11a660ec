/*
 * Base for checksum hashers: the convenience puts reduce to two abstract primitives, ranged
 * putBytes and putCharacter, and each returns this so calls chain; a Funnel writes whole objects
 * into this hasher.
 */
package unnamed;

import com.google.common.hash.ElementTypesAreNonnullByDefault;
import com.google.common.hash.Funnel;
import com.google.common.hash.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

/** Skeleton implementation of {@link ChecksumHasher}. */
@ElementTypesAreNonnullByDefault
@CanIgnoreReturnValue
public abstract class AbstractHasher implements ChecksumHasher {

    @Override
    public <T> ChecksumHasher put(@ParametricNullness T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }

    @Override
    public ChecksumHasher putBytes(byte[] bytes) {
        // A null array fails here on its length.
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    public abstract ChecksumHasher putBytes(byte[] bytes, int off, int len);

    @Override
    public ChecksumHasher putString(CharSequence charSequence) {
        // Feeds each UTF-16 char in order with no encoding, unlike the charset overload, which
        // hashes the encoded bytes.
        for (int i = 0, len = charSequence.length(); i < len; i++) {
            putCharacter(charSequence.charAt(i));
        }
        return this;
    }
    
    @Override
    public ChecksumHasher putString(CharSequence charSequence, Charset charset) {
        return putBytes(charSequence.toString().getBytes(charset));
    }
    
    public abstract ChecksumHasher putCharacter(char ch);
}
