/*
 * Hosts a floating red-envelope view in the top info bar. init inflates the layout, calls
 * setBoxGif and configures the float view. setBoxGif makes the float view visible. When the
 * hosting context is a LifecycleOwner, it registers one lifecycle observer per instance. It then
 * asks the RedEnvelopeManager singleton to continue loading into the float view. While attached, a
 * sticky TaskCenterEvent reruns setBoxGif and is then removed, so each posted event is handled
 * once.
 */
package com.wellatro.news.ui.navibar.infobar.childV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.excitationv2.manager.RedEnvelopeResumeAndPauseLifeCycle;
import com.wellatro.news.ui.lovereward.event.TaskCenterEvent;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.nightmode.widget.YdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包悬浮容器
 */
public class TopInfoBarOnlySuspensionFloatViewV2 extends YdFrameLayout {

    public SuspensionFloatView floatView;
    public RedEnvelopeResumeAndPauseLifeCycle redEnvelopeResumeAndPauseLifeCycle;

    public TopInfoBarOnlySuspensionFloatViewV2(Context context) {
        super(context);
        init();
    }

    public TopInfoBarOnlySuspensionFloatViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarOnlySuspensionFloatViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560401, this);
        floatView = findViewById(2131366374);
        floatView = findViewById(2131366374);
        // setBoxGif runs before the close button, treat type, max time and dot page are set on the
        // float view.
        setBoxGif();
        floatView.hideCloseButton();
        floatView.setTreatType(BottomTabType.HOME_PAGE.getValue());
        floatView.setMaxTime(300000);
        floatView.setDotPage(17);
    }

    /**
     * Being sticky, a TaskCenterEvent posted before attachment is delivered when
     * onAttachedToWindow registers. Removing it afterwards stops it from reaching later
     * subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskCenterEvent taskCenterEvent) {
        setBoxGif();
        EventBus.getDefault().removeStickyEvent(taskCenterEvent);
    }

    public final void setBoxGif() {
        floatView.setVisibility(View.VISIBLE);
        if (getContext() instanceof LifecycleOwner) {
            // The null check means repeated setBoxGif calls from events add the observer only once
            // for this view.
            if (redEnvelopeResumeAndPauseLifeCycle == null) {
                redEnvelopeResumeAndPauseLifeCycle = new RedEnvelopeResumeAndPauseLifeCycle(getContext());
                ((LifecycleOwner) getContext()).getLifecycle().addObserver(redEnvelopeResumeAndPauseLifeCycle);
            }
        }
        // Runs whether or not the context is a LifecycleOwner.
        RedEnvelopeManager.Companion.getInstance().onContinueLoading(getContext(), floatView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only while attached is the sticky TaskCenterEvent handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

}
