/*
 * Holds a public counter, count, starting at one.
 */
package com.wellatro.chameleon.utils;

public class ReserveIdAssigner {

    public int count = 1;

}
