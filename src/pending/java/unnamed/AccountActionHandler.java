/*
 * Implements RichTextHandler mostly by delegating to app singletons. openUrl runs a fixed sign-off
 * sequence: it reports the page event, clears preferences, caches, comment cursors, offline
 * downloads and the database, then resets component and entry state and restarts the user guide in
 * a fresh task. bindJson applies server user channels and, in mode 0, the abtest config and guest
 * channel groups. setCallback adapts the like-stats request callback to the two-method Callback2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.data.Group;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.welcomFragment.EnterAppHelper;
import com.wellatro.news.ui.offline.OfflineSetting;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.RefreshControlUtil;

import java.util.LinkedList;

import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

/**
 * Sign-off and account handler behind the RichTextHandler interface.
 */
public class AccountActionHandler implements RichTextHandler {
    @Override
    public boolean shouldInterceptUrl(Context context) {
        // A pure type test: only the guide activity itself intercepts, and a null context gives
        // false because instanceof is false for null.
        return context instanceof UserGuideActivity;
    }

    @Override
    public void openUrl(Context context) {
        // The page event is reported before any state is cleared. Contexts that are not
        // PageEnumAware skip the report and continue with sign-off.
        if (context instanceof PageEnumAware) {
            EventLogger.reportSimpleEventById(((PageEnumAware) context).getPageEnumId());
        }

        SettingsUtil.removePreferenceFile();
        HipuApplication.getInstance().onAppBackground();
        DataCacheManager.getInstance().clearAccountData();
        CommentRepository.getInstance().clearCursors();
        AppConfigManager.getInstance().applyFestival();
        AppConfigManager.getInstance().clearNeedsRefresh();
        AudioPlaybackState.setPaused(true);
        LocalDataStore.getInstance(ContextUtil.getContext()).clear();
        // The account secret is nulled after clearAccountData rather than inside it, so it is
        // cleared in its own step.
        DataCacheManager.getInstance().setAccountSecret(null);
        SettingsUtil.writeBoolean("skipped_login_signoff", true);
        RefreshControlUtil.clearRefreshTimestamps();
        // The running download service is stopped before the offline settings are reset.
        OfflineSetting.getInstance().stopCurrentDownloadService();
        OfflineSetting.getInstance().reset();
        HipuDBUtil.clearAll();
        // A null context skips only these two calls. The guide restart below uses the application
        // context.
        if (context != null) {
            SignOffHelper.clearOnSignOff(context);
            ReportProxy.logEvent(context, "signOff");
        }
        // Component state and the entry point are reset before the guide restart, so they are
        // already in place when the new guide task starts.
        ComponentProvider.getInstance().reset();
        EnterAppHelper.getInstance().setEntryPoint(3);
        restartUserGuide(ContextUtil.getContext());
        // Zeroing this timestamp runs after the restart is requested, which is fine because
        // startActivity only queues the launch.
        PopupTipsManager.getInstance().setInsightMessageLastTime(0L);
    }

    @Override
    public String getContent() {
        return AudioPlaybackState.getContent();
    }

    @Override
    public void reset2() {
        BaseAccountReset.getInstance().reset();
    }

    /**
     * The application context has no activity task, so Android requires FLAG_ACTIVITY_NEW_TASK.
     * CLEAR_TASK drops the existing activities so back cannot return to them. A failure is only
     * logged.
     */
    public final void restartUserGuide(Context context) {
        try {
            Intent intent = new Intent();
            // The target is set by explicit package and class name, so no intent resolution
            // happens. A missing activity throws and ends in the catch below.
            intent.setClassName("com.jalrelia.wellatro",
                    "com.wellatro.news.ui.guide.UserGuideActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void clear() {
        RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.LOGIN);
    }

    @Override
    public void setClickable(boolean clickable) {
    }

    @Override
    public void bindTextView(TextView textView, Context context) {
        TextLinkHelper.bind(textView, context);
    }

    @Override
    public void setTitle(String title) {
        // The incoming title string is passed on as a plugin download id.
        PluginManager.getInstance().startDownloadById(title);
    }

    @Override
    public void handleUrlSpan(TextView textView, SpannableStringBuilder stringBuilder, URLSpan urlSpan) {
        TextLinkHelper.handleSpan(textView, stringBuilder, urlSpan);
    }

    @Override
    public void bindJson(JSONObject jo, int mode) {
        // A null object skips everything, including the mode-0 abtest and guest-group steps.
        if (jo == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so absent channels skip the
        // block below.
        String userChannels = jo.optString("user_channels");
        if (!TextUtils.isEmpty(userChannels)) {
            // If the groups cannot be parsed the channels are reset; otherwise the raw JSON is
            // stored. Data is saved in both cases.
            if (!DataCacheManager.getInstance().getUserDataCache().resetGroupsFromJson(userChannels)) {
                ChannelManager.getInstance().resetChannels();
            } else {
                DataCacheManager.getInstance().getUserDataCache().setGroupJson(userChannels);
            }
            DataCacheManager.getInstance().saveAllData(false);
        }
        // Only mode 0 applies the "abtest" config and the guest channel groups.
        if (mode == 0) {
            JSONObject abt = jo.optJSONObject("abtest");
            if (abt != null) {
                ExperimentManager.getInstance().onConfigReceived(abt);
            }
            if (CommonModule.getInstance().getUserData() != null) {
                // In mode 0 the groups are parsed and applied even when userChannels is empty.
                // applyGroups is tagged with the "create_guest" source.
                LinkedList<Group> userChannelList = CommonModule.getInstance().getUserData().parseGroups(userChannels);
                ChannelManager.getInstance().applyGroups(userChannelList, "create_guest");
            }
        }
    }

    @Override
    public void setCallback(final Callback2 callback) {
        // The error code is dropped; the callback gets only success or failure.
        NewsApi2.fetchLikeStats(new NewsApi2.ActionCallback() {
            @Override
            public void onFailure(int errorCode) {
                // Both branches drop errorCode. A null callback would throw here, inside the
                // request callback, not when setCallback is called.
                callback.onFailure();
            }

            @Override
            public void onSuccess(int errorCode) {
                callback.onSuccess();
            }
        });
    }
}
