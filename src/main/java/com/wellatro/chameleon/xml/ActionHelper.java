/*
 * Extracts the script body from an element's action attribute and stores it on the paired
 * ActionNode.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import com.wellatro.chameleon.xml.utils.ScriptParser;

public class ActionHelper {

    public ActionNode node;
    public ScriptParser scriptParser;
    public ActionHelper(ActionNode node) {
        this.node = node;
        this.scriptParser = new ScriptParser();
    }

    public void parse(String attrStr) {
        // A null or empty attribute leaves the node's script unchanged.
        if (!TextUtils.isEmpty(attrStr)) {
            node.setScript(ScriptParser.parseScript(attrStr));
        }
    }
}
