/*
 * Binds a MovieDescriptionCard into a recycled list row built from the same movie_description_card
 * layout as MovieDescriptionCardView, showing the description parsed as HTML.
 */
package com.wellatro.news.ui.newslist.cardWidgets.movie;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.data.MovieDescriptionCard;
import com.wellatro.terra.BaseViewHolder;

public class MovieDescriptionViewHolder extends BaseViewHolder<MovieDescriptionCard> {

    public TextView tvDesc;

    public MovieDescriptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.movie_description_card);
        _init();
    }

    public final void _init() {
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    public void onBindViewHolder(MovieDescriptionCard card) {
        // A null or empty description clears the text, so a recycled holder shows nothing from
        // the previous card.
        if (!TextUtils.isEmpty(card.description)) {
            // Html.fromHtml turns markup in the description into styled text, so tags are not
            // shown literally.
            tvDesc.setText(Html.fromHtml(card.description));
        } else {
            tvDesc.setText("");
        }
    }
}
