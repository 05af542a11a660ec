/*
 * Single-method callback handed an integer social media id on a share click.
 */
package com.wellatro.share2;

public interface OnShareClickListener {
  void onShareClick(int socialMediaId);
}
