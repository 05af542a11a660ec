/*
 * Sets the three use-case fields of an already constructed ComicDetailPagePresenter. injectMembers
 * calls each stored provider once and assigns the result. The static inject methods write the
 * public fields directly, and ComicDetailPagePresenter_Factory reuses them after calling the
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicDetailPagePresenter_MembersInjector
        implements MembersInjector<ComicDetailPagePresenter> {
  /**
   * Providers are held, not values, so each injectMembers call fetches fresh instances.
   */
  private final Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider;

  private final Provider<LikeComicUseCase> likeComicUseCaseProvider;

  private final Provider<DislikeComicUseCase> dislikeComicUseCaseProvider;

  public ComicDetailPagePresenter_MembersInjector(
      Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider,
      Provider<LikeComicUseCase> likeComicUseCaseProvider,
      Provider<DislikeComicUseCase> dislikeComicUseCaseProvider) {
    this.getComicDetailUseCaseProvider = getComicDetailUseCaseProvider;
    this.likeComicUseCaseProvider = likeComicUseCaseProvider;
    this.dislikeComicUseCaseProvider = dislikeComicUseCaseProvider;
  }

  /**
   * Static entry point; it stores the providers without calling them.
   */
  public static MembersInjector<ComicDetailPagePresenter> create(
      Provider<GetComicDetailUseCase> getComicDetailUseCaseProvider,
      Provider<LikeComicUseCase> likeComicUseCaseProvider,
      Provider<DislikeComicUseCase> dislikeComicUseCaseProvider) {
    return new ComicDetailPagePresenter_MembersInjector(getComicDetailUseCaseProvider, likeComicUseCaseProvider, dislikeComicUseCaseProvider);
  }

  @Override
  public void injectMembers(ComicDetailPagePresenter instance) {
    // Fields are assigned in declaration order: detail, like, then dislike.
    injectGetComicDetailUseCase(instance, getComicDetailUseCaseProvider.get());
    injectLikeComicUseCase(instance, likeComicUseCaseProvider.get());
    injectDislikeComicUseCase(instance, dislikeComicUseCaseProvider.get());
  }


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
