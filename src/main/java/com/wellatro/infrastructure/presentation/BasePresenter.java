package com.wellatro.infrastructure.presentation;

/**
 * A presenter that its view starts once the view is ready and destroys when the view goes away.
 * Both steps do nothing unless the presenter has work for them.
 */
public interface BasePresenter {

    default void start() {
        // no work at start unless the presenter overrides it
    }

    default void destroy() {
        // nothing to release unless the presenter overrides it
    }
}
