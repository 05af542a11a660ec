/*
 * Starts a search from a recommended query: it drops empty queries, submits a report event, opens
 * the search screen and logs a trigger event.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;

public class SearchLauncher {
  public static String getSearchTitle() {
    return ResourceUtil.getString(R.string.history_tips);
  }

  public static void launchSearch(Context context, String searchQuery, Group group) {
    // A null or empty query returns before any report or navigation.
    if (TextUtils.isEmpty(searchQuery)) {
      return;
    }

    // Stays 0 when the context is not a HipuBaseAppCompatActivity.
    int pageId = 0;
    if (context instanceof HipuBaseAppCompatActivity) {
      HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) context;
      pageId = activity.getPageEnumId();
    }
    // The query itself is reported as the channel id; group ids are added only when a group is
    // given.
    Report.Builder builder = new Report.Builder(1401)
        .page(pageId)
        .actionId("from_recommendation")
        .channelId(searchQuery)
        .card(0);
    if (group != null) {
      builder.groupId(group.id)
          .groupFromId(group.fromId);
    }
    builder.submit();
    // The context is cast to Activity here, so callers must pass an Activity or this throws
    // ClassCastException.
    SearchChannelActivity.launchSearchActivity((Activity)context, null, "search", searchQuery, getSearchTitle(), "", false, 1, 1);

    ContentValues values = new ContentValues();
    values.put("actionSrc", "newsListTop_New");
    values.put("srcChnId", searchQuery);
    if (group != null) {
      values.put("groupId", group.id);
      values.put("groupFromId", group.fromId);
    }
    ReportProxy.logEvent(context, "triggleSearch");
  }
}
