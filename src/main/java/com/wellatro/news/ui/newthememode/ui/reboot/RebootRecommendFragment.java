/*
 * Shows the recommendation list as a web page. A YdWebViewFragment loading a fixed address is
 * placed in the layout's container, and this fragment talks to the page only through JavaScript
 * calls queued until the page has loaded. A night-mode broadcast, registered on attach and
 * released on detach, pushes the current mode into the page. While resumed and not hidden, the
 * fragment is registered on the default EventBus, so a finished interest choice triggers the same
 * refresh that outside callers use.
 */
package com.wellatro.news.ui.newthememode.ui.reboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.R;
import com.wellatro.news.event.ui.RebootRefreshEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.interestsplash.event.InterestChoiceFinishEvent;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐列表
 */
public class RebootRecommendFragment extends BaseFragment {

    private final static String URL = "http://m.news.example/hybrid/main/reboot_index";

    private YdWebViewFragment webFragment;
    /**
     * Sends 1 for night and 0 for day to the page's night-mode hook, which runs only if the page
     * defines it, then resumes the web view.
     */
    private final BroadcastReceiver nightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mode = NightModeConfig.getInstance().getNightMode() ? 1 : 0;
            if (webFragment != null) {
                webFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_setNightMode && window.wellatro.HB_setNightMode(" + mode + ");void(0);");
                final WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.onResume();
                }
            }
        }
    };

    public static RebootRecommendFragment getInstance() {
        return new RebootRecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflateView(inflater, container, 2131559409);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new web fragment is built each time the view is created, and it replaces whatever is
        // already in the container.
        webFragment = new YdWebViewFragment();
        webFragment.setActionSrc("RebootIndex");
        Bundle arguments = new Bundle();
        arguments.putString("url", URL);
        webFragment.setArguments(arguments);
        getChildFragmentManager().beginTransaction().replace(R.id.container, webFragment).commitAllowingStateLoss();
        webFragment.allowNightModeSwitch(false);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Paired with the unregister call in onDetach.
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), nightReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing are mapped to pause and resume so the EventBus registration follows
        // visibility.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays unregistered and gets no refresh events; the isRegistered check
        // prevents a second registration when resume runs again.
        if (isHidden()) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        FragmentActivity activity = getActivity();

        // When the pause came from a permission request, the web view's resume is posted so the
        // page keeps running behind the prompt.
        if (activity instanceof BaseActivity && ((BaseActivity)activity).isPauseByPermission()) {
            final WebView webView = webFragment.getWebView();
            if (webView != null) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        webView.onResume();
                    }
                });
            }
        }

        // The isRegistered guard lets pause run safely whether or not resume registered the
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), nightReceiver);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InterestChoiceFinishEvent event) {
        refresh();
    }

    public void refresh() {
        // Calls the page's pull-refresh hook once it is loaded, if the page defines it, then posts
        // RebootRefreshEvent. webFragment must already exist, so this needs the view to have been
        // created.
        webFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_RebootPullRefresh && window.wellatro.HB_RebootPullRefresh();void(0);");
        EventBus.getDefault().post(new RebootRefreshEvent());
    }
}
