/*
 * Tracks one cached item by id and key, together with its metadata, an ordered set of cached spans
 * and a list of pending ranges. Spans are added and removed through this class. Removing a span
 * that was in the set also deletes its backing file.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

public final class CachedContent {
    public final int id;
    public final String key;
    public CacheMetadata metadata;
    public final ArrayList<?> pendingRanges;
    public final TreeSet<CacheSpan> spans;

    public CachedContent(int id2, String key2) {
        this(id2, key2, CacheMetadata.EMPTY);
    }

    public CachedContent(int id2, String key2, CacheMetadata bkv) {
        this.id = id2;
        this.key = key2;
        this.metadata = bkv;
        this.spans = new TreeSet<>();
        this.pendingRanges = new ArrayList<>();
    }

    public void addSpan(CacheSpan span) {
        this.spans.add(span);
    }

    public CacheMetadata getMetadata() {
        return this.metadata;
    }

    public boolean hasNoSpans() {
        return this.spans.isEmpty();
    }

    public boolean hasNoPendingRanges() {
        return this.pendingRanges.isEmpty();
    }

    public boolean removeSpan(CacheEntry2 span) {
        // If the span was not in the set, nothing is deleted and false is returned.
        if (!this.spans.remove(span)) {
            return false;
        }
        File file = span.file;
        if (file != null) {
            // The result of File.delete is not checked, so the span counts as removed either way.
            file.delete();
        }
        return true;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CachedContent.class != o.getClass()) {
            return false;
        }
        CachedContent that = (CachedContent) o;
        if (this.id != that.id || !this.key.equals(that.key) || !this.spans.equals(that.spans) || !this.metadata.equals(that.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Spans and pending ranges are left out of the hash. Objects that are equal still hash
        // alike, because equals compares id, key and metadata as well as spans.
        return (((this.id * 31) + this.key.hashCode()) * 31) + this.metadata.hashCode();
    }
}
