package com.wellatro.chameleon.parser.widget;

/**
 * A view inside a recycled list item that is told when its item is attached, recycled or
 * detached.
 */
public interface IRecyclerViewLifecycle {
    void onAttachToRecyclerView();

    void onRecycle();

    void onDetachFromRecyclerView();
}
