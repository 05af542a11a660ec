package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;

import dagger.MembersInjector;

public final class ComicDetailPagePresenter_MembersInjector
        implements MembersInjector<ComicDetailPagePresenter> {

    public static void injectGetComicDetailUseCase(ComicDetailPagePresenter instance,
                                                   GetComicDetailUseCase getComicDetailUseCase) {
        instance.getComicDetailUseCase = getComicDetailUseCase;
    }

    public static void injectLikeComicUseCase(ComicDetailPagePresenter instance,
                                              LikeComicUseCase likeComicUseCase) {
        instance.likeComicUseCase = likeComicUseCase;
    }

    public static void injectDislikeComicUseCase(ComicDetailPagePresenter instance,
                                                 DislikeComicUseCase dislikeComicUseCase) {
        instance.dislikeComicUseCase = dislikeComicUseCase;
    }
}
