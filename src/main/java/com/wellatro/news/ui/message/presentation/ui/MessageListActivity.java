/*
 * Hosts the message center. It reports any push that opened the screen, seeds
 * MessageAutoSwitchHelper with the push metadata and picks a starting tab from the launch intent.
 * It then adds a MessageListFragment unless one survived recreation. The static
 * generateLaunchIntent overloads encode the tab choice as the "tab_type" extra that onCreate
 * reads, and an empty value defaults to the interactive tab.
 */
package com.wellatro.news.ui.message.presentation.ui;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.message.presentation.MessageAutoSwitchHelper;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.report.ReportProxy;

/**
 * Message center main activity
 */
public class MessageListActivity extends HipuBaseAppCompatActivity implements AppBaseFragment.HostActivityRequirement {
    public static final String EXTRA_PARAM_TAB_TYPE = "tab_type";
    private MessageListFragment mFragment;

    public static Intent generateLaunchIntent(Context context, PushData msg) {
        // The push data is not read, so launches through this overload always open the interactive
        // tab.
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(EXTRA_PARAM_TAB_TYPE, MessageContentFragment.TYPE_INTERACTIVE);
        return intent;
    }

    /**
     * @param context           Context
     * @param interactiveCount  interactive count
     * @param notificationCount notification count
     * @return intent
     */
    public static Intent generateLaunchIntent(Context context, int interactiveCount, int notificationCount) {
        Intent intent = new Intent(context, MessageListActivity.class);

        // Notification is chosen only when the interactive count is not positive and the
        // notification count is non-zero: (0, 3) opens notification, while (0, 0) and (2, 5) open
        // interactive.
        if (interactiveCount > 0 || notificationCount == 0) {
            intent.putExtra(EXTRA_PARAM_TAB_TYPE, MessageContentFragment.TYPE_INTERACTIVE);
        } else {
            intent.putExtra(EXTRA_PARAM_TAB_TYPE, MessageContentFragment.TYPE_NOTIFICATION);
        }

        return intent;
    }

    /**
     * @param context      Context
     * @param msgTipAction message tip action, 1 opens the interactive tab
     * @return intent
     */
    public static Intent generateLaunchIntent(Context context, int msgTipAction) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // Any action other than 1, including 0 or negatives, opens the notification tab.
        intent.putExtra(EXTRA_PARAM_TAB_TYPE, msgTipAction ==
                1 ? MessageContentFragment.TYPE_INTERACTIVE : MessageContentFragment.TYPE_NOTIFICATION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559653);
        setToolbarTitleText(getString(2131887119));
        Intent intent = getIntent();
        // The extra may be absent, so pushData can be null when it is passed to the report and
        // helper calls.
        PushMeta pushData = (PushMeta) intent.getSerializableExtra("push_meta");
        reportPushIfNeeded(pushData);
        MessageAutoSwitchHelper.getInstance().initData(pushData);
        String tabType = intent.getStringExtra(EXTRA_PARAM_TAB_TYPE);

        if (TextUtils.isEmpty(tabType)) {
            tabType = MessageContentFragment.TYPE_INTERACTIVE;
        }

        mFragment = (MessageListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager already holds the restored fragment, so adding
        // only when none is found avoids stacking a second copy in the container.
        if (null == mFragment) {
            mFragment = MessageListFragment.newInstance(tabType);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mFragment, R.id.contentFrame);
        }
        ReportProxy.logEvent(this.getApplicationContext(), "pageMessageCenter");
    }

    @Override
    public void onBackPressed() {
        // The push utility may open the home screen first, before the normal back handling
        // finishes this activity.
        YdPushUtil.launchNavbarHomeActivityIfNeeded(this);
        super.onBackPressed();
    }

    /**
     * The bottom-bar hooks are no-ops here, and getBottomBarAsView returns null.
     */
    @Override
    public void showBottomBar(boolean show) {
    }

    @Override
    public View getBottomBarAsView() {
        return null;
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    private static void reportPushIfNeeded(PushMeta msg) {
        // Report push data if needed
        YdPushUtil.reportClickPush(msg, 158, null, null, null);
    }

    @Override
    public int getPageEnumId() {
        return 54;
    }
}
