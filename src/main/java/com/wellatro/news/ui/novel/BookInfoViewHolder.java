/*
 * Holds a chapter row's root view and its title view, looked up once by id, for the adapter to set
 * text and clicks on.
 */
package com.wellatro.news.ui.novel;

import com.jalrelia.wellatro.R;

import android.view.View;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.nightmode.widget.YdTextView;

public class BookInfoViewHolder extends BaseViewHolder{
    public View itemView;

    public YdTextView tvTitle;

    public BookInfoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.tvTitle = (YdTextView)findView(R.id.tv_chapter_title);
    }
}
