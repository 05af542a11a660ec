/*
 * Hosts a web view fragment showing the app management page, and tells that page through
 * JavaScript when a group is created. A PreviewGroupCreateEvent from EventBus stores its group as
 * pending. The next onResume builds a call to appGroupInstallCallback with the group id, an index
 * and the user group count, runs it once the page has loaded, and clears the pending group.
 * Swiping back or the toolbar navigation leaves with a custom exit transition, and any result for
 * REQUEST_CODE_CREATE_GROUP finishes the activity.
 */
package com.wellatro.news.ui.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.R;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.PreviewGroupCreateEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.YdWebViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加订阅Activity
 */
public class AddAppActivity extends HipuBaseAppCompatActivity {
    private final static String TAG = AddAppActivity.class.getSimpleName();
    private YdWebViewFragment mYdWebViewFragment;
    /**
     * Group awaiting the JavaScript callback; null means nothing is pending.
     */
    private Group mNeedCallJSCallbackGroup;
    public static int REQUEST_CODE_CREATE_GROUP = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558679);
        initToolbar();
        // The fragment comes from the layout, so setContentView must run first.
        mYdWebViewFragment = (YdWebViewFragment) getSupportFragmentManager()
                .findFragmentById(2131367372);
        mYdWebViewFragment.setActionSrc("addApp");
        ProgressBar pb = (ProgressBar) findViewById(2131365342);
        mYdWebViewFragment.setExternalProgress(pb);
        mYdWebViewFragment
                .loadUrl("http://m.app.example/hybrid/app/manage?rank=1");
        SwipableVerticalLinearLayout swipableVerticalLinearLayout =
                (SwipableVerticalLinearLayout) findViewById(R.id.container);
        swipableVerticalLinearLayout
                .setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {
                    @Override
                    public void showPreviousItem() {
                        onBack();
                    }

                    @Override
                    public void showNextItem() {
                    }

                    @Override
                    public void onDoubleClicked() {
                    }
                });
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(2131366676);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar exists here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        findViewById(2131366678);
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, AddAppActivity.class);
        context.startActivity(intent);
    }

    public void onBack() {
        onBackPressed();

    }

    @Override
    public void onBackPressed () {
        super.onBackPressed();
        // Enter animation 0 leaves the revealed screen still while this one exits with the given
        // animation.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback waits until this activity is back in front, and the field is cleared so it
        // fires only once per event.
        if (mNeedCallJSCallbackGroup != null) {
            notifyJSCreateGroup();
            mNeedCallJSCallbackGroup = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Every IBaseEvent arrives here and only PreviewGroupCreateEvent is used; a second one
        // before resume replaces the first.
        if (event instanceof PreviewGroupCreateEvent) {
            PreviewGroupCreateEvent eventTemp = (PreviewGroupCreateEvent) event;
            mNeedCallJSCallbackGroup = eventTemp.mGroup;
        }
    }

    private void notifyJSCreateGroup() {
        // Backslashes are escaped before quotes so the added escapes are not doubled. For example,
        // fromId a'b with 5 user groups gives
        // javascript:window.appGroupInstallCallback({status:'success', id:'a\'b', index:2,
        // count:5});void(0);
        StringBuilder url = new StringBuilder("javascript:window.appGroupInstallCallback({");
        url.append("status:'success'").append(", id:'");
        // escape the id so it stays inside the single-quoted JS string
        url.append(String.valueOf(mNeedCallJSCallbackGroup.fromId).replace("\\", "\\\\").replace("'", "\\'"))
                .append("', index:");

        int userGroupsCount = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupsCount();

        // The index is capped at 2: 1 group gives 1, 5 groups give 2.
        int index = Math.min(userGroupsCount, 2);

        url.append(index).append(", count:").append(userGroupsCount);

        url.append("});void(0);");


        if (mYdWebViewFragment != null) {
            try {
                mYdWebViewFragment.runJavaScriptAfterPageLoaded(url.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity finishes whatever the resultCode.
        if(requestCode == REQUEST_CODE_CREATE_GROUP){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131558680;
    }

    @Override
    public int getPageEnumId() {
        return 52;
    }

}
