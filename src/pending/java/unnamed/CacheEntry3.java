/*
 * Data source that also reports a key, a length and optional metadata, with a nested factory that
 * creates entries from an int and may name a fallback factory.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface CacheEntry3 extends DataSource3 {

    public interface Factory3 {
        CacheEntry3 createEntry(int i) throws IOException;

        @Nullable
        Factory3 getFallbackFactory();
    }

    String getKey();

    int getLength();

    @Nullable
    CacheStore.Metadata2 getMetadata();
}
