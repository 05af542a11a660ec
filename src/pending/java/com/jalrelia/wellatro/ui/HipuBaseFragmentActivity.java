/*
 * Fragment-capable base activity that removes the title bar, reads night mode from the application
 * and times each resumed span for analytics. It keeps a static reference to the instance in front.
 * Its app-wide broadcast receiver lives from onStart to onStop and acts on the action_type extra
 * only while this instance is in front. A second receiver, registered from onCreate to onDestroy,
 * listens for the system-dialog close broadcast and reacts when the reason is the home key.
 * Requests registered with addListener are held weakly and, on destroy, detached and cancelled.
 */
package com.jalrelia.wellatro.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.iresearch.mapptracker.IRMonitor;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.guide.UserGuideActivity;
import com.umeng.message.PushAgent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.Analytics;
import unnamed.BaseRequest;
import unnamed.DataCenter;
import unnamed.FeatureFlags;
import unnamed.ImageSettings;
import unnamed.PageTracker;
import unnamed.Prefs;
import unnamed.RequestListener;

public class HipuBaseFragmentActivity extends FragmentActivity {
    private final String tag = HipuBaseFragmentActivity.class.getSimpleName();

    protected HipuApplication app = null;
    protected boolean nightMode = false;
    /**
     * When false, onResume keeps the activity open even when the application check there passes.
     */
    protected boolean finishWhenInvalid = true;
    protected boolean imageSettingEnabled = true;

    private LinkedList<Reference<BaseRequest>> listeners = new LinkedList<Reference<BaseRequest>>();
    private BroadcastReceiver topReceiver = null;

    private String pendingUrl = null;

    protected void applyTheme() {
        if (nightMode)
            this.setTheme(R.style.NightTheme);
    }

    /**
     * A new receiver is created and registered on every onStart, and onStop unregisters it.
     */
    private void registerTopReceiver() {
        topReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleTopBroadcast(intent);
            }
        };

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.jalrelia.wellatro.show_in_top_ui");
        iFilter.addAction("com.jalrelia.wellatro.offline_complete");
        registerReceiver(topReceiver, iFilter);
    }

    private void unregisterTopReceiver() {
        if (topReceiver != null)
            unregisterReceiver(topReceiver);
    }

    protected void handleTopBroadcast(Intent intent) {
        if (topActivity != this) {
            return;
        }

        // The type comes from the action_type extra, not the intent action, so both filtered
        // actions are routed by that extra. A missing or empty extra does nothing.
        String json = intent.getStringExtra("action_type");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        String type = json;
        if (type.equals("login_again")) {
            // needs re-login
            Intent i = new Intent(this, UserGuideActivity.class);
            i.putExtra("relogin", true);
            startActivity(i);
        } else if (type.equals("show_image_setting")) {
            if (imageSettingEnabled)
                ImageSettings.show(this);
        }
    }
    
    // request monitor
    public void addListener(BaseRequest r) {
        listeners.add(new WeakReference<BaseRequest>(r));
    }

    /**
     * get() is checked before hashCode, so cleared references are skipped without throwing.
     */
    public void removeListener(BaseRequest r) {
        for (int i = 0; i < listeners.size(); i++) {
            Reference<BaseRequest> ref = listeners.get(i);
            if (ref.get() != null && ref.get().hashCode() == r.hashCode()) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Static, so one slot is shared by all instances. onPause clears it only when it still points
     * to the pausing instance.
     */
    private static HipuBaseFragmentActivity topActivity = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before content is set. A subclass calling
        // setContentView after super.onCreate keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        app = HipuApplication.a();
        nightMode = app.c;

        // Registered here and unregistered in onDestroy, so the home-key receiver stays active
        // while the activity is stopped in the background.
        registerReceiver(homeKeyReceiver, closeDialogFilter);
        
        if (FeatureFlags.umengPushEnabled) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(homeKeyReceiver);
        // Each request still alive is detached from its listener and then cancelled.
        Iterator<Reference<BaseRequest>> itr = listeners.iterator();
        while (itr.hasNext()) {
            Reference<BaseRequest> ref = itr.next();
            BaseRequest r = ref.get();
            if (r != null) {
                r.setListener((RequestListener) null);
                r.cancel();
            }
        }
    }
    
	protected void onPause() {
        super.onPause();
		if (topActivity == this) {
			topActivity = null;
		}
		
        PageTracker.activityPaused(this);
        // Whole seconds since resumeTime. For example, 1500 ms gives 1 and is reported, while
        // anything under 1000 ms gives 0 and is dropped.
        long spent = (System.currentTimeMillis() - resumeTime) / 1000;
        if(spent > 0)
        	Analytics.recordDuration(pageName, spent);
        IRMonitor.getInstance(this).onPause();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Unlike HipuBaseActivity there is no opt-out flag, so night mode alone decides whether
        // the overlay is added.
        if (nightMode) {
            // apply overlay
            View v = new View(this);
            v.setBackgroundColor(0x5B000000);

            ViewGroup vg = (ViewGroup) getWindow().getDecorView();
            vg.addView(v);
        }
    }

	@Override
    public void onResume() {
		super.onResume();

		resumeTime = System.currentTimeMillis();

        // Both conditions must hold to finish. finish() does not stop the rest of onResume, so
        // this instance still becomes the front activity.
        if (app.k() && finishWhenInvalid) {
            finish();
        }
        
		topActivity = this;
		PageTracker.activityResumed(this);
        IRMonitor.getInstance(this).onResume();
    }

    protected void onStart() {
        super.onStart();
        registerTopReceiver();
    }

    public void onStop() {
        super.onStop();
        unregisterTopReceiver();
    }
    
    /**
     * Set by the home-key receiver and not reset in this class; subclasses can read it.
     */
    protected boolean homeKeyPressed = false;
    SystemDialogReceiver homeKeyReceiver = new SystemDialogReceiver();
    protected long resumeTime = 0;
    protected String pageName = "unknown";
    IntentFilter closeDialogFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    class SystemDialogReceiver extends BroadcastReceiver {
        public void onReceive(Context aContext, Intent aIntent) {
            String action = aIntent.getAction();
            // The filter admits only this action. Within it, a null reason or "recentapps" does
            // nothing.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = aIntent.getStringExtra("reason");
                if (reason == null) {
                } else if (reason.equals("homekey")) {
                    // For the home key, this saves the press time in preferences, records an
                    // analytics event and notifies the data center.
                    homeKeyPressed = true;
                    Prefs.putLong("last_put_backend", System.currentTimeMillis());
                    Analytics.recordEvent(getBaseContext(), "stopApp", "homeKey");
                    DataCenter.getInstance().onHomeKeyPressed();
                } else if (reason.equals("recentapps")) {
                }
            }
        }
    }
}
