/*
 * Single shared instance, returned by c, whose b writes nothing into the given MessageDigest, so
 * it leaves any digest unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements va {
  public static final EmptySignature b = new EmptySignature();

  @NonNull
  public static EmptySignature c() {
    return b;
  }

  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
