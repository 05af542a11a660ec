/*
 * A switch row that, while checked, shows the current network connection type in a prompt every 10
 * seconds. The loop is one Runnable that reposts itself on the inherited mSwitchButton view, and
 * unchecking removes it. When the hosting context is a LifecycleOwner, the row also restarts the
 * loop on resume and stops it on destroy.
 */
package com.wellatro.news.test.module.network;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.news.test.module.SwitchableTest;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;

public class NetworkDetectTest extends SwitchableTest implements LifecycleObserver {
    private static final long serialVersionUID = -1010584222226147541L;

    @Override
    public View provideContentView(Context context, ViewGroup parent) {
        View view = super.provideContentView(context, parent);
        // Only a LifecycleOwner context registers the observer; otherwise onResume and onDestroy
        // never run, and the loop stops only when the switch is unchecked.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        return view;
    }

    @Override
    public void onCheckChange(YdSwitchButton view, boolean isChecked) {
        if (isChecked) {
            mSwitchButton.post(mDetectNetworkRunnable);
        } else {
            // removeCallbacks drops the pending repost, which ends the self-scheduling loop.
            mSwitchButton.removeCallbacks(mDetectNetworkRunnable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isChecked()) {
            // 避免重复投递导致多条检测循环并存
            mSwitchButton.removeCallbacks(mDetectNetworkRunnable);
            mSwitchButton.post(mDetectNetworkRunnable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mSwitchButton.removeCallbacks(mDetectNetworkRunnable);
    }

    @Override
    public String id() {
        return "Hybrid remote";
    }

    @Override
    public String name() {
        return "网络类型监测（间隔10s）";
    }


    private final Runnable mDetectNetworkRunnable = new Runnable() {
        @Override
        public void run() {
            CustomizedToastUtil.showPrompt("networkType is " + NetworkUtil.getNetworkConnectionType(), true);
            // Reposting this same instance 10_000 ms later creates the loop, and because one
            // Runnable object is used, removeCallbacks with it cancels whichever run is pending.
            mSwitchButton.postDelayed(this, 10_000);
        }
    };
}
