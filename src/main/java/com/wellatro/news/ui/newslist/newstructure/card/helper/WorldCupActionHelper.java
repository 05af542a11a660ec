/*
 * Routes a tap on one sub-item of a world-cup gallery card according to that item's cType. Albums
 * and audio go to the audio router, comics to the comic detail page, and anything else to
 * NewsActivity. The album, comic and audio branches each submit their own click report.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

/**
 * 世界杯（卡）相关的，统一管理。
 */
public class WorldCupActionHelper extends BaseCardViewActionHelper<WorldCupGalleryCard> {

  /**
   * Taps are dropped silently when they come within 500 ms of the last one, when any argument is
   * null, or while video is full screen. idx is passed on only to the comic detail page.
   */
  public void onClick(Context context, Card mainCard, Card subImageCard, ActionHelperRelatedData data, int idx) {
    if (ClickUtil.isFastClick(500L)) {
      return;
    }
    if (context == null || mainCard == null || subImageCard == null || data == null) {
      return;
    }
    if(VideoManager.getInstance().isFullScreen()){
      return;
    }

    ContentValues cv = new ContentValues();
    cv.put("docId", subImageCard.id);
    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickGalleryCard");
    // The click reporter runs only with refreshData present, but the media element below is built
    // even when it is null.
    if (data.refreshData != null) {
      CardClickReporter.getInstance().reportClickEvent(data.refreshData.uniqueId, mainCard, subImageCard);
    }
    // Built once and shared by the album and audio branches.
    final MediaReportElement element = MediaReportElementHelper.createFromAudio(subImageCard, data.refreshData);
    // equalsIgnoreCase lets "Album" or "ALBUM" match too.
    if ("album".equalsIgnoreCase(subImageCard.cType)) {
      XimaRouterActivity.launchToAlbumDetailPage(context, subImageCard.docid, subImageCard.cType, subImageCard, null,
          element);
      new Report.Builder(26)
          .page(203)
          .card(1204)
          .cType(subImageCard.cType)
          .docId(subImageCard.docid)
          .pageId(subImageCard.pageId)
          .submit();

    } else if ("comic".equalsIgnoreCase(subImageCard.cType) && subImageCard instanceof ComicAlbum) {
      ComicAlbum comic = (ComicAlbum) subImageCard;
      ComicRouter.toDetail(context, comic, idx, true);
      new Report.Builder(2502)
          .page(17)
          .card(5064)
          .cType(subImageCard.cType)
          .docId(subImageCard.docid)
          .pageId(subImageCard.pageId)
          .channelName(comic.channelName)
          .submit();

    } else if ("audio".equalsIgnoreCase(subImageCard.cType)
        && subImageCard instanceof AudioCard) {
      // The audio branch likewise requires an AudioCard. It hands the card's full JSON to the
      // router along with the activity behind the given context.
      XimaRouterActivity.launchToTrackDirectly(ProfileFeedActionHelper
              .getActivity(context), ((AudioCard) subImageCard).fullJsonContent,
          element);

      new Report.Builder(26)
          .page(203)
          .card(1204)
          .cType(subImageCard.cType)
          .docId(subImageCard.docid)
          .pageId(subImageCard.pageId)
          .submit();
    } else {
      // This fallback passes docid, impid and logmeta, and submits no click report.
      Intent news_intent = new Intent(context, NewsActivity.class);
      news_intent.putExtra("docid", subImageCard.id);
      news_intent.putExtra("impid", subImageCard.impId);
      news_intent.putExtra("logmeta", subImageCard.log_meta);
      context.startActivity(news_intent);
    }
  }


}
