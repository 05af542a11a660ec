/*
 * Loads one comic album by docId through ComicDetailRepository.getComicAlbumDetail, with the two
 * schedulers passed to the AutoDisposalUseCase superclass.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@RefreshScope
public class GetComicDetailUseCase extends AutoDisposalUseCase<String, ComicAlbum> {
    public ComicDetailRepository repository;

    public GetComicDetailUseCase(ComicDetailRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<ComicAlbum> buildUserCaseObservable(String docId) {
       return repository.getComicAlbumDetail(docId);
    }
}
