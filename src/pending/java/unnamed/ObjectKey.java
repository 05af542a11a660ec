/*
 * Wraps any non-null object as a DataSpec2 key whose digest bytes come from the object's toString
 * in DataSpec2.CHARSET, while equals and hashCode defer to the wrapped object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** Provides a key for any object that provides a consistent {@link #toString()} value. */
public final class ObjectKey implements DataSpec2 {
  public final Object key;

  public ObjectKey(@NonNull Object key) {
    this.key = ObjectChecks.requireNonNull(key);
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    messageDigest.update(key.toString().getBytes(DataSpec2.CHARSET));
  }

  @Override
  public boolean equals(Object obj) {
    // Only another ObjectKey can be equal; comparing with the bare wrapped object gives false.
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + key + '}';
  }
}
