/*
 * Combines a source key and a signature into one Glide cache key, so the same source under a
 * different signature gets its own disk cache entry.
 */
package unnamed;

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
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The source is digested before the signature; changing this order would change every disk
    // cache key already written.
    sourceKey.updateDiskCacheKey(messageDigest);
    signature.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof FileCacheKey) {
      FileCacheKey other = (FileCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both keys as 31 * source hash + signature hash, which matches equals comparing both
    // keys.
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "FileCacheKey{"
        + "sourceKey=" + sourceKey
        + ", signature=" + signature
        + '}';
  }
}
