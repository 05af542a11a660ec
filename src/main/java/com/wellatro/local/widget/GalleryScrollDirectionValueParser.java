/*
 * Maps a direction string, ignoring case, to GalleryView's orientation constants; null and any
 * text other than vertical give HORIZONTAL, so every value is accepted.
 */
package com.wellatro.local.widget;

import com.wellatro.chameleon.IValueParser;

public class GalleryScrollDirectionValueParser implements IValueParser<Integer> {

  @Override
  public Integer apply(String value) {
    if ("vertical".equalsIgnoreCase(value)) {
      return GalleryView.VERTICAL;
    } else if ("horizontal".equalsIgnoreCase(value)) {
      return GalleryView.HORIZONTAL;
    }
    return GalleryView.HORIZONTAL;
  }

  @Override
  public boolean canAppliedTo(String value) {
    return true;
  }
}
