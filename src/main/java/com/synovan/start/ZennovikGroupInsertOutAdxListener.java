/*
 * Callback with a single method that receives a name string.
 */
package com.synovan.start;

public interface ZennovikGroupInsertOutAdxListener {
    void addOutAdx(String name);
}
