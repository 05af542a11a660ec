/*
 * Shows an empty-state card whose image and message come from a ComicTipBean. A tap anywhere on
 * the card asks the refresh presenter to reload the list, which makes the card double as a retry
 * button.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
import com.wellatro.terra.BaseViewHolder;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

public class ComicTipViewHolder extends BaseViewHolder<ComicTipBean> implements View.OnClickListener {

    public final ImageView mEmptyImageView;
    public final TextView mEmptyTextView;

    public IRefreshPagePresenter<ComicAlbum> mPresenter;

    public ComicTipViewHolder(ViewGroup parent, IRefreshPagePresenter<ComicAlbum> presenter) {
        super(parent, R.layout.card_comic_empty);
        mEmptyImageView = (ImageView) findViewById(R.id.empty_default_imageView);
        mEmptyTextView = (TextView) findViewById(R.id.empty_default_text);
        mPresenter = presenter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ComicTipBean data) {
        super.onBindViewHolder(data);
        // With null data the views keep whatever image and text they already show.
        if (data == null) return;
        mEmptyImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), data.getResId()));
        mEmptyTextView.setText(data.getMessage());
    }

    @Override
    public void onClick(View v) {
        // Taps are not checked against the tip's content, so every tap on the card triggers a
        // refresh.
        mPresenter.clickRefresh();
    }
}
