/*
 * Exposes one constant integer id named app_name for resource lookups.
 */
package com.wellatro.imagedownload;

public final class R$string {
  public static final int app_name = 2131886261;
}
