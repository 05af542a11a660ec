package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.infrastructure.BaseView;

import java.util.List;

/**
 * View side of the tag edit contract, driven by its presenter.
 */
public interface TagsEditContract$View extends BaseView<TagsEditContract$Presenter> {
    void onSelectedTagsChange(boolean hasSelectedTags);
    void showTags(List<Tag> tags);
}
