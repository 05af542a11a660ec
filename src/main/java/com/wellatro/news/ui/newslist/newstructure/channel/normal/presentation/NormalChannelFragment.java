/*
 * Standard normal channel fragment. It is created with its ChannelData packed into the arguments
 * and builds and injects its Dagger component from those arguments when its view is created. On
 * resume it shows a one-time prompt after push has been switched on from system settings.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.PushHelper;

/**
 * Normal channel.
 */
public class NormalChannelFragment extends BaseNormalChannelFragment {

    /**
     * Android recreates fragments through a public no-argument constructor, which is why
     * newInstance passes the data through arguments.
     */
    public NormalChannelFragment() {
    }

    public static NormalChannelFragment newInstance(ChannelData data) {
        NormalChannelFragment normalChannelFragment = new NormalChannelFragment();
        Bundle args = BaseChannelFragment.createArgus(data);
        normalChannelFragment.setArguments(args);
        return normalChannelFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before the parent call, which casts and uses the injected presenter.
        injectComponent();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    public void injectComponent() {
        isNormalChannelFragment = true;
        // Reads the ChannelData stored by newInstance, so the fragment needs those arguments when
        // it reaches this point.
        ChannelData channelData = getDataFromArgs();
        RefreshComponentManager.getInstance().plusNormalChannelComponent(new ChannelModule(getContext(), channelData)).
                inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // prompt once when push has been enabled from the system settings
        if (YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled() && UserConfig.getInstance().getIsFormSystem()) {
            // All three conditions must hold: notifications enabled, push enabled in PushHelper,
            // and the system-settings flag set. Clearing that flag right after the prompt keeps
            // later resumes from repeating it.
            CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
            UserConfig.getInstance().setIsFormSystem(false);
        }
    }
}
