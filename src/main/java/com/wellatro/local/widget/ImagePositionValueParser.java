/*
 * Maps an image-position string, ignoring case, to ImagePosition, defaulting to LEFT.
 */
package com.wellatro.local.widget;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.customwidgets.imagetextview.ImagePosition;

public class ImagePositionValueParser implements IValueParser<ImagePosition> {
  @Override
  public ImagePosition apply(String value) {
    ImagePosition imagePosition = ImagePosition.LEFT;
    // Null, the exact USE_DEFAULT_VALUE_IF_HAVE marker, "left" and any unknown text all give LEFT;
    // canAppliedTo accepts every value.
    if (value != null && !value.equals(Value.USE_DEFAULT_VALUE_IF_HAVE)) {
      if (value.equalsIgnoreCase("right")) {
        imagePosition = ImagePosition.RIGHT;
      } else if (value.equalsIgnoreCase("top")) {
        imagePosition = ImagePosition.TOP;
      } else if (value.equalsIgnoreCase("bottom")) {
        imagePosition = ImagePosition.BOTTOM;
      }
    }
    return imagePosition;
  }

  @Override
  public boolean canAppliedTo(String value) {
    return true;
  }
}
