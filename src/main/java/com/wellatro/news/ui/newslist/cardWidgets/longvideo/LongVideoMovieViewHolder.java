/*
 * Binds a long-video movie card to its views: poster image, highlighted title, a one-line info
 * summary, director and actor lines, a fixed source label and a watch button. showItemData joins
 * year, country, the card's vct value and up to two keywords into the info line, separated by " |
 * ". It hides the title, info, director and actor views when their content is empty. Both the
 * watch button and the item click pass the card to actionHelper.openDocInBrowser.
 */
package com.wellatro.news.ui.newslist.cardWidgets.longvideo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.LongVideoAlbumMeta;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.LongVideoViewHelper;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class LongVideoMovieViewHolder extends NewsBaseViewHolder<LongVideoCard, LongVideoViewHelper> {
    public YdTextView mMovieName;
    public YdRatioImageView mMovieImage;
    public YdTextView mMovieInfo;
    public YdTextView mMovieDirectors;
    public YdTextView mMovieActors;
    public YdTextView mSource;
    public YdTextView mWatchNow;

    /**
     * Inflates the movie layout with a LongVideoViewHelper, then looks up each view by id once so
     * showItemData can fill them on every bind.
     */
    public LongVideoMovieViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_longvideo_movie, new LongVideoViewHelper());
        mMovieName = (YdTextView) findViewById(R.id.property_title);
        mMovieImage = (YdRatioImageView) findViewById(R.id.property_img);
        mMovieInfo = (YdTextView) findViewById(R.id.property_info);
        mMovieDirectors = (YdTextView) findViewById(R.id.property_directors);
        mMovieActors = (YdTextView) findViewById(R.id.property_actors);
        mSource = (YdTextView) findViewById(R.id.time_and_source);
        mWatchNow = (YdTextView) findViewById(R.id.property_watch);
    }

    @Override
    public void showItemData() {
        // Base binding runs first; the card fields below are read after it.
        super.showItemData();
        mMovieImage.withImageUrl(card.image).build();
        if (!TextUtils.isEmpty(card.title)) {
            mMovieName.setVisibility(View.VISIBLE);
            mMovieName.setText(SpanUtil.getHighlightString(card.title));
        } else {
            mMovieName.setVisibility(View.GONE);
        }

        LongVideoAlbumMeta albumMeta = card.longVideoAlbumMeta;
        StringBuilder builder = new StringBuilder();
        // When albumMeta is null the info line starts from vct, and the director and actor views
        // are not touched here.
        if (albumMeta != null) {
            // A year of zero or less is left out.
            if (albumMeta.getYear() > 0) {
                builder.append(albumMeta.getYear());
            }
            String country = albumMeta.getCountry();
            if (!TextUtils.isEmpty(country)) {
                // Only the text before the first "$$" is shown, e.g. "A$$B" becomes "A"; when "$$"
                // is at index 0 the whole string is kept.
                int index = country.indexOf("$$");
                // The separator is added only after earlier content, so year 2010, country "X" and
                // vct "Y" give "2010 | X | Y".
                builder.append((builder.length() > 0?" | " : "") + (index > 0 ? country.substring(0, index) : country));
            }

            // Each name is followed by a space and the joined names go into the format string; a
            // null or empty array hides the line.
            if (albumMeta.getDirectors() != null && albumMeta.getDirectors().length > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String director : albumMeta.getDirectors()) {
                    stringBuilder.append(director + " ");
                }
                mMovieDirectors.setVisibility(View.VISIBLE);
                mMovieDirectors.setText(getContext().getString(R.string.long_video_movie_directors, stringBuilder.toString()));
            } else {
                mMovieDirectors.setVisibility(View.GONE);
            }
            if (albumMeta.getActors() != null && albumMeta.getActors().length > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String actor : albumMeta.getActors()) {
                    stringBuilder.append(actor + " ");
                }
                mMovieActors.setVisibility(View.VISIBLE);
                mMovieActors.setText(getContext().getString(R.string.long_video_movie_actors, stringBuilder.toString()));
            } else {
                mMovieActors.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(card.vct)) {
            builder.append((builder.length() > 0?" | " : "") + card.vct);
        }

        if (card.keywords != null) {
            if (card.keywords.length > 0) {
                // Only the first two keywords are used, the second joined by a plain space, so
                // ["a","b","c"] adds "a b".
                builder.append((builder.length() > 0?" | " : "") + card.keywords[0]);
            }
            if (card.keywords.length > 1) {
                builder.append(" " + card.keywords[1]);
            }
        }
        if (builder.length() > 0) {
            mMovieInfo.setVisibility(View.VISIBLE);
            mMovieInfo.setText(builder.toString());
        } else {
            mMovieInfo.setVisibility(View.GONE);
        }
        // The listener reads card when clicked, so it opens the card bound at that moment.
        mWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.openDocInBrowser(card);
            }
        });

        // The source label is always the same string resource, not a value from the card.
        mSource.setText(R.string.youtube_tag);
    }

    @Override
    public void onClick(View v) {
        // Item clicks do the same as the watch button.
        actionHelper.openDocInBrowser(card);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }
}
