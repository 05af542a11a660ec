/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package com.wellatro.ad.ui.splash;

public interface SplashEnable {
}
