/*
 * A generic list holder that keeps the bound card and its related data, and keeps an optional
 * action helper in step with that data.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;

public class ComicBaseHolder<Item, ActionHelper extends IActionHelper<Item>> extends BaseHolder {
    public ActionHelper actionHelper;
    public Item card;
    public ActionHelperRelatedData relatedData;

    public ComicBaseHolder(ViewGroup parent, int layoutId, @Nullable ActionHelper helper) {
        super(parent, layoutId);
        this.actionHelper = helper;
    }

    public void onBindViewHolder(Item card, @Nullable ActionHelperRelatedData relatedData) {
        this.card = card;
        this.relatedData = relatedData;
        // Data is forwarded only when both are non-null, so binding with null related data leaves
        // the helper holding whatever it was given last.
        if (actionHelper != null && relatedData != null) {
            actionHelper.updateRelatedData(relatedData);
        }
    }
}
