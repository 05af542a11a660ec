package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicCommentComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicDetailDataModule.class,
        ComicCommentModule.class,
})
public interface ComicCommentComponent {
    void inject(ComicCommentFragment fragment);
}
