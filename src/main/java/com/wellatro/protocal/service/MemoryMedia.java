/*
 * A Media whose type is fixed to "memory".
 */
package com.wellatro.protocal.service;

public class MemoryMedia extends Media {
    public MemoryMedia() {
        super("memory");
    }
}
