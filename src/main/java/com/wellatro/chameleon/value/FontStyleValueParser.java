/*
 * Maps "bold", "italic" or "normal", in any letter case, to Typeface style constants. Every other
 * string, including null, gives NORMAL, and canAppliedTo accepts all input.
 */
package com.wellatro.chameleon.value;

import android.graphics.Typeface;

import com.wellatro.chameleon.IValueParser;

public class FontStyleValueParser implements IValueParser<Integer> {

  @Override
  public Integer apply(String value) {

    if ("bold".equalsIgnoreCase(value)) {
      return Typeface.BOLD;
    } else if ("italic".equalsIgnoreCase(value)) {
      return Typeface.ITALIC;
    } else if ("normal".equalsIgnoreCase(value)) {
      return Typeface.NORMAL;
    } else {
      return Typeface.NORMAL;
    }
  }


  @Override
  public boolean canAppliedTo(String value) {
    return true;
  }

}
