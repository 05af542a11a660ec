/*
 * Splits an element's attr string into key/Value pairs through CommonParser's callback and writes
 * each pair into the paired AttrNode.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import com.wellatro.chameleon.xml.utils.CommonParser;

public class AttrHelper implements CommonParser.ICallback{

    public AttrNode node;

    public AttrHelper(AttrNode node) {
        this.node = node;

    }

    public void parse(String attrStr){
        if (!TextUtils.isEmpty(attrStr)) {
            CommonParser.getPairs(attrStr, this);
        }
    }

    @Override
    public void getPair(CommonParser.Pair pair) {
        addToNode(pair.key, pair.value);
    }

    public void addToNode(String key, Value value) {
        // An "id" key, matched case-sensitively, is also kept as the node's id value, and it still
        // goes into the map below.
        if(isIdPair(key)){
            node.setIdValue(value);
        }
        node.getAttrParameters().put(key, value);
    }

    public final boolean isIdPair(String name){
        return "id".equals(name);
    }

}
