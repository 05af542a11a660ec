package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicDetailPageComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicDetailPageModule.class,
        ComicDetailDataModule.class,
        ComicCommentModule.class,
})
public interface ComicDetailPageComponent {
    void inject(ComicAlbumDetailActivity activity);

    ComicCatalogComponent plusComicCategoryComponent(ComicDetailDataModule comicDetailDataModule);

    ComicCommentComponent plusComicCommentFragment(ComicDetailDataModule comicDetailDataModule);
}
