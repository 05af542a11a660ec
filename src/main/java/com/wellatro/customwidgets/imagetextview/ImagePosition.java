package com.wellatro.customwidgets.imagetextview;

/**
 * Where the image stands relative to the text. Layout attributes store it by ordinal.
 */
public enum ImagePosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * The position with the given ordinal; LEFT for any other number.
     */
    public static ImagePosition getPosition(int ordinal) {
        ImagePosition[] values = values();
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        return LEFT;
    }
}
