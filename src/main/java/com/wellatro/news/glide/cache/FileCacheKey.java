/*
 * Combines a source key and a signature into one Glide Key. Equality, hashing and the digest all
 * use both parts, so two instances match only when both parts match.
 */
package com.wellatro.news.glide.cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class FileCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public FileCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FileCacheKey) {
            FileCacheKey other = (FileCacheKey)o;
            return sourceKey.equals(other.sourceKey)
                && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FileCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // The source key goes into the digest before the signature. Changing this order changes
        // every disk cache file name derived from it.
        sourceKey.updateDiskCacheKey(md);
        signature.updateDiskCacheKey(md);
    }
}
