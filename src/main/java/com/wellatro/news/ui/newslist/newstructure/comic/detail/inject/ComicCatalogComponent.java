package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicCatalogComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicDetailDataModule.class,
})
public interface ComicCatalogComponent {
    void inject(ComicCatalogFragment fragment);
}
