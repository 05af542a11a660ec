/*
 * Turns user actions on content cards into navigation: a profile feed, a source channel page, a
 * themed landing page, an external app or a web download page, plus a click report. Every launch
 * except the external-app intent needs the stored context to be an Activity, and otherwise the
 * call has no visible effect. The position set by setPosition is read only when building the click
 * report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.report.Report;

public class CardActionHandler2 implements ContentCardListener {
    public final Context context;
    /**
     * Page value for the click report; stays 0 until setPosition is called.
     */
    public int position;
    public CardActionHandler2(Context context) {
        this.context = context;
    }

    @Override
    public void onCardSelected(ContentCard card) {
        // Cards without user-generated content info are ignored, since the profile launch needs
        // its utk value.
        if (card.getUgcInfo() != null) {
            ProfileFeedActivityV2.launchActivity(context, card.getUgcInfo().utk);
        }
    }

    @Override
    public void onCardDismissed(ContentCard card) {
        openSourceChannel(card);
    }

    public final void openWebPage(@StringRes int title, String url) {
        // The web view launcher needs an Activity; with any other context the page is not opened
        // and the title resource is never looked up.
        if (context instanceof Activity) {
            YdWebViewActivity.launchActivity((Activity) context, ResourceUtil.getString(title), true, url);
        }
    }

    public final void openSourceChannel(ContentCard card) {
        String name;
        // Picks the first non-empty label: sourceName, then source, else an empty string; e.g. an
        // empty sourceName and a source of "abc" give "abc".
        if (!TextUtils.isEmpty(card.sourceName)) {
            name = card.sourceName;
        } else if (!TextUtils.isEmpty(card.source)) {
            name = card.source;
        } else {
            name = "";
        }
        Channel channel = new Channel();
        channel.name = name;
        channel.image = card.sourcePic;
        channel.id = card.sourceId;
        channel.fromId = card.sourceFromId;
        channel.type = card.sourceType;
        channel.summary = card.sourceSummary;

        // The search trace entry is recorded before the Activity check, so it is set even when no
        // page opens.
        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("search_video_media");

        if (context instanceof Activity) {
            ChannelRouter.launchWeMedia((Activity) context, channel);
        }
    }

    public void openKuaishouLanding(BaseVideoLiveCard card) {
        if (card.getSingleThemeVineInfo() != null) {
            Channel channel = new Channel();
            channel.id = card.getSingleThemeVineInfo().fromid;
            channel.fromId = card.getSingleThemeVineInfo().fromid;
            channel.name = card.getSingleThemeVineInfo().name;
            if (context instanceof Activity) {
                KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
            }
        }
    }

    public void openThirdPartyVideo(BaseVideoLiveCard card) {
        String source = "kuaishou";

        // Provider names are compared ignoring case; a null provider matches no branch and nothing
        // happens.
        if (source.equalsIgnoreCase(card.mSdkProvider)) {
            // If the app is installed, its deep link carrying the card's video id is opened;
            // otherwise the user goes to a download page.
            if (ScanAppUtil.isPackageInstalled("com.smile.gifmaker")) {
                // Started directly on the stored context, unlike the web pages, so this branch
                // also runs for non-Activity contexts.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("kwai://work/%s?openFrom=newsapp_cc", card.mSdkVideoId)));
                context.startActivity(intent);
            } else {
                openWebPage(2131886955, "https://apissl.ksapisrv.com/rest/n/promotion/p?adid=100");
            }
        } else if ("meipai".equalsIgnoreCase(card.mSdkProvider)) {
            openWebPage(2131886956, "https://h5.meipai.com/activity/guide_download_out?myPlatform=newsapp");
        } else if ("immomo".equalsIgnoreCase(card.mSdkProvider)) {
            openWebPage(2131886957, "https://m.immomo.com/inc/tools/download/index?id=5b20df5a18806&ad=");
        } else if ("zuiyou".equalsIgnoreCase(card.mSdkProvider)) {
            openWebPage(2131886960, "https://h5.izuiyou.com/h5/market?id=437010077&channel=NEWSAPP-1&top=92.5&bottom=2.8&debug=0");
        }
    }

    public void reportKuaishouClick(BaseVideoLiveCard card) {
        String source = "kuaishou";

        if (source.equalsIgnoreCase(card.mSdkProvider)) {
            // The action id mirrors the branch openThirdPartyVideo takes: OpenApp when installed,
            // DownLoad when not.
            boolean installed = ScanAppUtil.isPackageInstalled("com.smile.gifmaker");
            new Report.Builder(601)
                    .page(this.position)
                    .docId(card.id)
                    .extraParams("from", source)
                    .actionId(installed ? "OpenApp" : "DownLoad")
                    .submit();

        }
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
