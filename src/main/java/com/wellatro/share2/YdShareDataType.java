package com.wellatro.share2;

/**
 * The kind of payload a share data holds. Parcels carry it by name.
 */
public enum YdShareDataType {
    DEFAULT,
    IMAGE
}
