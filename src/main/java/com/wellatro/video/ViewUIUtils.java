/*
 * Singleton holding a map from label type to drawable resource; getSmallVRes returns the mapped
 * id, or -1 for an unmapped type. Its lock is VideoSettings.class, the same lock
 * VideoSettings.getInstance uses.
 */
package com.wellatro.video;

import androidx.annotation.DrawableRes;

import java.util.HashMap;
import java.util.Map;

public class ViewUIUtils {

    public static volatile ViewUIUtils INSTANCE;
    public Map<Integer, Integer> smallVResMap = new HashMap<>();


    public static ViewUIUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewUIUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores the given map reference rather than copying its entries, so later changes to the
     * caller's map show through.
     */
    public void setSmallVResMap(Map<Integer, Integer> smallVResMap) {
        this.smallVResMap = smallVResMap;
    }

    @DrawableRes
    public int getSmallVRes(int vLabelType) {
        if (smallVResMap.containsKey(vLabelType)) {
            return smallVResMap.get(vLabelType);
        } else {
            return -1;
        }
    }


}
