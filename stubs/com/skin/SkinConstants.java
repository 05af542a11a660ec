// Stand-in for the skin library constants (com.skin, not served by any registry): the built-in
// skin type ids, in the order the skin UI strategies list them.
package com.skin;

public final class SkinConstants {
    public static final String SKIN_RED = "red";
    public static final String SKIN_GREEN = "green";
    public static final String SKIN_BLUE = "blue";
    public static final String SKIN_ORANGE = "orange";
    public static final String SKIN_DEEP_BLUE = "deepBlue";
    public static final String SKIN_LIGHT_RED = "lightRed";

    /** The skins that ship with the app (not loaded from a plugin). */
    public static final String[] NORMAL_SKIN_TYPE_IDS = {
            SKIN_RED, SKIN_GREEN, SKIN_BLUE, SKIN_ORANGE, SKIN_DEEP_BLUE, SKIN_LIGHT_RED
    };

    private SkinConstants() {
    }
}
