package com.wellatro.infrastructure.presentation;

/**
 * The view side of a presenter contract.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * Whether the view can still show results, e.g. a fragment that is still added.
     */
    boolean isAlive();
}
