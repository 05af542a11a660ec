package com.wellatro.news.ui.newthememode.ui.reboot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo.RebootVideoUploadProgressInterface;

/**
 * 我的: the user's own page of the reboot mode, a web page that also gets the results of the short
 * video uploads of RebootUgcShortVideoManager while it is resumed.
 */
public class RebootMyFragment extends BaseFragment {

    private final static String URL = "http://m.news.example/hybrid/main/reboot_my";

    private YdWebViewFragment webFragment;
    private RebootVideoUploadProgressInterface uploadProgressInterface;

    public static RebootMyFragment getInstance() {
        return new RebootMyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflateView(inflater, container, R.layout.layout_7f0d03f1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webFragment = new YdWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", URL);
        webFragment.setArguments(arguments);
        getChildFragmentManager().beginTransaction().replace(R.id.container, webFragment).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The web view stands once the child fragment has its view; the bridge follows this
        // fragment's lifecycle from then on.
        if (uploadProgressInterface == null && webFragment != null) {
            WebView webView = webFragment.getWebView();
            if (webView != null) {
                uploadProgressInterface = new RebootVideoUploadProgressInterface(this, webView);
            }
        }
    }
}
