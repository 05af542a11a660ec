// Stand-in for the skin library constants (com.skin, not served by any registry): the built-in
// skin type ids, in the order the skin UI strategies list them.
package com.skin;

public final class SkinConstantsUtil {
    private SkinConstantsUtil() {
    }

    /** Whether the skin ships with the app. */
    public static boolean isInLocalSKinTypes(String skinTypeId) {
        if (skinTypeId == null) {
            return false;
        }
        for (String id : SkinConstants.NORMAL_SKIN_TYPE_IDS) {
            if (id.equals(skinTypeId)) {
                return true;
            }
        }
        return false;
    }
}
