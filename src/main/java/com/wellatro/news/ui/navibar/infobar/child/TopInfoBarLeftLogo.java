/*
 * Shows the app logo at the left of the top info bar only on light top-bar skins, and turns a
 * five-second hold on it into an on/off switch for test mode. init inflates the layout, installs
 * the long-press handler and applies the skin. While attached to a window, EventBus skin events
 * re-run changeSkin on the main thread. The long-press handler writes the new state to three
 * places and broadcasts a SettingSensorEvent so other listeners can follow it.
 */
package com.wellatro.news.ui.navibar.infobar.child;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.settings.SettingSensorEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LongClickUtils;
import com.wellatro.nightmode.widget.YdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopInfoBarLeftLogo extends YdFrameLayout {
    public ImageView mAppIcon;

    public TopInfoBarLeftLogo(Context context) {
        super(context);
        init();
    }

    public TopInfoBarLeftLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarLeftLogo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560399, this);
        mAppIcon = (ImageView) findViewById(R.id.image);
        // Holding the logo for 5 seconds toggles the test mode
        LongClickUtils.setLongClick(new Handler(),mAppIcon, 5000L,new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // One event object serves both branches; each branch sets its sensor flag to the
                // new state before posting it.
                SettingSensorEvent event = new SettingSensorEvent();
                // The current state is read only from CommonBusinessModule; GlobalConfig and
                // CommonModule are written to match it but are never consulted here. If they drift
                // apart, the next toggle still follows CommonBusinessModule.
                if(!CommonBusinessModule.getInstance().isTestUIEnabled()){
                    CommonBusinessModule.getInstance().setTestUIEnabled(true);
                    GlobalConfig.getInstance().setTestMode(true);
                    CommonModule.setTestUIEnabled(true);
                    event.setSensor(true);
                    EventBus.getDefault().post(event);
                    CustomizedToastUtil.showPrompt("已开启体验模式", true);
                }else{
                    CommonBusinessModule.getInstance().setTestUIEnabled(false);
                    GlobalConfig.getInstance().setTestMode(false);
                    CommonModule.setTestUIEnabled(false);
                    event.setSensor(false);
                    EventBus.getDefault().post(event);
                    CustomizedToastUtil.showPrompt("已关闭体验模式", true);
                }
                // Returning true consumes the long press in both branches.
                return true;
            }
        });
        changeSkin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof SkinLoaderEvent) {
            changeSkin();
        }
    }

    /**
     * Visibility follows the skin: with a dark top-bar background the logo is GONE and takes no
     * layout space. It becomes VISIBLE again on the next light-skin event.
     */
    public final void changeSkin() {
        changeIcon();
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public final void changeIcon() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the bus from holding a reference
        // to a removed view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
