/*
 * Base for storage media; it holds only the type string its subclass passes in.
 */
package com.wellatro.protocal.service;

public abstract class Media {
    public String type;

    public Media(String t) {
        type = t;
    }
}
