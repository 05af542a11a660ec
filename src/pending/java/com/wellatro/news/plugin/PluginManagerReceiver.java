/*
 * Receives plugin status broadcasts, logs each one in readable form and passes the outcome to the
 * PluginManager singleton. Install, remove and remove_all are forwarded only when the result code
 * is 0. Finish is handled whatever the code: it records a finish time, notifies PluginInstaller
 * and reports analytics event 2102. Start and unknown types only get the log and the source
 * record.
 */
package com.wellatro.news.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellatro.news.HipuApplication;

import unnamed.Analytics;
import unnamed.Logger;
import unnamed.PluginInfo;
import unnamed.PluginInstaller;
import unnamed.PluginManager;

public class PluginManagerReceiver extends BroadcastReceiver {
  public static final String TAG = PluginManagerReceiver.class.getSimpleName();


  @Override
  public void onReceive(Context context, Intent intent) {
    // The "type" extra picks the switch branch below; when no "code" extra is sent, the code reads
    // as -1 and the log shows a generic failure.
    String action = intent.getStringExtra("type");
    String pluginId = intent.getStringExtra("id");
    String pluginVersion = intent.getStringExtra("version");
    String src = intent.getStringExtra("src");
    int resultCode = intent.getIntExtra("code", -1);
    // Recorded before any branching, so the source is stored for every broadcast type.
    PluginManager.getInstance().recordSource(src);

    // The plugin prefix is left out when no id was sent; for example id "a", type install and code
    // 0 log "插件: a, action = install, 成功".
    writeLog((pluginId == null ? "" : "插件: " + pluginId + ", ") + "action = " + action + ", " + describeResult(resultCode));

    switch (action) {
      case "install":
        if (resultCode == 0) {
          PluginManager.getInstance().onPluginInstalled(pluginId, pluginVersion);
        }
        break;
      case "remove":
        if (resultCode == 0) {
          PluginManager.getInstance().onPluginRemoved(pluginId);
        }
        break;
      case "remove_all":
        if (resultCode == 0) {
          PluginManager.getInstance().onAllPluginsRemoved();
        }
        break;
      case "finish":
        // The same looked-up info object goes to both the installer callback and the analytics
        // event.
        PluginInfo info = PluginManager.getInstance().getPluginInfo(pluginId);
        PluginManager.getInstance().recordFinishTime(pluginId, System.currentTimeMillis());
        PluginInstaller.onPluginFinished(HipuApplication.getApplication().getBaseContext(), info);
        Analytics.reportEvent(2102, info);
        break;
      case "start":
        break;
    }
  }

  private void writeLog(String message) {
    if (Logger.getLogLevel() <= Log.VERBOSE) {
      Log.d(TAG, message);
    }
  }

  /**
   * Code 0 maps to the success text and each listed code maps to a specific failure reason; any
   * other code, such as 7 or -1, falls through to a generic failure text that includes the number.
   */
  private static String describeResult(int resultCode) {
    if (resultCode == 0) {
      return "成功";
    } else if (resultCode == 1) {
      return "失败: 安装文件未找到";
    } else if (resultCode == 2) {
      return "失败: 复制安装文件到安装目录失败";
    } else if (resultCode == 3) {
      return "失败: 安装文件验证失败";
    } else if (resultCode == 4) {
      return "失败: 插件和宿主签名串不匹配";
    } else if (resultCode == 5) {
      return "失败: 插件Manifest文件解析出错";
    } else if (resultCode == 6) {
      return "失败: 同版本插件已加载,无需安装";
    } else if (resultCode == 8) {
      return "失败: 当前系统版本过低,不支持此插件";
    } else if (resultCode == 21) {
      return "失败: 插件不存在";
    } else if (resultCode == 27) {
      return "失败: 删除插件失败";
    }
    return "失败: 其他 code=" + resultCode;
  }
}
