/*
 * Opens the navibar home screen on group g181 after sending a tracking event, and does neither
 * when the activity is null or already finishing.
 */
package unnamed;

import android.app.Activity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

public class NavibarLauncher {

    public void launchNavibarHome(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            trackNavibarLoad();
            // A missing user channel gives an empty channel id, so the launcher never receives a
            // null channel id.
            Channel channel = GroupDataManager.getInstance().getUserChannel("-999", "g181");
            NavibarHomeActivity.launchToGroup(activity, "g181", channel == null ? "" : channel.id, true);
        }
    }


    public final void trackNavibarLoad() {
        new UserActionReporter.Builder(300)
                .setPage(5000)
                .setChannelId("NavibarHome")
                .send();
    }
}
