package com.wellatro.infrastructure.presentation;

/**
 * The view side of a presenter contract.
 */
public interface BaseView<T> {

    /**
     * Screens take their presenter here. Card holders are made with theirs (the holder's
     * constructor hands it on), so they keep this default and take nothing here.
     */
    default void setPresenter(T presenter) {
    }

    /**
     * Whether the view can still show results, e.g. a fragment that is still added.
     */
    boolean isAlive();
}
