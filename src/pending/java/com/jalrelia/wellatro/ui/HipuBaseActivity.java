/*
 * Base class for activities that wires shared lifecycle behaviour. It reads night mode from the
 * application, reports page start, end and duration while the activity is resumed, and records the
 * instance in front in a static field. Between onResume and onPause it holds a receiver for
 * app-wide actions, which only the front instance acts on. Requests registered with addListener
 * are held weakly, and on destroy each one still alive has its listener cleared.
 */
package com.jalrelia.wellatro.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import unnamed.AppLog;
import unnamed.BaseRequest;
import unnamed.FeatureFlags;
import unnamed.ImageSettings;
import unnamed.PageTracker;
import unnamed.RequestListener;

public class HipuBaseActivity extends Activity {
    private final String tag = HipuBaseActivity.class.getSimpleName();

    /**
     * When false, the show_image_setting action is ignored.
     */
    protected boolean imageSettingEnabled = true;

    protected HipuApplication app = null;
    protected boolean nightMode = false;

    /**
     * Weak references let a listed request still be collected. Entries whose referent is gone stay
     * in the list and are skipped in onDestroy.
     */
    private LinkedList<Reference<BaseRequest>> listeners = new LinkedList<Reference<BaseRequest>>();
    private BroadcastReceiver topReceiver = null;
    
    private String stateName = null;

    /**
     * Lets a subclass turn off the night overlay added in onPostCreate.
     */
    protected boolean overlayEnabled = true;
    /**
     * Name under which page events and durations are reported. This default is used unless a
     * subclass assigns its own before onResume.
     */
    protected String pageName = "undefined";

    /**
     * Start time in milliseconds, set on resume and again by takeElapsedSeconds.
     */
    protected long lastResumeTime = 0;
    /**
     * A new receiver is created on each resume. onPause unregisters it and sets the field to null,
     * so registrations do not accumulate.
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
        // The null check makes a repeated call do nothing.
        if (topReceiver != null) {
            unregisterReceiver(topReceiver);
            topReceiver = null;
        }
    }

    /*
     * Records the given number of seconds as the duration of this page.
     */
    protected void reportPageDuration(long seconds) {
        // Zero or negative spans are dropped, for example a visit shorter than one second.
        if (seconds > 0) {
            Analytics.recordDuration(pageName, seconds);
        }
    }

    protected void handleTopBroadcast(Intent intent) {
        // Only the instance currently in front handles a broadcast; every other instance returns
        // at once.
        if (topActivity != this) {
            return;
        }
        
        String type = intent.getAction();
        AppLog.debug(tag, "****** receive top broadcast" + type);
        if (TextUtils.isEmpty(type)) {
        } else {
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
    }

    // request monitor
    public void addListener(BaseRequest r) {
        listeners.add(new WeakReference<BaseRequest>(r));
    }

    /**
     * Integer division drops the remainder, so 2999 ms gives 2 seconds. The start time is reset,
     * so the next call measures from now.
     */
    protected long takeElapsedSeconds() {
        long now = System.currentTimeMillis();
        long elapsedSeconds = (now - lastResumeTime) / 1000;
        lastResumeTime = now;

        return elapsedSeconds;
    }

    /**
     * Matches entries by the hashCode of the referent. A cleared reference makes get() return
     * null, and the resulting exception is absorbed by the catch so the loop moves on.
     */
    public void removeListener(BaseRequest r) {
        for (int i = 0; i < listeners.size(); i++) {
            Reference<BaseRequest> ref = listeners.get(i);
            if (ref != null) {
                try {
                    if (ref.get().hashCode() == r.hashCode()) {
                        listeners.remove(i);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    protected void applyTheme() {
        if (nightMode)
            this.setTheme(R.style.NightTheme);
    }
    
    /**
     * Static, so one slot is shared by all subclasses. It is cleared in onPause only if it still
     * points to the pausing instance, so another activity's entry is never dropped.
     */
    private static HipuBaseActivity topActivity = null;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        app = HipuApplication.a();
        nightMode = app.c;

        if (FeatureFlags.umengPushEnabled) {
            PushAgent.getInstance(this).onAppStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator<Reference<BaseRequest>> itr = listeners.iterator();
        while (itr.hasNext()) {
            Reference<BaseRequest> ref = itr.next();
            BaseRequest r = ref.get();
            if (r != null) {
                r.setListener((RequestListener) null);
            }
        }
    }
    
	public void onPause() {
        super.onPause();
		if (topActivity == this) {
			topActivity = null;
		}
        unregisterTopReceiver();

        PageTracker.pageEnded(pageName);
        PageTracker.activityPaused(this);
        // Reports the whole seconds since onResume. takeElapsedSeconds also resets the start time.
        reportPageDuration(takeElapsedSeconds());
        IRMonitor.getInstance(this).onPause();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The tint view is added as the last child of the window's decor view after onCreate has
        // set the content, so it is drawn over the whole page.
        if (overlayEnabled && nightMode) {
            // apply overlay
            View v = new View(this);
            v.setBackgroundColor(0x5B000000); // semi-transparent black

            ViewGroup vg = (ViewGroup) getWindow().getDecorView();
            vg.addView(v);
        }
    }

	@Override
    public void onResume() {
		super.onResume();

        lastResumeTime = System.currentTimeMillis();

        if (app.k()) {
            finish();
        }
		// From here on, handleTopBroadcast accepts broadcasts for this instance.
		topActivity = this;
        registerTopReceiver();

        PageTracker.pageStarted(pageName);
        PageTracker.activityResumed(this);
        IRMonitor.getInstance(this).onResume();
    }

    protected void onStart() {
    	super.onStart();
    }
    protected void onStop() {
    	super.onStop();
    }
}
