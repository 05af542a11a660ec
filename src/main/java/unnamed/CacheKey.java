/*
 * Value key made of two strings and two integer sizes. equals and hashCode both use all four
 * fields, so two keys match only when every field matches. Null strings compare equal to each
 * other through Objects.equals.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class CacheKey {
  public final String primaryKey;
  public final String secondaryKey;
  public final int sizeX;
  public final int sizeY;

  public CacheKey(String primaryKey, String secondaryKey, int sizeX, int sizeY) {
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
    this.sizeX = sizeX;
    this.sizeY = sizeY;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    // The class is final, so no subclass can exist, and this instanceof test works like an exact
    // class check.
    if (!(o instanceof CacheKey)) {
      return false;
    }

    CacheKey other = (CacheKey) o;
    return sizeX == other.sizeX
        && sizeY == other.sizeY
        && Objects.equals(primaryKey, other.primaryKey)
        && Objects.equals(secondaryKey, other.secondaryKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(primaryKey, secondaryKey, sizeX, sizeY);
  }
}
