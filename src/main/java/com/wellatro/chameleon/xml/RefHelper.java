/*
 * Copies a non-empty ref attribute unchanged onto the paired RefNode; null or empty input leaves
 * the node as it is.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

public class RefHelper {

    public RefNode node;

    public RefHelper(RefNode node) {
        this.node = node;
    }

    public void parse(String attrStr) {
        if (!TextUtils.isEmpty(attrStr)) {
            node.setRef(attrStr);
        }
    }
}
