/*
 * Turns taps on Migu TV and movie cards into navigation. It picks the program on air or the next
 * one from a channel's schedule, opens web detail pages with page-report values, and sends native
 * playback through a plugin named "zhiboplug". Native entry points share one gate: when the plugin
 * is missing and no download callback has finished, they start a download through
 * DownloadDialogMgr and launch only from its onFinish callback. The static flags isFinish and
 * isDownloadFinish are shared by every instance.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

import javax.inject.Inject;

public class MiguTvChannelListCardActionHelper implements IActionHelper {
    /**
     * Set from onDownloadFinish. While it is true, the plugin is still missing and isFinish is
     * false, the start methods return without doing anything.
     */
    public static boolean isDownloadFinish = false;
    /**
     * Set to true by every onFinish callback. After that the gate is skipped and the launch method
     * runs even if the plugin is not installed.
     */
    public static boolean isFinish = false;

    @Inject
    public MiguTvChannelListCardActionHelper() {
    }

    /**
     * Returns the first entry in programInfoList, in stored order, whose start offset from the
     * current minute is negative and whose end offset is zero or more. Returns null when nothing
     * matches; the list must be non-null.
     */
    public MiguChannelCard.ProgramInfo getOnGoingProgram(MiguChannelCard miguChannelCard) {
        for (MiguChannelCard.ProgramInfo programInfo : miguChannelCard.programInfoList) {
            if (TimeUtil.getOffsetOfCurrentMinute(programInfo.startTime) < 0 && TimeUtil.getOffsetOfCurrentMinute(programInfo.endTime) >= 0) {
                return programInfo;
            }
        }
        return null;
    }

    /**
     * An entry whose start offset is exactly zero is chosen here, not by getOnGoingProgram, which
     * requires a negative start. Returns null when no entry qualifies.
     */
    public MiguChannelCard.ProgramInfo getOnNextProgram(MiguChannelCard miguChannelCard) {
        for (MiguChannelCard.ProgramInfo programInfo : miguChannelCard.programInfoList) {
            if (TimeUtil.getOffsetOfCurrentMinute(programInfo.startTime) >= 0) {
                return programInfo;
            }
        }
        return null;
    }

    public void launchH5Activity(Context context, String url, String miguChannelId) {
        launchH5Activity(context, false, url, miguChannelId);
    }

    /**
     * tv_cate_id falls back to "other" when the current category id is null or empty. The last
     * argument is reported as doc_id for long videos and as tv_channel_id otherwise, so
     * isLongVideo true with "42" gives doc_id=42.
     */
    public void launchH5Activity(Context context, boolean isLongVideo, String url, String docIdOrPrdCount) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("detailed_page_type", "TV_Migu_DetailPage");
        contentValues.put("tv_cate_id", TextUtils.isEmpty(MiguJumpManager.newInstance().currentCategoryId) ? "other" : MiguJumpManager.newInstance().currentCategoryId);
        if (isLongVideo) {
            contentValues.put("doc_id", docIdOrPrdCount);
        } else {
            contentValues.put("tv_channel_id", docIdOrPrdCount);
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).pageReportValue(contentValues).url(url));
    }

    public void startMiguTvActivity(final Activity activity, final MiguTvCard miguTvCard) {
        startMiguTvActivity(activity, miguTvCard, new MiguBundleParams());
    }

    /**
     * An actionType of "h5" opens the url with action as the channel id. "native" packs action as
     * prdCountId, along with the header name, the current category and the favorite flag, into new
     * params. Any other value does nothing, and a null actionType throws a NullPointerException.
     */
    public void startMiguTvActivity(final Activity activity, final MiguChannelCard miguChannelCard) {
        String actionType = miguChannelCard.mDisplayInfo.actionType;
        actionType.hashCode();
        if (actionType.equals("h5")) {
            launchH5Activity(activity, miguChannelCard.mDisplayInfo.url, miguChannelCard.mDisplayInfo.action);
        } else if (actionType.equals("native")) {
            MiguBundleParams miguBundleParams = new MiguBundleParams();
            miguBundleParams.prdCountId = miguChannelCard.mDisplayInfo.action;
            miguBundleParams.tvName = miguChannelCard.mDisplayInfo.headerName;
            miguBundleParams.categoryName = MiguJumpManager.newInstance().currentCategory;
            miguBundleParams.categoryId = MiguJumpManager.newInstance().currentCategoryId;
            miguBundleParams.isFavorite = miguChannelCard.isFavorite;
            miguBundleParams.requestTime = 0L;
            startMiguTvActivityFromMiguChannel(activity, miguBundleParams);
        }
    }

    public void startMiguTvActivity(final Activity activity, final MiguTvCard miguTvCard, final MiguBundleParams miguBundleParams) {
        // Launches at once when the plugin is installed or an earlier onFinish has run. Otherwise,
        // if a download already reported completion, the tap is dropped; if not, a download
        // starts.
        if (!isPluginAvailable() && !isFinish) {
            if (isDownloadFinish) {
                return;
            }
            // Download the plugin first, then open the player once it is ready
            DownloadDialogMgr.startLoadPlugin(activity, "zhiboplug", new DownloadDialogMgr.FinishDownloadCallback() {
                @Override
                public void onFinish(boolean needStartActiivty) {
                    MiguTvChannelListCardActionHelper.isFinish = true;
                    // onFinish can arrive after the user has left, so the launch happens only when
                    // the callback asks for it and the activity is not finishing.
                    if (needStartActiivty && !activity.isFinishing()) {
                        launchMiguTvPluginActivity(activity, miguTvCard, miguBundleParams);
                    }
                }

                @Override
                public void onDownloadFinish(boolean finish) {
                    MiguTvChannelListCardActionHelper.isDownloadFinish = finish;
                }
            });
            return;
        }
        launchMiguTvPluginActivity(activity, miguTvCard, miguBundleParams);
    }

    /**
     * videoPlayType 1 opens the web page with docid as doc_id, and 2 goes through the plugin gate.
     * Any other value, or a null card, does nothing.
     */
    public void startMiguMovieActivity(Activity activity, MiGuMovieCard miGuMovieCard, MiguBundleParams miguBundleParams) {
        if (miGuMovieCard == null) {
            return;
        }
        int videoPlayType = miGuMovieCard.videoPlayType;
        if (videoPlayType != 1) {
            if (videoPlayType != 2) {
                return;
            }
            startMiguMovieActivity(activity, miguBundleParams);
            return;
        }
        launchH5Activity(activity, true, miGuMovieCard.url, miGuMovieCard.docid);
    }

    public void startMiguMovieActivity(final Activity activity, final MiguBundleParams miguBundleParams) {
        if (!isPluginAvailable() && !isFinish) {
            if (isDownloadFinish) {
                return;
            }
            DownloadDialogMgr.startLoadPlugin(activity, "zhiboplug", new DownloadDialogMgr.FinishDownloadCallback() {
                @Override
                public void onFinish(boolean needStartActiivty) {
                    MiguTvChannelListCardActionHelper.isFinish = true;
                    if (needStartActiivty && !activity.isFinishing()) {
                        launchMiguMoviePluginActivity(activity, miguBundleParams);
                    }
                }

                @Override
                public void onDownloadFinish(boolean finish) {
                    MiguTvChannelListCardActionHelper.isDownloadFinish = finish;
                }
            });
            return;
        }
        launchMiguMoviePluginActivity(activity, miguBundleParams);
    }

    public void startMiguTvActivityFromMiguChannel(final Activity activity, final MiguBundleParams miguBundleParams) {
        startMiguTvActivity(activity, miguBundleParams);
    }

    public void startMiguTvActivity(final Activity activity, final MiguBundleParams miguBundleParams) {
        if (!isPluginAvailable() && !isFinish) {
            if (isDownloadFinish) {
                return;
            }
            DownloadDialogMgr.startLoadPlugin(activity, "zhiboplug", new DownloadDialogMgr.FinishDownloadCallback() {
                @Override
                public void onFinish(boolean needStartActiivty) {
                    MiguTvChannelListCardActionHelper.isFinish = true;
                    if (needStartActiivty && !activity.isFinishing()) {
                        launchMiguTvPluginActivity(activity, miguBundleParams);
                    }
                }

                @Override
                public void onDownloadFinish(boolean finish) {
                    MiguTvChannelListCardActionHelper.isDownloadFinish = finish;
                }
            });
            return;
        }
        launchMiguTvPluginActivity(activity, miguBundleParams);
    }

    /**
     * Shows a prompt built from a string resource. The context, card and params are not used.
     */
    public final void launchMiguTvPluginActivity(Context context, MiguTvCard miguTvCard, MiguBundleParams miguBundleParams) {
        CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886254), false);
    }

    public final void launchMiguTvPluginActivity(Context context, MiguBundleParams miguBundleParams) {
        CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886254), false);
    }

    public void launchMiguMoviePluginActivity(Context context, MiguBundleParams miguBundleParams) {
        CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886254), false);
    }

    /**
     * Checked on every tap, so an install that completes later is picked up by the next call.
     */
    public static boolean isPluginAvailable() {
        return RePlugin.isPluginInstalled("zhiboplug");
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData actionHelperRelatedData) {
    }
}
