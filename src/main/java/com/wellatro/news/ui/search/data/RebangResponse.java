/*
 * Wraps a list of ReBangCard items in the shared BaseResponse type that getRebangList emits.
 */
package com.wellatro.news.ui.search.data;

import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.thor.domain.bean.BaseResponse;

import java.util.List;

public class RebangResponse extends BaseResponse<ReBangCard> {
    public RebangResponse(List<ReBangCard> data) {
        super(data);
    }
}
