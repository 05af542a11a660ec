/*
 * Hosts SettingsFragment inside a toolbar activity. onCreate passes the optional "sourcename"
 * extra to the fragment and attaches it. Activity results go first to the fragment and then to
 * QrUtils. The activity stays registered with EventBus from onCreate until onDestroy.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends HipuBaseAppCompatActivity {
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
    public SettingsFragment mSettings;
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131560240);
        setToolbarTitleText(getString(2131887882));
        EventBus.getDefault().register(this);
        source = getIntent().getStringExtra("sourcename");
        mSettings = new SettingsFragment();
        // Arguments are set only for a non-empty source; otherwise the fragment gets no Bundle at
        // all.
        if (!TextUtils.isEmpty(source)) {
            Bundle bundle = new Bundle();
            bundle.putString("sourcename", source);
            mSettings.setArguments(bundle);
        }
        // commitNowAllowingStateLoss runs the transaction immediately, so mSettings is attached
        // before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, mSettings).commitNowAllowingStateLoss();
    }

    @Override
    public int getPageEnumId() {
        return 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSettings == null) {
            return;
        }
        // The fragment handles the result first, then QrUtils receives the same request.
        mSettings.onActivityResult(requestCode, resultCode, data);
        QrUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        source = null;
        EventBus.getDefault().unregister(this);
    }
}
