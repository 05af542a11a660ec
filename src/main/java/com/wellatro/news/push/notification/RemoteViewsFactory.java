/*
 * Builds the custom recommendation notification layout from the cached recommendation list,
 * filling at most two headline slots plus a toggle button. Once the user has closed the
 * notification three or more times, the toggle switches icon and opens notification settings
 * instead of sending a close request. Tapping the title opens the home screen.
 */
package com.wellatro.news.push.notification;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.wellatro.news.R;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.notification.recommend.RecommendDataManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;

import java.util.ArrayList;

public class RemoteViewsFactory {

    public static RemoteViews buildRecommendView(Context context){
        ArrayList<NotificationRecommend> recommends = RecommendDataManager.getInstance().getRecommendData();
        // Returning null tells the caller there is nothing to show, so no layout is created.
        if (recommends == null || recommends.isEmpty()) {
            return null;
        }
        int closeCount = GlobalConfig.getInstance().getNotificationRecommendCloseCount();
        boolean isShowControllerView = closeCount>= 3;
        LogUtils.d("notification_log", "isShowControllerView:" + isShowControllerView);
        LogUtils.d("notification_log", "recommendsSize:" + recommends.size());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131559949);
        int paddingTopBottom = DensityUtil.dp2px(5f);
        // Vertical padding is 5dp. Horizontal padding is 5dp when the RomUtil check returns true
        // and 15dp otherwise.
        int paddingLeftRight = RomUtil.isXiaomi() ? DensityUtil.dp2px(5f) : DensityUtil.dp2px(15f);
        remoteViews.setViewPadding(R.id.rl_recommend_item, paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        if (recommends.size() > 0){
            remoteViews.setTextViewText(R.id.tv_recommend_item_1, recommends.get(0).getName());
            // Request codes 1 and 2 keep the two items' PendingIntents apart, and the title uses
            // 0.
            remoteViews.setOnClickPendingIntent(R.id.tv_recommend_item_1, PendingIntentFactory.buildOutSideLaunchNewsActivity(context, 1, recommends.get(0).getDocid()));
        }
        if (recommends.size() > 1){
            remoteViews.setTextViewText(R.id.tv_recommend_item_2, recommends.get(1).getName());
            remoteViews.setOnClickPendingIntent(R.id.tv_recommend_item_2, PendingIntentFactory.buildOutSideLaunchNewsActivity(context, 2, recommends.get(1).getDocid()));
        }else {
            remoteViews.setViewVisibility(R.id.tv_recommend_item_2, View.GONE);
        }

        remoteViews.setImageViewResource(R.id.iv_notification_toggle, isShowControllerView ? 2131232804 : 2131232799);
        remoteViews.setOnClickPendingIntent(R.id.iv_notification_toggle, isShowControllerView ? PendingIntentFactory.buildSettingNotificationActivity(context) : PendingIntentFactory.buildCloseNotification(context));
        remoteViews.setOnClickPendingIntent(R.id.iv_recommend_title, PendingIntentFactory.buildLaunchMainActivity(context, 0));
        return remoteViews;
    }
}
