/*
 * Handles a tap on one image of a gallery card. It drops rapid repeat taps, taps with missing
 * inputs and taps while a video is full screen, then logs and reports the click and chooses a
 * destination from the sub-card's cType. Album and audio entries open Xima router pages, comic
 * entries open the comic detail page, and any other type opens NewsActivity; the first three also
 * submit a Report event.
 */
package com.wellatro.news.ui.newslist.cardWidgets.gallery;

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
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

public class GalleryCardViewHolderHelper {

    public void onClick(Context context, Card complexCard, Card subImageCard, ActionHelperRelatedData relatedData, int position) {
        // Returns before any logging or navigation whenever ClickUtil.isFastClick(500L) reports a
        // fast click.
        if (ClickUtil.isFastClick(500L)) {
            return;
        }
        // All four inputs must be non-null, and a tap while the video player is full screen is
        // dropped so nothing opens over the video.
        if (context == null || complexCard == null || subImageCard == null || relatedData == null
                || VideoManager.getInstance().isFullScreen()) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("docId", subImageCard.id);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickGalleryCard");

        // The click report needs the refresh data's uniqueId, so it is skipped when refreshData is
        // null; navigation still goes ahead.
        if (relatedData.refreshData != null) {
            CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId,
                    complexCard, subImageCard);
        }

        // Built before the branch because the album and audio routes both pass it on; refreshData
        // may be null at this point.
        MediaReportElement reportElement = MediaReportElementHelper.createFromAudio(subImageCard, relatedData.refreshData);
        // cType is compared ignoring case, so "Album" or "ALBUM" also take this route.
        if ("album".equalsIgnoreCase(subImageCard.cType)) {
            XimaRouterActivity.launchToAlbumDetailPage(context, subImageCard.docid, subImageCard.cType, subImageCard, null, reportElement);
            new Report.Builder(26)
                    .page(203)
                    .card(1204)
                    .cType(subImageCard.cType)
                    .docId(subImageCard.docid)
                    .pageId(subImageCard.pageId)
                    .submit();
        } else if ("comic".equalsIgnoreCase(subImageCard.cType) && subImageCard instanceof ComicAlbum) {
            // Reached only when cType is comic and the object really is a ComicAlbum; a comic
            // cType on any other Card class falls through to the NewsActivity branch.
            ComicAlbum mComicAlbum = (ComicAlbum) subImageCard;
            ComicRouter.toDetail(context, mComicAlbum, position, true);
            new Report.Builder(2502)
                    .page(17)
                    .card(5064)
                    .cType(subImageCard.cType)
                    .docId(subImageCard.docid)
                    .pageId(subImageCard.pageId)
                    .channelName(mComicAlbum.channelName)
                    .submit();
        } else if ("audio".equalsIgnoreCase(subImageCard.cType) && subImageCard instanceof AudioCard) {
            final AudioCard audioCard = (AudioCard) subImageCard;
            // Unlike the other routes, this one resolves an activity from the context and hands
            // over the card's raw JSON content rather than the card object.
            XimaRouterActivity.launchToTrackDirectly(ProfileFeedActionHelper.getActivity(context), audioCard.fullJsonContent, reportElement);
            new Report.Builder(26)
                    .page(203)
                    .card(1204)
                    .cType(subImageCard.cType)
                    .docId(subImageCard.docid)
                    .pageId(subImageCard.pageId)
                    .submit();
        } else {
            // Fallback for every other cType: the article page is keyed by id rather than docid,
            // with impression id and log metadata passed as extras.
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docid", subImageCard.id);
            intent.putExtra("impid", subImageCard.impId);
            intent.putExtra("logmeta", subImageCard.log_meta);
            context.startActivity(intent);
        }

    }
}
