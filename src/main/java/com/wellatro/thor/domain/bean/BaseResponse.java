/*
 * Wraps a list of response items, keeping its own ArrayList copy so later changes to the caller's
 * list do not reach it.
 */
package com.wellatro.thor.domain.bean;

import java.util.ArrayList;
import java.util.List;

public class BaseResponse<Item> {

    public final List<Item> itemList;

    public BaseResponse(List<Item> itemList) {
        // A null argument yields an empty list, so itemList is never null.
        if (itemList != null) {
            this.itemList = new ArrayList<>(itemList);
        } else {
            this.itemList = new ArrayList<>();
        }
    }

}
