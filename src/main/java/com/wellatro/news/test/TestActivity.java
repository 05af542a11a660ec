/*
 * Shows debug text chosen by the intent's type extra. For TYPE_PLUGIN it lists the toString of
 * each plugin RePlugin reports as running. For TYPE_SUBMODULE it shows a fixed description string
 * followed by a build date read from the app's assets. launchActivity is the entry point that sets
 * that extra.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.FilesUtility;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends HipuBaseAppCompatActivity {

    public static final int TYPE_PLUGIN = 0;
    public static final int TYPE_SUBMODULE = 1;
    public TextView mPluginInfo;

    public static void launchActivity(Context context, int type) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mPluginInfo = findViewById(R.id.plugin_info);
        // An intent without the extra falls back to the plugin view; any other value leaves the
        // text empty.
        int type = getIntent().getIntExtra("type", TYPE_PLUGIN);
        String info = "";
        if (type == TYPE_PLUGIN) {
            List<PluginInfo> plugins = RePlugin.getPluginInfoList();
            if (plugins != null) {
                // Keyed by plugin name, so plugins sharing a name appear once, and HashMap gives
                // no particular output order.
                Map<String, PluginInfo> runningPlugins = new HashMap<>();
                for (PluginInfo plugin : plugins) {
                    if (RePlugin.isPluginRunning(plugin.getName())) {
                        runningPlugins.put(plugin.getName(), plugin);
                    }
                }
                if (!runningPlugins.isEmpty()) {
                    for (PluginInfo pluginInfo : runningPlugins.values()) {
                        info += pluginInfo.toString();
                        info += "\n";
                    }
                }
            }
        } else if (type == TYPE_SUBMODULE) {
            // Pipes become spaces and each == becomes a line break, turning the fixed string into
            // one line per entry.
            info = "|7b9c773e3d2c644435bb346920e93e063dbcd71a|Modules/Report/src/main/protoc|(heads/master)==+6cfcc2f4fed8368decbb1d9e8a0b16d88fa5908a|wellatro/src/main/assets/chameleon|(yidianzixun-1.211)==|34669c4b3b188e82ddaeb7360123d45013014175|wellatro/src/main/assets/www|(remotes/origin/version_20241220)==".replaceAll("\\|", " ").replaceAll("==", "\n") + "\n";
            info += "buildDate : " + readConfigFromAssetFolder();
        }
        mPluginInfo.setText(info);
    }

    private String readConfigFromAssetFolder() {
        AssetManager assetManager = getAssets();
        InputStream is = null;
        String content = null;
        try {
            is = assetManager.open("www/buildDate");
            content = FilesUtility.readFromFile(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream even when reading fails; is stays null if open itself threw.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }
}
