package com.wellatro.ad.thirdad;

/**
 * Implemented by Ad360Interceptor, where doSomeThing reports the click, then returns whether the
 * deep link opened.
 */
public interface IOpenLandingPageInterceptor {

    boolean doSomeThing();

    void reportClick();
}
