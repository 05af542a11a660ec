package com.wellatro.thor.presentation;

import java.util.List;

public interface IRefreshAdapter<Item> {

    /**
     * Replaces the whole content of the adapter with the given list.
     */
    void resetList(List<Item> list, boolean flag);

    boolean isEmpty();
}
