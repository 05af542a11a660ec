package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Component;

/**
 * Hands the video collection's prefetch helper to the article list and the vine collection page.
 */
@Component(modules = {
        NewsCollectionModule.class,
        NewsCollectionPrefetchModule.class,
        SchedulerModule.class,
        NewsCollectionListTransformerModule.class
})
@RefreshScope
public interface NewsCollectionPrefetchComponent {
    void inject(NewsContentListAdapter adapter);

    void inject(VineVideoCollectionPresenter presenter);
}
