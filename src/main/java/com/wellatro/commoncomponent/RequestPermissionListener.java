/*
 * Declares an empty listener interface for permission request results.
 */
package com.wellatro.commoncomponent;

public interface RequestPermissionListener {
}
