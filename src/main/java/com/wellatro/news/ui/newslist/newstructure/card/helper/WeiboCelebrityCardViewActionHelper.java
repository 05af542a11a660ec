/*
 * Handles actions on a weibo-celebrity card. It opens the card in NewsActivity, either plainly or
 * with the comment box requested, launches the author's profile, and sends a thumb-up request.
 * Each report uses page 17 and card type 98. The context, refreshData and adapter it reads are not
 * set by its constructors, so they have to be present on the instance before any action method
 * runs.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Intent;
import android.os.Bundle;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.Channel;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微博主卡点击操作相关帮助类
 */
public class WeiboCelebrityCardViewActionHelper extends BaseCardViewActionHelper<WeiboCelebrityCard> implements
    IOpenDocHelper<WeiboCelebrityCard>, IAdmireActionHelper<WeiboCelebrityCard>,
    IThumpUpHelper<WeiboCelebrityCard> {
  /**
   * Prefix for event names, so a thumb-up logs "tweet_pictureThumbUp".
   */
  public final String mViewName = "tweet_picture";

  public WeiboCelebrityCardViewActionHelper() {
  }

  public static WeiboCelebrityCardViewActionHelper createFrom() {
    return new WeiboCelebrityCardViewActionHelper();
  }

  @Override
  public void openDoc(WeiboCelebrityCard doc) {
    if (doc == null) {
      return;
    }

    // The whole card travels as the "newsData" extra, together with PageType.News and its
    // displayType.
    Intent intent = new Intent(context, NewsActivity.class);
    intent.putExtra("newsData", doc);
    intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
    intent.putExtra("displayType", doc.displayType);
    context.startActivity(intent);
  }

  /**
   * Same launch as openDoc, plus refresh_data and an extra_info bundle whose
   * pop_write_comment_window flag of 1 asks the detail page to open its comment input.
   */
  public void openDocFromComment(WeiboCelebrityCard card) {
    if (card == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("pop_write_comment_window", 1/*true*/);
    Intent intent = new Intent(context, NewsActivity.class);
    intent.putExtra("newsData", card);
    intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
    intent.putExtra("displayType", card.displayType);
    intent.putExtra("refresh_data", refreshData);
    intent.putExtra("extra_info", bundle);
    context.startActivity(intent);
  }

  /**
   * Event 26 carries the channel ids from refreshData and the group ids from the card itself.
   */
  @Override
  public void reportOpenDoc(WeiboCelebrityCard doc) {
    new Report.Builder(26)
        .page(getReportPage())
        .card(getReportCardType(doc))
        .channelId(refreshData.channel.id)
        .channelFromId(refreshData.channel.fromId)
        .docId(doc.id)
        .groupFromId(doc.groupFromId)
        .groupId(doc.groupId)
        .impressionId(doc.impId)
        .submit();
  }

  /**
   * Event 912 with action "inputbox" omits the group ids that reportOpenDoc sends.
   */
  public void reportOpenDocFromComment(WeiboCelebrityCard doc) {
    new Report.Builder(912)
        .page(getReportPage())
        .card(getReportCardType(doc))
        .actionId("inputbox")
        .channelFromId(refreshData.channel.fromId)
        .channelId(refreshData.channel.id)
        .docId(doc.id)
        .impressionId(doc.impId)
        .submit();
  }

  /**
   * The profile opens only when weMediaChannel is set, but report 300 is sent either way. The
   * callback is not used.
   */
  @Override
  public void launchSource(WeiboCelebrityCard doc, IUiCallback callback) {
    if (doc == null) {
      return;
    }

    Channel channel = doc.weMediaChannel;
    if (channel != null) {
      ProfileFeedActivityV2.launchActivity(context, channel.fromId);
    }

    new Report.Builder(300)
        .page(17)
        .card(98)
        .channelFromId(refreshData.channel.fromId)
        .channelId(refreshData.channel.id)
        .impressionId(doc.impId)
        .submit();
  }

  /**
   * No-op for this card type.
   */
  @Override
  public void requestStatus(WeiboCelebrityCard doc, IUiCallback callback) {

  }

  /**
   * No-op for this card type.
   */
  @Override
  public void dislike(WeiboCelebrityCard doc, IUiCallback callback) {

  }

  /**
   * No-op for this card type.
   */
  @Override
  public void admire(WeiboCelebrityCard doc, IUiCallback callback) {

  }

  @Override
  public int getReportCardType(WeiboCelebrityCard doc) {
    return 98;
  }

  @Override
  public int getReportPage() {
    return 17;
  }

  /**
   * Returns false with no request for a null or already-down card. Otherwise it logs an event,
   * marks the card up locally and dispatches a request whose response is ignored, returning true
   * on dispatch.
   */
  @Override
  public boolean thumbUpDoc(WeiboCelebrityCard doc) {
    if (doc == null) {
      return false;
    }
    if (doc.isDown) {
      return false;
    }

    ReportProxy.logEvent(context, mViewName + "ThumbUp");
    doc.thumbUp();

    final AutoDisposalUseCase<CardRequest, CardResponse> auto = new ThumbUpUseCase(adapter.getPresenter()
        .getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
    auto.execute(CardRequest.create(doc, refreshData.sourceType, refreshData.channel
        .id), new DefaultDisposableObserver<CardResponse>() {
    });

    return true;
  }

  @Override
  public void reportThumbUpDoc(WeiboCelebrityCard doc) {

    // Reads isUp at call time. The up branch reports event 3080 and a thumb-up cancel, and the
    // other branch reports a thumb-up.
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
}
