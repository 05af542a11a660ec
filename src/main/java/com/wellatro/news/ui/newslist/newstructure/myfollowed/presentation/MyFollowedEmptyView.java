package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import android.content.Context;

import com.wellatro.news.ui.common.CommonEmptyView;

/**
 * Empty view of the followed list. The list draws its own empty row (FollowedItemAdapter's
 * EmptyMore), so this view holds no content of its own and only fades in and out.
 */
public class MyFollowedEmptyView extends CommonEmptyView {

    public MyFollowedEmptyView(Context context) {
        super(context);
    }
}
