package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.favorite.content.Tag;

import java.util.List;

/**
 * The view and presenter sides of this screen.
 */
public interface TagsEditContract {
    /**
     * View side of the tag edit contract, driven by its presenter.
     */
    interface View extends BaseView<Presenter> {
        void onSelectedTagsChange(boolean hasSelectedTags);
        void showTags(List<Tag> tags);
    }

    /**
     * Presenter side of the tag edit contract; declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
