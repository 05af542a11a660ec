/*
 * Handles favorite, unfavorite and thumb-up actions on a card, and the reports that go with a
 * thumb-up. Each request runs through a use case bound to the presenter's lifecycle owner, does
 * its work on the io scheduler and delivers on the Android main thread. Every request is built
 * from the card plus the inherited refreshData's sourceType and channel id, so refreshData and its
 * channel must be set before any action runs. Callers hear back through an optional
 * FavoriteActionCallback, or through the observer they pass in for thumb-up.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 时光视频（vine）卡action相关的帮助类。
 */
public class VineCardViewActionHelper<TCard extends Card> extends BaseCardViewActionHelper<TCard> implements IThumpUpHelper<TCard> {
  public String mActionSrc = "beauty";


  public VineCardViewActionHelper(INewsAdapter adapter, Context context, RefreshData refreshData) {
    super(adapter, context, refreshData);
  }

  /**
   * Returns at once. Success or failure reaches cb later on the main thread, and cb may be null.
   */
  public void favoriteDoc(TCard card, final IFavoriteHelper.FavoriteActionCallback cb) {
    final AutoDisposalUseCase<CardRequest, FavoriteDocUseCase.Response> auto = new FavoriteDocUseCase(
        adapter.getPresenter().getLifecycleOwner(), Schedulers.io(),
        AndroidSchedulers.mainThread());
    auto.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id),
        new DefaultDisposableObserver<FavoriteDocUseCase.Response>() {
          @Override
          public void onNext(FavoriteDocUseCase.Response smallVideoResponse) {
            super.onNext(smallVideoResponse);
            if (cb != null) {
              cb.onSuccess();
            }
          }

          @Override
          public void onError(Throwable throwable) {
            // The base observer's onError runs first, so its handling happens even when no
            // callback was given.
            super.onError(throwable);
            if (cb == null) {
              return;
            }
            // FavoriteException forwards its own code to both the callback and
            // FavoriteFailedProcessor. CommonErrorException maps to -1 for both. Any other error
            // gives -2 to the callback only, and FavoriteFailedProcessor is not told.
            if (throwable instanceof FavoriteException) {
              int errorCode = ((FavoriteException) throwable).getErrorCode();
              cb.onError(errorCode);
              FavoriteFailedProcessor.failed(context, errorCode);
            } else if (throwable instanceof CommonErrorException) {
              cb.onError(-1);
              FavoriteFailedProcessor.failed(context, -1);
            } else {
              cb.onError(-2);
            }
          }
        });
  }


  /**
   * Only onNext is overridden, so the callback hears of success only. Errors are left to
   * DefaultDisposableObserver.
   */
  public void unFavoriteDoc(TCard card, final IFavoriteHelper.FavoriteActionCallback cb) {
    AutoDisposalUseCase<CardRequest, CardResponse> auto = new UnFavoriteDocUseCase(adapter.getPresenter().getLifecycleOwner(),
        Schedulers.io(), AndroidSchedulers.mainThread());
    auto.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id),
        new DefaultDisposableObserver<CardResponse>() {
          @Override
          public void onNext(CardResponse smallVideoResponse) {
            super.onNext(smallVideoResponse);
            if (cb != null) {
              cb.onSuccess();
            }
          }
        });
  }


  /**
   * Picks the report card type from cType and displayType. A null card gives 0, "picture" gives
   * 24, and "news" with displayType 6 gives 11. Anything else gives 59, so a "news" card with
   * displayType 3 reports 59.
   */
  @Override
  public int getReportCardType(TCard card) {
    if (card == null) {
      return 0;
    }
    if ("picture".equals(card.cType)) {
      return 24;
    } else if ("news".equals(card.cType) && card.displayType == 6) {
      return 11;
    }
    return 59;
  }

  @Override
  public boolean thumbUpDoc(TCard card) {
    // Uses a plain DefaultDisposableObserver, so the server response is not acted on here.
    return thumbUpDoc(card, new DefaultDisposableObserver<>());
  }

  /**
   * Returns false and sends nothing for a null card or one already marked down. Otherwise the
   * card's thumbUp() runs locally before the request is sent. The return value is true once the
   * request is dispatched, not once it succeeds.
   */
  public boolean thumbUpDoc(TCard card, DefaultDisposableObserver<CardResponse> observer) {
    if (card == null || card.isDown) {
      return false;
    }
    card.thumbUp();
    AutoDisposalUseCase<CardRequest, CardResponse> auto = new ThumbUpUseCase(adapter.getPresenter()
        .getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
    auto.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel
        .id), observer);
    return true;
  }

  @Override
  public void reportThumbUpDoc(TCard doc) {
    // Branches on isUp as it stands when called, so which event is sent depends on whether the
    // caller reports before or after changing the card's state.
    if (doc.isUp) {
      YdReportHelper.reportSimpleActionWithCardData(3080,
          null, doc, getReportPage(), getReportCardType(doc));
      ReportProxy.reportThumbUpDocCancel(context);
    } else {
      YdReportHelper.reportThumbUpDoc(getReportPage(),
          refreshData.groupId, refreshData.groupFromId, doc.id,
          refreshData.channel.id, doc.log_meta, doc.impId, refreshData.channel.fromId, doc.cType,
          getReportCardType(doc), doc);
      ReportProxy.reportThumbUpDoc(context);
    }
  }

  @Override
  public int getReportPage() {
    return 17;
  }
}
