/*
 * Stores an element's parsed attributes as a key-to-Value map, plus an id Value that defaults to
 * the shared empty Value.
 */
package com.wellatro.chameleon.xml;

import java.util.HashMap;
import java.util.Map;

public class AttrNode {
    // xml元素的id值
    public Value idValue;
    public Map<String, Value> attrPairs;

    public static final AttrNode Dummy = new AttrNode();

    public AttrNode() {
        this.idValue = XmlElementConstants.EMPTY_VALUE;
        attrPairs = new HashMap<>();
    }

    @Override
    public String toString(){
        return attrPairs.toString();
    }


    /**
     * Returns the live map, so AttrHelper's writes go straight into this node.
     */
    public Map<String, Value> getAttrParameters(){
        return attrPairs;
    }
    public void setIdValue(Value idValue) {
        this.idValue = idValue;
    }


}
