/*
 * A Media whose type is fixed to "disk".
 */
package com.wellatro.protocal.service;

public class DiskMedia extends Media {
    public DiskMedia() {
        super("disk");
    }
}
