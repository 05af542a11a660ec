package com.wellatro.thor.domain.bean;

import java.util.List;

public class UpdateResponse<Item> extends BaseResponse<Item> {

    /**
     * True when items changed in a way the list cannot locate, so the whole list is to be redrawn.
     */
    public final boolean unknownItemChanged;

    public UpdateResponse(List<Item> itemList, boolean unknownItemChanged) {
        super(itemList);
        this.unknownItemChanged = unknownItemChanged;
    }
}
