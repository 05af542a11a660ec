/*
 * Provides three RefreshScope sets of card-list transformers, one each for the update, refresh and
 * load-more use cases, told apart by their qualifier annotations. Each set holds the same two
 * steps in the same order: a RemoveInvalidCardTransformer and then a ProcessCardListTransformer.
 * LinkedHashSet keeps insertion order, so iterating a set always gives the removal step before the
 * processing step.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ProcessCardListTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.RemoveInvalidCardTransformer;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.Provides;

import io.reactivex.ObservableTransformer;

import java.util.LinkedHashSet;
import java.util.Set;

@dagger.Module
public class BProfileVineTransformerModule {
  @RefreshScope
  @UpdateUseCaseTransformers
  @Provides
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideUpdateUseCaseTransformer() {
    // Each call builds a new set and new transformer instances. The RefreshScope mark lets one
    // result be reused per scoped component.
    Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformerSet = new LinkedHashSet<>();
    transformerSet.add(new RemoveInvalidCardTransformer<>());
    transformerSet.add(new ProcessCardListTransformer<>());
    return transformerSet;
  }

  @RefreshScope
  @RefreshUseCaseTransformers
  @Provides
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
  provideRefreshUseCaseTransformer() {
    // Same two transformer classes as the update set, instantiated on RefreshResponse of Card
    // instead of UpdateResponse.
    Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformerSet = new LinkedHashSet<>();
    transformerSet.add(new RemoveInvalidCardTransformer<>());
    transformerSet.add(new ProcessCardListTransformer<>());
    return transformerSet;
  }

  @LoadMoreUseCaseTransformers
  @RefreshScope
  @Provides
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
  provideLoadMoreUseCaseTransformer() {
    // Has the same element type as the refresh set, so only the LoadMoreUseCaseTransformers
    // qualifier keeps the two bindings apart.
    Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformerSet = new LinkedHashSet<>();
    transformerSet.add(new RemoveInvalidCardTransformer<>());
    transformerSet.add(new ProcessCardListTransformer<>());
    return transformerSet;
  }
}
