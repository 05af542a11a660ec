/*
 * Declares an empty Dagger module with no bindings.
 */
package com.wellatro.network;

import dagger.Module;

@Module
public interface NetworkInjectModule {
}
