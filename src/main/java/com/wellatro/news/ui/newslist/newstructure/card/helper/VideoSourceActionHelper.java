/*
 * Handles taps on a video's source. It opens the provider's app or a download page based on the
 * card's SDK provider, or the publisher's media channel, a user profile or a theme landing page,
 * and it reports source launches. Download pages, the media channel and the theme page open only
 * when the context is an Activity; otherwise the call does nothing. pageId must be set through
 * setPage before reportLaunchVideoSource, or the report carries whatever pageId holds.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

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

public class VideoSourceActionHelper implements IVideoSourceHelper {

    public final Context context;
    public int pageId;

    public VideoSourceActionHelper(Context context) {
        this.context = context;
    }

    public void setPage(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Provider names match case-insensitively. For the first provider, an installed app is opened
     * with a custom-scheme intent that carries mSdkVideoId; when the app is missing, a titled
     * download web page opens, as it does for each of the other three providers. Any other
     * provider value, including null, does nothing.
     */
    public void launchVideoSource(BaseVideoLiveCard videoLiveCard) {
        if ("kuaishou".equalsIgnoreCase(videoLiveCard.mSdkProvider)) {
            boolean isKuaishouInstalled = ScanAppUtil.isPackageInstalled("com.smile.gifmaker");
            if (isKuaishouInstalled) {
                Intent kuaishouIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("kwai://work/%s?openFrom=ydzx_cc", new Object[]{videoLiveCard.mSdkVideoId})));
                this.context.startActivity(kuaishouIntent);
            } else {
                _launchDownloadPage(2131886962, "https://apissl.ksapisrv.com/rest/n/promotion/p?adid=100");
            }
        } else if ("meipai".equalsIgnoreCase(videoLiveCard.mSdkProvider)) {
            _launchDownloadPage(2131886963, "https://h5.meipai.com/activity/guide_download_out?myPlatform=wellatro");
        } else if ("immomo".equalsIgnoreCase(videoLiveCard.mSdkProvider)) {
            _launchDownloadPage(2131886964, "https://m.immomo.com/inc/tools/download/index?id=5b20df5a18806&ad=");
        } else if ("zuiyou".equalsIgnoreCase(videoLiveCard.mSdkProvider)) {
            _launchDownloadPage(2131886967, "https://h5.izuiyou.com/h5/market?id=437010077&channel=YDZX-1&top=92.5&bottom=2.8&debug=0");
        }
    }

    public final void _launchDownloadPage(@StringRes int titleRes, String url) {
        if (this.context instanceof Activity) {
            YdWebViewActivity.launchActivity((Activity) this.context, ResourceUtil.getString(titleRes), true, url);
        }
    }

    /**
     * The display name falls back from sourceName to source, then to an empty string; the other
     * source fields are copied unchecked into a new Channel. Search tracing gets a pending event
     * id and a fixed entry name before the launch, even when the context is not an Activity and
     * nothing opens.
     */
    public final void _launchWeMediaPage(ContentCard videoLiveCard) {
        String name;
        if (!TextUtils.isEmpty(videoLiveCard.sourceName)) {
            name = videoLiveCard.sourceName;
        } else {
            name = !TextUtils.isEmpty(videoLiveCard.source) ? videoLiveCard.source : "";
        }
        Channel channel = new Channel();
        channel.name = name;
        channel.image = videoLiveCard.sourcePic;
        channel.id = videoLiveCard.sourceId;
        channel.fromId = videoLiveCard.sourceFromId;
        channel.type = videoLiveCard.sourceType;
        channel.summary = videoLiveCard.sourceSummary;

        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("search_video_media");
        if (this.context instanceof Activity) {
            ChannelRouter.launchWeMedia((Activity) this.context, channel);
        }
    }

    /**
     * Reports only for the first provider. It uses the same install check as launchVideoSource, so
     * the action id matches what a click would do: OpenApp when the app is installed, DownLoad
     * otherwise.
     */
    public void reportLaunchVideoSource(BaseVideoLiveCard videoLiveCard) {
        if ("kuaishou".equalsIgnoreCase(videoLiveCard.mSdkProvider)) {
            boolean isKuaishouInstalled = ScanAppUtil.isPackageInstalled("com.smile.gifmaker");
            new Report.Builder(601)
                    .page(pageId)
                    .docId(videoLiveCard.id)
                    .extraParams("from", "kuaishou")
                    .actionId(isKuaishouInstalled ? "OpenApp" : "DownLoad")
                    .submit();
        }
    }

    @Override
    public void launchWemediaChannel(ContentCard videoLiveCard) {
        _launchWeMediaPage(videoLiveCard);
    }

    /**
     * Launches with the UGC info's utk only when that info exists, and passes the context without
     * any Activity check.
     */
    @Override
    public void launchUGCSource(ContentCard videoLiveCard) {
        if (videoLiveCard.getUgcInfo() != null) {
            ProfileFeedActivityV2.launchActivity(context, videoLiveCard.getUgcInfo().utk);
        }
    }

    /**
     * The theme info's fromid is used as both the id and the fromId of the new Channel.
     */
    public void launchKuaishouThemePage(BaseVideoLiveCard videoLiveCard) {
        if (videoLiveCard.getSingleThemeVineInfo() != null) {
            Channel channel = new Channel();
            channel.id = channel.fromId = videoLiveCard.getSingleThemeVineInfo().fromid;
            channel.name = videoLiveCard.getSingleThemeVineInfo().name;

            if (this.context instanceof Activity) {
                KuaishouThemeLandingPageActivity.launch((Activity) this.context, channel);
            }
        }
    }
}
