/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.wellatro.commonutil;

import dagger.Module;

@Module
public abstract class CommonUtilInjectModule {
}
