/*
 * Routes push-notification taps into a RePlugin plugin activity, and falls back to NewsActivity
 * when the plugin can't be used. The static generate methods check whether the "zhiboplug" plugin
 * is installed. The sports variant also checks YdPluginManager.isLowVersion against 110. When the
 * checks pass, the intent points back to this activity and carries docid, plugin_type and
 * source_type 11; otherwise NewsActivity's push intent is returned. On start, onCreate reads
 * plugin_type and docid, starts the matching plugin activity and finishes at once, so the router
 * does not stay open. getDocId and getH5ZhiboUrl split a "|"-joined id.
 */
package com.wellatro.news.replugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.R;
import com.wellatro.news.ui.newsmain.NewsActivity;

import com.wellatro.news.data.PushData;
import com.wellatro.news.plugin.YdPluginManager;

/**
 * 打开插件的中间Activity
 */
public class PluginRouterActivity extends Activity {
    /**
     * These values are compared against the plugin_type extra, which the push factories fill from
     * their type argument.
     */
    public static final String NEWS_ZHIBO = "zhibo_video";
    public static final String TUWEN_ZHIBO = "zhibo_sports";
    private Bundle extras;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_router);
        extras = getIntent().getExtras();
        routePlugin(extras);
        // Finishing right after routing leaves only the launched plugin activity on screen.
        finish();
    }

    private void routePlugin(Bundle extra) {
        if (extra == null) {
            this.finish();
        }
        // plugin_type is read straight from the launch intent; an absent or empty value starts
        // nothing.
        String source = getIntent().getStringExtra("plugin_type");
        if (!TextUtils.isEmpty(source)) {
            // Matching ignores case, so "ZHIBO_VIDEO" also routes here. A missing or empty docid
            // starts nothing.
            if (NEWS_ZHIBO.equalsIgnoreCase(source)) {
                String docId = getIntent().getStringExtra("docid");
                if (!TextUtils.isEmpty(docId)) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("source_type", 11);
                    intent.putExtra("docid", docId);
                    intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
                    RePlugin.startActivity(this, intent);
                }
            } else {
                if (TUWEN_ZHIBO.equalsIgnoreCase(source)) {
                    String docId = getIntent().getStringExtra("docid");
                    if (!TextUtils.isEmpty(docId)) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("source_type", 11);
                        intent.putExtra("docid", docId);
                        // This branch uses the same flags and extras as the video branch; only the
                        // target class differs.
                        intent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.worldcup.WorldCupDisplayActivity");
                        RePlugin.startActivity(this, intent);
                    }
                }
            }
        }
    }

    /**
     * 得到一个直播推送的intent
     */
    public static Intent generateLaunchIntentForZhiboPush(Context context, PushData item, String type) {
        Intent intent;
        // Without the plugin installed, the push opens as an ordinary news article through
        // NewsActivity.
        if (!RePlugin.isPluginInstalled("zhiboplug")) {
            intent = NewsActivity.generateLaunchIntentForPushNews(context, item.rid, item.desc, item.fromId, item.titleSn, item.content_position);
        } else {
            intent = new Intent(context, PluginRouterActivity.class);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", item.rid);
            intent.putExtra("plugin_type", type);
        }
        return intent;
    }

    public static Intent generateLaunchIntentForTuwenZhiboPush(Context context, PushData item, String type) {
        Intent intent;
        // The plugin route is taken only if the plugin is installed and isLowVersion("zhiboplug",
        // 110) returns false; otherwise the push opens as a news article.
        if (RePlugin.isPluginInstalled("zhiboplug") && !YdPluginManager.isLowVersion("zhiboplug", 110)) {
            intent = new Intent(context, PluginRouterActivity.class);
            intent.putExtra("source_type", 11);
            intent.putExtra("docid", item.rid);
            intent.putExtra("plugin_type", type);
        } else {
            intent = NewsActivity.generateLaunchIntentForPushNews(context, item.rid, item.desc, item.fromId, item.titleSn, item.content_position);
        }
        return intent;
    }

    /**
     * Copies every extra of the bundle, so a bundle holding plugin_type and docid routes the same
     * way as the push intents. A null bundle gives an intent with no extras, which routes nowhere.
     */
    public static Intent generateLaunchIntentWithBundle(Context context, Bundle extra) {
        Intent intent = new Intent(context, PluginRouterActivity.class);
        if (extra != null) {
            intent.putExtras(extra);
        }
        return intent;
    }

    public static String getH5ZhiboUrl(String docid) {
        String result = "";
        // Returns the second "|"-separated part, so "a|b" gives "b". A value without "|" returns
        // "". So does "a|", because split drops trailing empty strings and leaves one part.
        if (!TextUtils.isEmpty(docid) && docid.split("\\|") != null && docid.split("\\|").length > 1) {
            if (docid.split("\\|")[1] != null) {
                result = docid.split("\\|")[1];
            }
        }
        return result;
    }

    public static String getDocId(String docid) {
        String result = "";
        // Returns the first part only when at least two parts exist: "a|b" gives "a", but a plain
        // "a" returns "", not "a".
        if (!TextUtils.isEmpty(docid) && docid.split("\\|") != null && docid.split("\\|").length > 1) {
            if (docid.split("\\|")[0] != null) {
                result = docid.split("\\|")[0];
            }
        }
        return result;
    }
}
