package com.wellatro.thor.domain.repository;

import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;

public interface IUpdatableListRepository<Item> {

    /**
     * Emits the list with the items that changed since the last update.
     */
    Observable<UpdateResponse<Item>> fetchChangedItemList();
}
