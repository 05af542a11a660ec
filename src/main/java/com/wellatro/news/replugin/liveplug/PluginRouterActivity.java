/*
 * A short-lived router activity that opens live-content activities inside the zhiboplug plugin.
 * Intents from the static factories carry the "plugin_type" and "docid" extras. onCreate reads
 * them, checks the plugin version, launches the matching plugin activity through RePlugin, then
 * finishes at once. generateLaunchIntentForZhiboPush returns a plain news intent instead when the
 * plugin cannot serve the push.
 */
package com.wellatro.news.replugin.liveplug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.PushData;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * 跳转至插件的代理Activity
 */
public class PluginRouterActivity extends HipuBaseAppCompatActivity {
    /**
     * Extras of the launching intent, captured in onCreate.
     */
    private Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558480);
        bundle = getIntent().getExtras();
        handlePluginActivity(bundle);
        // The activity finishes whether or not a plugin activity was started, so the router never
        // stays on screen.
        finish();
    }


    private void handlePluginActivity(Bundle bundle) {
        // Without extras nothing is launched, and onCreate still finishes.
        if (bundle == null) {
            return;
        }
        String mPluginType = getIntent().getStringExtra("plugin_type");
        if (TextUtils.isEmpty(mPluginType)) {
            return;
        }
        // Both values come from the same intent whose extras were passed in as bundle.
        String docIdStr = getIntent().getStringExtra("docid");
        startPluginActivityByType(docIdStr, mPluginType);
    }

    private void startPluginActivityByType(String docIdStr, String pluginType) {

        // A docid is also required. For example, a push whose rid is empty opens nothing.
        if (TextUtils.isEmpty(pluginType) || TextUtils.isEmpty(docIdStr)) {
            return;
        }

        // When isLowVersion reports true for zhiboplug against 177, a toast prompt is shown and no
        // plugin activity starts.
        if (YdPluginManager.isLowVersion("zhiboplug", 177)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887486), false);
            return;
        }

        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the same source_type value, 11, that the push intent carries, so the target
        // activity sees a consistent source.
        mIntent.putExtra("source_type", 11);
        mIntent.putExtra("docid", docIdStr);
        // Each known type gets the same class name on the intent and in RePlugin.startActivity. An
        // unknown type launches nothing.
        switch (pluginType) {
            case "zhibo_sports":
                mIntent.setClassName("com.wellatro.news.zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
                RePlugin.startActivity(this, mIntent, "zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
                break;
            case "zhibo_video":
                mIntent.setClassName("com.wellatro.news.zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
                RePlugin.startActivity(this, mIntent, "zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
                break;
            case "zhibo_imagetext":
                mIntent.setClassName("com.wellatro.news.zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
                RePlugin.startActivity(this, mIntent, "zhiboplug",
                        "com.wellatro.news.zhiboplug.activity.imgtxt.ImageTextActivity");
                break;
            default:
                break;
        }
    }

    public static Intent generateLaunchIntentForZhiboPush(Context context, PushData mPushData,
                                                          String pluginType) {
        Intent pushIntent;
        // zhibo_sports falls back to a news intent when the plugin is missing or isLowVersion
        // reports true. zhibo_video falls back only when the plugin is missing; a version below
        // the threshold is caught later in startPluginActivityByType, which shows a toast instead.
        // Any other type always routes here.
        switch (pluginType) {
            case "zhibo_sports":
                //插件未安装或版本过低
                if (!RePlugin.isPluginInstalled("zhiboplug")
                        || YdPluginManager.isLowVersion("zhiboplug", 177)) {
                    // The fallback builds a news intent from the push fields and returns before
                    // reportPush, so fallback pushes are not reported through that path.
                    return NewsActivity
                            .generateLaunchIntentForPushNews(context, mPushData.rid, mPushData.desc, mPushData.fromId,
                                    mPushData.titleSn, mPushData.content_position);
                }
                break;
            case "zhibo_video":
                if (!RePlugin.isPluginInstalled("zhiboplug")) {
                    return NewsActivity
                            .generateLaunchIntentForPushNews(context, mPushData.rid, mPushData.desc,
                                    mPushData.fromId, mPushData.titleSn, mPushData.content_position);
                }
                break;
            default:
                break;
        }

        // These extras mirror what handlePluginActivity and startPluginActivityByType read: rid
        // becomes docid, and the plugin type is passed through as given.
        pushIntent = new Intent(context, PluginRouterActivity.class);
        pushIntent.putExtra("source_type", 11);
        pushIntent.putExtra("docid", mPushData.rid);
        pushIntent.putExtra("plugin_type", pluginType);

        // The report is sent when this intent is built, and only on the router path.
        reportPush(mPushData);
        return pushIntent;
    }


    private static void reportPush(PushData mPushData) {
        // A push without meta is not reported.
        if (mPushData != null && mPushData.meta != null) {
            YdReportHelper.reportClickPushNotification(0, mPushData.rid,
                    "clickPushDatiLive", mPushData.meta, null, null,
                    TimeUtil.getCurrentTimeForLog());
        }
    }

    public static Intent generateLaunchIntentWithBundle(Context context, Bundle b) {
        // All of b's extras are copied. Unless they include non-empty "plugin_type" and "docid",
        // the router finishes without launching anything.
        Intent mIntent = new Intent(context, PluginRouterActivity.class);
        if (b != null) {
            mIntent.putExtras(b);
        }
        return mIntent;
    }
}
