/*
 * Base activity that applies the day or night theme stored in NightModeConfig, both at creation
 * and whenever a local broadcast reports a mode switch. onCreate registers the receiver and sets
 * the theme, onPostCreate captures the decor view and asks the subclass to update its cover, and
 * onDestroy unregisters the receiver. Subclasses supply the theme for each mode and the cover
 * update, and can react to switches through onNightModeChanged.
 */
package com.wellatro.nightmode.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;

/**
 * Activity Base Class Support Night Mode.
 * You should make this class your Activity/FragmentActivity's base Class.
 */
public abstract class NightAppCompatActivity extends AppCompatActivity {

    public static final String COVER_TAG = "nightmode_cover";

    /**
     * Set from onCreate until onDestroy. The null check and reset in onDestroy make a second call
     * do nothing.
     */
    private BroadcastReceiver mNightModeReceiver;
    public boolean allowSetStatusBar = true;
    /**
     * Set in onPostCreate and handed to the theme animation on each switch.
     */
    public View decorView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, so no switch broadcast sent while the activity is
        // being created is missed.
        registerNightModeReceiver();
        // Make Night Mode work
        super.onCreate(savedInstanceState);
        // The style id comes from the subclass for the mode stored at this moment; views inflated
        // afterwards use it.
        setTheme(getCurrentTheme(getCurNightMode()));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        // Runs once decorView is known, with the mode read fresh from NightModeConfig.
        updateCover(getCurNightMode());
    }

    @Override
    public void onDestroy() {
        if (mNightModeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNightModeReceiver);
            mNightModeReceiver = null;
        }
        super.onDestroy();
    }

    @StyleRes
    public abstract int getCurrentTheme(boolean isNightMode);

    public abstract void updateCover(boolean isNightMode);

    public boolean needChangeStatusBar(){
        return true;
    }

    public boolean needSendAssistNMBroadcast(){
        return false;
    }

    // sub activity need not override this method
    public void onNightModeChanged(boolean isNightMode) {

    }

    private void registerNightModeReceiver() {
        mNightModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent carries no mode. The value is read again from NightModeConfig, so the
                // receiver follows whatever was stored before the broadcast.
                boolean  nightMode = getCurNightMode();
                // This must come before applyThemeAnim below, which reads getTheme() and so
                // receives the new theme.
                setTheme(getCurrentTheme(nightMode));
                if(needSendAssistNMBroadcast()){
                    NightModeUtil.nightmodeAssist();
                }
                NightModeUtil.applyThemeAnim(decorView, getTheme());
                updateCover(nightMode);
                // The subclass hook runs last, after the theme, animation and cover have been
                // updated.
                onNightModeChanged(nightMode);
            }
        };

        IntentFilter filter = new IntentFilter();
        // Only this action reaches the receiver, and only through LocalBroadcastManager within the
        // app process.
        filter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");

        LocalBroadcastManager.getInstance(this).registerReceiver(mNightModeReceiver, filter);
    }

    /**
     * Final, so every check in this class reads the same stored flag.
     */
    public final boolean getCurNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        // The framework's view, which may be null, goes to WidgetUtil.onCreateView, and that
        // method's return value is used in its place.
        return WidgetUtil.onCreateView(view, name, context, attrs);
    }
}
