/*
 * Hosts the theme discovery list screen. launch packs an album id and a content-id string into the
 * intent extras, and onCreate hands those extras unchanged to a ThemeDiscoverListFragment placed
 * in R.id.content_frame. The toolbar title is set later, when a GetThemeDiscoverTitleSucceedEvent
 * arrives over EventBus. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so it only receives the title event between those two calls. The
 * toolbar colour is picked once, at creation, from the night-mode setting.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeDiscoverListActivity extends BaseRefreshPageActivity {
    /**
     * Both extra keys are read back by ThemeDiscoverListFragment from its arguments, so renaming
     * one here changes what the fragment finds.
     */
    public static final String ALBUM_ID = "album_id";
    public static final String CONTENTIDS = "contentids";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559374);
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ThemeDiscoverListFragment fragment = ThemeDiscoverListFragment.newInstance(getIntent().getExtras());
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // then the add may not survive a state restore.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitAllowingStateLoss();

        Resources resources = getResources();
        // Night mode is read only here, so the toolbar keeps its colour if the mode changes while
        // this screen is open.
        if (NightModeConfig.getInstance().getNightMode()) {
            setToolbarBackground(resources.getColor(2131100931));
        } else {
            setToolbarBackground(resources.getColor(2131100930));
        }
    }

    /**
     * Either id may be null. The fragment turns a missing contentIds into an empty string but
     * passes a null albumId on as it is.
     */
    public static void launch(Activity mActivity, String albumId, String contentIds) {
        Intent intent = new Intent(mActivity, ThemeDiscoverListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ALBUM_ID, albumId);
        bundle.putString(CONTENTIDS, contentIds);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches toolbar views. Any other IBaseEvent type is
     * ignored. The title comes from the presenter's refresh success and is drawn at 18dp converted
     * to pixels, with fake bold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof GetThemeDiscoverTitleSucceedEvent) {
            GetThemeDiscoverTitleSucceedEvent getThemeDiscoverTitleSucceedEvent = (GetThemeDiscoverTitleSucceedEvent) event;
            setToolbarTitleText(getThemeDiscoverTitleSucceedEvent.title);
            setToolbarTitleSize(DensityUtil.dp2px(18.0F));
            getToolbarTitleView().getPaint().setFakeBoldText(true);
        }
    }
}
