package com.wellatro.thor.domain.bean;

import java.util.List;

public class RefreshResponse<Item> extends BaseResponse<Item> {

    public final boolean hasMore;
    /**
     * Number of new items in this response; without an explicit count it is the list size.
     */
    public int newItemCount;
    public String refreshTip;

    public RefreshResponse(List<Item> itemList, boolean hasMore) {
        super(itemList);
        this.hasMore = hasMore;
        this.newItemCount = this.itemList.size();
    }

    public RefreshResponse(List<Item> itemList, int newItemCount, boolean hasMore) {
        super(itemList);
        this.hasMore = hasMore;
        this.newItemCount = newItemCount;
    }
}
