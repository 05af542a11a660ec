/*
 * Offers a static reloadTraceSetting call whose body performs no action.
 */
package com.wellatro.report;

public class TraceConstants {

    public static void reloadTraceSetting() {
    }
}
