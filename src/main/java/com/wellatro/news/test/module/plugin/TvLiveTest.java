/*
 * A clickable test entry that opens the "tvlive" plugin's RouterActivity through RePlugin when
 * that plugin is installed, and shows a prompt toast when it is not. The current night-mode flag
 * is packed into a Bundle under "params", so the plugin screen can match the host's theme.
 */
package com.wellatro.news.test.module.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class TvLiveTest extends ClickableTest {
    private static final long serialVersionUID = -7971168089013966291L;

    @Override
    public void onClick(View view) {
        // The installed check comes first, so the plugin start is attempted only when RePlugin
        // reports "tvlive" as installed.
        if (RePlugin.isPluginInstalled("tvlive")) {
            Intent intent = new Intent();
            intent.setClassName(YdPluginManager.PACKAGE_NAME_TV_LIVE, "com.wellatro.news.tvlive.RouterActivity");
            Bundle bundle = new Bundle();
            // The value is read at click time, so each launch carries the night-mode setting in
            // force at that moment.
            bundle.putBoolean("nightmode", NightModeConfig.getInstance().getNightMode());
            intent.putExtra("params", bundle);
            RePlugin.startActivity(view.getContext(), intent, "tvlive", "com.wellatro.news.tvlive.RouterActivity");
        } else {
            CustomizedToastUtil.showPrompt("电视插件未加载！", false);
        }
    }

    @Override
    public String id() {
        // The id is a free-form string, so it may contain a space, as here.
        return "launchNormalChannelActivity tvlive";
    }

    @Override
    public String name() {
        return "TvLive";
    }
}
