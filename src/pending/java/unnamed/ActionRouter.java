/*
 * Opens a live or video screen for a card action: refresh records the Context, then setCallback
 * reads RouteArgs from the provider and dispatches first on category ("live" or "video") and then
 * on mode ("native" or "h5"). Native routes open Migu screens through MovieListViewData with
 * MiguBundleParams built from targetId, while h5 routes pass targetId to openH5Page. Unrecognized
 * categories or modes fall through and do nothing.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;

public class ActionRouter implements CardRefreshHandler<ActionRouter.RouteArgs> {

    private static final String TYPE_GOTO_LIVE_TV = "live";
    private static final String TYPE_GOTO_VIDEO_PAGE = "video";

    public MovieListViewData navigator = new MovieListViewData();

    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        // Must run before setCallback, because both open methods use this context.
        this.context = context;


    }

    @Override
    public void setCallback(ModelProvider<RouteArgs> argsModelProvider) {
        if (argsModelProvider == null) {
            return;
        }
        // category and mode must be non-null, since a switch on a null String throws
        // NullPointerException.
        RouteArgs args = argsModelProvider.get();
        switch (args.category) {
            case TYPE_GOTO_LIVE_TV:
                openLiveRoute(args);
                break;
            case TYPE_GOTO_VIDEO_PAGE:
                openVideoRoute(args);
                break;
            default:
                break;
        }
    }

    public final void openLiveRoute(RouteArgs args) {
        switch (args.mode) {
            case "native":
                MiguBundleParams miguLiveParams = new MiguBundleParams();
                miguLiveParams.prdCountId = args.targetId;
                miguLiveParams.requestTime = 0;
                // The cast requires the recorded context to be an Activity for every native route.
                navigator.openMiguLive((Activity) context, miguLiveParams);
                break;
            case "h5":
                navigator.openH5Page(context, false, args.targetId, "");
                break;
            default:
                break;
        }
    }

    public final void openVideoRoute(RouteArgs args) {
        switch (args.mode) {
            case "native":
                MiguBundleParams miguBundleParams = new MiguBundleParams();
                miguBundleParams.docid = args.targetId;
                navigator.openMiguVideo((Activity) context, miguBundleParams);
                break;
            case "h5":
                navigator.openH5Page(context, true, args.targetId, "");
                break;
            default:
                break;
        }
    }

    public static class RouteArgs implements IActionData {
        public String category;
        public String mode; //h5 or native.
        public String targetId;
    }
}
