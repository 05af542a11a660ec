/*
 * Holds an element's layout data in three live maps (layout params, general layout pairs, position
 * pairs) and an aspect ratio Value that defaults to the shared empty Value.
 */
package com.wellatro.chameleon.xml;

import java.util.HashMap;
import java.util.Map;

public class LayoutNode {
    public Map<String, Value> layoutParamsParis;
    public Map<String, Value> layoutParis;
    public Map<String, Value> positionPairs;
    public Value aspectRatioValue;

    /**
     * One shared instance whose maps are mutable, so writes through it are seen by every user.
     */
    public static final LayoutNode Dummy = new LayoutNode();

    public LayoutNode(){
        layoutParamsParis = new HashMap<>();
        positionPairs = new HashMap<>();
        layoutParis = new HashMap<>();
        aspectRatioValue = XmlElementConstants.EMPTY_VALUE;
    }

    public Map<String, Value> getLayoutParamsParis(){
        return layoutParamsParis;
    }

    public Map<String, Value> getLayoutParis(){
        return layoutParis;
    }

    public Map<String, Value> getPositionPairs() {
        return positionPairs;
    }

    public Value getAspectRatioValue(){
        return aspectRatioValue;
    }

    public void setAspectRatioValue(Value aspectRatioValue) {
        this.aspectRatioValue = aspectRatioValue;
    }

    @Override
    public String toString(){
        // Position pairs and the aspect ratio are left out of this text.
        return String.format("layoutParams : %s , layout : %s", layoutParamsParis.toString(), layoutParis.toString());
    }

}
