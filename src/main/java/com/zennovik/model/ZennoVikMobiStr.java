/*
 * An empty holder class with no fields or methods.
 */
package com.zennovik.model;

public class ZennoVikMobiStr {
}
