/*
 * Opens a TV station item chosen by two string fields: tvType picks the live or video path, and
 * actionType picks a native activity or an H5 page. For native launches, openValue becomes the
 * live prdCountId or the video docid. For H5 launches it is passed straight to launchH5Activity.
 * The context stored by updateRefreshDataAndContext must be an Activity for the native paths,
 * because they cast it.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;

public class MiguTvStationAction implements ITemplateAction<MiguTvStationAction.Data> {

    public static class Data implements IActionData {

        public String tvType;
        public String actionType;
        public String openValue;
    }

    public Context context;
    public MiguTvChannelListCardActionHelper miguTvChannelListCardActionHelper;

    public MiguTvStationAction() {
        miguTvChannelListCardActionHelper = new MiguTvChannelListCardActionHelper();
    }

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();

        // tvType values other than "live" and "video" open nothing.
        switch (data.tvType) {
            case "live":
                launchTvLive(data);
                break;
            case "video":
                launchVideo(data);
                break;
            default:
                break;
        }
    }

    public final void launchVideo(Data data) {
        // "native" starts the movie activity with openValue as the docid; "h5" calls
        // launchH5Activity with true; any other actionType does nothing.
        switch (data.actionType) {
            case "native":
                MiguBundleParams bundleParams = new MiguBundleParams();
                bundleParams.docid = data.openValue;
                miguTvChannelListCardActionHelper.startMiguMovieActivity((Activity) context, bundleParams);
                break;
            case "h5":
                // video
                miguTvChannelListCardActionHelper.launchH5Activity(context, true, data.openValue, "");
                break;
            default:
                break;
        }
    }

    /**
     * "native" sets prdCountId from openValue and requestTime to 0 before starting the TV
     * activity. "h5" calls launchH5Activity with false, and that boolean is the only difference
     * from the video H5 call.
     */
    public final void launchTvLive(Data data) {
        switch (data.actionType) {
            case "native":
                MiguBundleParams bundleParams = new MiguBundleParams();
                bundleParams.prdCountId = data.openValue;
                bundleParams.requestTime = 0L;
                miguTvChannelListCardActionHelper.startMiguTvActivity((Activity) context, bundleParams);
                break;
            case "h5":
                // live
                miguTvChannelListCardActionHelper.launchH5Activity(context, false, data.openValue, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
    }
}
