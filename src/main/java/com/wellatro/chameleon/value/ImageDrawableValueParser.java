/*
 * Fetches a static image drawable from ResourceManager by name. One leading @ is dropped, so "@bg"
 * and "bg" are looked up alike, and every string is accepted.
 */
package com.wellatro.chameleon.value;

import android.graphics.drawable.Drawable;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;

public class ImageDrawableValueParser implements IValueParser<Drawable> {

  @Override
  public Drawable apply(String value) {

    if (value.startsWith("@")) {
      value = value.substring(1);
    }

    return ResourceManager.getInstance().getImageDrawable(value);
  }

  @Override
  public boolean canAppliedTo(String value) {
    return true;
  }
}
