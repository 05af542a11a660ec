// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// the layouts that a native express ad can be drawn with.
package com.mob.adsdk.msad.nativ;

public enum NativeAdTemplate {
    LEFT_IMAGE,
    RIGHT_IMAGE,
    IMAGE_TEXT,
    FlOAT_TEXT,
    FlOAT_TEXTS,
    ONLY_IMAGE,
    TEXT_IMAGE,
    TWO_IMAGE,
    THREE_IMAGE
}
