/*
 * Connects the tag data source to the edit view. Constructing it registers the presenter with the
 * view. start fetches tags through a callback and passes them to showTags, or passes null when the
 * source reports none.
 */
package com.wellatro.news.favorite.perspectives.tagsEdit;

import androidx.annotation.NonNull;

import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSource;
import com.wellatro.news.favorite.data.DataSupplier;

import java.util.List;

public class TagsEditPresenter implements TagsEditContract.Presenter {

    public final TagsEditContract.View mView;

    public final DataSupplier mDataSupplier;

    public TagsEditPresenter(DataSupplier dataSupplier, @NonNull TagsEditContract.View view) {
        mDataSupplier = dataSupplier;
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        loadTags();
    }

    public void loadTags() {
        mDataSupplier.getTags(new DataSource.TagsReadCallback() {
            @Override
            public void onTagsLoaded(List<Tag> tags) {
                mView.showTags(tags);
            }

            @Override
            public void onNoTag() {
                // Passing null makes the view clear its list and show the empty-state tip.
                mView.showTags(null);
            }
        });
    }

}
