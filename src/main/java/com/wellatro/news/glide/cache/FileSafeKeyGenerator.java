package com.wellatro.news.glide.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a cache key into a file name: the SHA-256 hex digest of the key, the name Glide's disk
 * cache gives the same key.
 */
public class FileSafeKeyGenerator {

    public String getSafeKey(Key key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            key.updateDiskCacheKey(messageDigest);
            return Util.sha256BytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
