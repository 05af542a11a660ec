/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.wellatro.account;

@dagger.Module
public interface AccountInjectModule {
}
