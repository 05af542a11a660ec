/*
 * Holds an element's raw ref string, null until RefHelper stores one.
 */
package com.wellatro.chameleon.xml;

public class RefNode {

    public static final RefNode Dummy = new RefNode();
    public String refSuffix;

    public String getRef(){
        return refSuffix;
    }

    public void setRef(String ref){
        refSuffix = ref;
    }
}
