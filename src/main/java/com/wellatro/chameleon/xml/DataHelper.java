/*
 * Turns an element's data attribute into a Value on the paired DataNode; null or empty input sets
 * the shared empty Value and overwrites any earlier one.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

public class DataHelper {

    public DataNode node;
    public DataHelper(DataNode node) {
        this.node = node;
    }

    public void parse(String attrStr) {
        if(TextUtils.isEmpty(attrStr)){
            node.setValue(XmlElementConstants.EMPTY_VALUE);
        }else{
            Value value = new Value(attrStr);
            node.setValue(value);
        }
    }
}
