/*
 * Parses a two-part size string into a width and height pair, using the dimension parser on each
 * part.
 */
package com.wellatro.local.widget;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.value.DimensionNumberValueParser;

public class GalleryItemSizeValueParser implements IValueParser<int[]> {

  public int[] result = new int[2];
  public DimensionNumberValueParser dimensionValueParser = new DimensionNumberValueParser();

  public GalleryItemSizeValueParser() {
  }

  @Override
  public boolean canAppliedTo(String value) {
    // Brackets are dropped and the rest is split on '-', so "(a-b)" gives parts a and b; any extra
    // '-' makes more than two parts and returns false.
    value = value.replace("(", "").replace(")", "");
    String[] sizes = value.split("-");
    if (sizes.length != 2){
      return false;
    }
    try {
      if (dimensionValueParser.canAppliedTo(sizes[0])) {
        result[0] = dimensionValueParser.apply(sizes[0]);
      } else {
        return false;
      }
      if (dimensionValueParser.canAppliedTo(sizes[1])) {
        result[1] = dimensionValueParser.apply(sizes[1]);
      } else {
        return false;
      }
      return true;
    } catch (Exception ignore) {
    }
    return false;
  }

  @Override
  public int[] apply(String value) {
    // Ignores value and returns the array filled by the last successful canAppliedTo, the same
    // instance each time, so canAppliedTo must run first.
    return result;
  }
}
