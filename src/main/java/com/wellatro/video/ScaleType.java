package com.wellatro.video;

public enum ScaleType {
  // Scale the frame rectangle to fill the bounds of
  // the view (may distort the frame).
  FIT_XY(0),
  // Maintain aspect ratio.  Video will be shown doing a centered CROP within
  // the view bounds.  No distortion but cropping.
  CENTER_CROP(1),
  //Zoom Fit
  FIT_CENTER(2);

  /**
   * Fixed per constant rather than taken from ordinal(), so reordering the constants does not
   * change it.
   */
  public final int nativeInt;

  ScaleType(int nativeInt) {
    this.nativeInt = nativeInt;
  }
}
