/*
 * Abstract base that gives ad servers an empty onDestroy hook, which subclasses may override.
 */
package com.synovan.core.adapter;

public abstract class ZennovikGroupBaseCommend {

    public void onDestroy() {}
}
