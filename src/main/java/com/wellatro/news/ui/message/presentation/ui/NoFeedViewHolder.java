/*
 * Holds the row shown when there are no new messages; it only inflates its layout and binds no
 * data.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.viewholder.BaseViewHolder;

/**
 * 无新的消息的 ViewHolder
 */
public class NoFeedViewHolder extends BaseViewHolder<Void, Void> {

    public NoFeedViewHolder(Void helper, @NonNull ViewGroup parent) {
        super(helper, 2131559795, parent);
    }
}
