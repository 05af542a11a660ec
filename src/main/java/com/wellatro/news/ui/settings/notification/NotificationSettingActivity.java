/*
 * Settings screen with a single switch for the notification type named
 * notification_type_search_hot. The switch starts from the value kept in GlobalConfig; each toggle
 * opens or closes that type through YdNotificationManager, saves the new value and reports it.
 * Opening the screen from a recommend notification is reported once in onCreate, and leaving with
 * back also starts NavibarHomeActivity.
 */
package com.wellatro.news.ui.settings.notification;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.notification.YdNotificationManager;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

public class NotificationSettingActivity extends HipuBaseAppCompatActivity {

    private YdSwitchButton recommendBtn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558476);
        setToolbarTitleText(getString(2131887299));
        initView();
        parseIntent(getIntent());
    }

    private void initView() {
        recommendBtn = findViewById(R.id.recommendBn);
        boolean state = GlobalConfig.getInstance().getNotificationRecommendState();
        // The initial state is set before the listener is attached, so restoring it neither
        // toggles notifications nor sends a report.
        recommendBtn.setChecked(state);
        recommendBtn.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {
                if (isChecked) {
                    YdNotificationManager.openNotification("notification_type_search_hot");
                } else {
                    YdNotificationManager.closeNotification("notification_type_search_hot");
                }
                GlobalConfig.getInstance().setNotificationRecommendState(isChecked);
                NotificationReport.reportNotificationRecommendPageState(true, isChecked);
            }
        });
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            boolean isFromRecommend = intent.getBooleanExtra("from_notification_recommend", false);
            // Reported only when the action and the boolean extra both match; either one alone, or
            // a null intent, reports nothing.
            if ("from_notification_recommend".equals(action) && isFromRecommend) {
                NotificationReport.reportNotificationRecommendEvent("set");
            }
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the home screen is then started as well.
        super.onBackPressed();
        startNavibarHomeActivity();
    }

    private void startNavibarHomeActivity() {
        Intent targetIntent = new Intent(this, NavibarHomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: if a NavibarHomeActivity is already in the task, every activity
        // above it is closed.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(targetIntent);
        // A custom exit animation replaces the default one for this screen.
        overridePendingTransition(0, 2130772048);
    }
}
