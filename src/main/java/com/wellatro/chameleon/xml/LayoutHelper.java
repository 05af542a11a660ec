/*
 * Sorts an element's layout string into the paired LayoutNode: CommonParser splits it into
 * key/Value pairs, and each key goes to the layout-param map, the aspect ratio, the position data
 * or the general layout map. The position type is kept on this helper rather than the node, and it
 * decides whether the element counts as absolute. A flag records whether a max/min width or height
 * layout param was seen.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import com.wellatro.chameleon.layout.constraintlayout.ConstraintLayoutConstants;
import com.wellatro.chameleon.layout.flexboxlayout.FlexboxLayoutConstants;
import com.wellatro.chameleon.layout.marginlayout.MarginLayoutConstants;
import com.wellatro.chameleon.xml.utils.CommonParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LayoutHelper implements CommonParser.ICallback {

    public static String ASPECT_RATIO_PARAM = "aspectRatio";

    public static String POSITION_TYPE_PARAM = "position";

    /**
     * Keys treated as position data; "position" sets the position type and the rest go to the
     * node's position pairs.
     */
    public static Set<String> POSITION_SET = new HashSet<>(Arrays.asList(POSITION_TYPE_PARAM, "left", "right", "top", "bottom"));

    /**
     * Union of the margin, flexbox and constraint layout-param keys, filled once by the static
     * block below.
     */
    public static Set<String> LAYOUT_PARAM_SET = new HashSet<>();

    public LayoutNode node;

    public Value positionTypeValue;

    public boolean hasMaxMinWidthHeightLayoutParam;

    static {
        LAYOUT_PARAM_SET.addAll(MarginLayoutConstants.SET);
        LAYOUT_PARAM_SET.addAll(FlexboxLayoutConstants.SET);
        LAYOUT_PARAM_SET.addAll(ConstraintLayoutConstants.SET);
    }

    public LayoutHelper(LayoutNode node) {
        this.node = node;
        this.positionTypeValue = XmlElementConstants.EMPTY_VALUE;
    }

    public void parse(String attrStr) {
        if (!TextUtils.isEmpty(attrStr)) {
            CommonParser.getPairs(attrStr, this);
        }
    }

    @Override
    public void getPair(CommonParser.Pair pair) {
        this.addToNode(pair.key, pair.value);
    }

    public void addToNode(String key, Value value) {
        // The checks run in this order, so a key in the layout-param set is stored there even if
        // it also matches the aspect-ratio or position keys.
        if (isLayoutParamPair(key)) {
            node.getLayoutParamsParis().put(key, value);
            // The flag is sticky, because the check ORs in its current value: keys "width",
            // "minWidth", "height" leave it false, true, true. Only keys in the layout-param set
            // reach this check.
            hasMaxMinWidthHeightLayoutParam = isMaxMinWidthHeightLayoutParam(key);
        } else if (isAspectRation(key)) {
            node.setAspectRatioValue(value);
        } else if (isPositionPair(key)) {
            processPositionPair(key, value);
        } else {
            node.getLayoutParis().put(key, value);
        }
    }

    /**
     * 判断是否是 position为absolute的元素
     */
    public boolean isPositionAbsoluteElement() {
        // Compares the raw string, so only the exact value "absolute" matches.
        return "absolute".equals(positionTypeValue.getDirectData());
    }

    public void clearPossition() {
        this.positionTypeValue = XmlElementConstants.EMPTY_VALUE;
        node.getPositionPairs().clear();
    }

    public boolean hasMaxMinWidthHeightLayoutParam() {
        return hasMaxMinWidthHeightLayoutParam;
    }

    public final boolean isPositionPair(String name) {
        return POSITION_SET.contains(name);
    }

    public final boolean isMaxMinWidthHeightLayoutParam(String key) {
        return hasMaxMinWidthHeightLayoutParam
                || ("minHeight".equalsIgnoreCase(key) ||
                "maxHeight".equalsIgnoreCase(key) ||
                "minWidth".equalsIgnoreCase(key) ||
                "maxWidth".equalsIgnoreCase(key));
    }

    public final boolean isLayoutParamPair(String name) {
        return LAYOUT_PARAM_SET.contains(name);
    }

    public final boolean isAspectRation(String name) {
        return ASPECT_RATIO_PARAM.equals(name);
    }

    public final void processPositionPair(String name, Value value) {
        if (POSITION_TYPE_PARAM.equals(name)) {
            positionTypeValue = value;
        } else {
            node.getPositionPairs().put(name, value);
        }

    }

}
