package com.wellatro.news.ui.newslist.newstructure.comic.content;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; ComicWebReaderComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        ComicWebReaderModule.class,
})
public interface ComicWebReaderComponent {
    void inject(ComicWebReaderActivity activity);
}
