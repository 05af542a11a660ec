/*
 * Counts down five seconds. If auto switch is still allowed when the countdown ends, it sends the
 * top activity to the home tab and submits a report carrying the push id. A single lazily built
 * instance reads an online feature flag once, and initData can then only narrow that flag using
 * the push data and an experiment. Start, onReset and stop drive one timer, whose onFinish reads
 * mCanAutoSwitch and mPushMeta. Once the flag is false, start, stop and onReset do nothing.
 */
package com.wellatro.news.ui.message.presentation;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.wellatro.news.config.FeatConfig;
import com.wellatro.news.config.OnlineConfigManager;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.InteractPushMsgAutoSwitchExperiment;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.report.Report;

/**
 * 消息自动返回本地feed辅助类
 */

public class MessageAutoSwitchHelper {

    public volatile static MessageAutoSwitchHelper INSTANCE;

    /**
     * Double-checked locking on the volatile field reads the config flag only at first creation.
     * Later changes to the online config never reach the instance.
     */
    public static MessageAutoSwitchHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (MessageAutoSwitchHelper.class) {
                if (INSTANCE == null) {
                    boolean isEnable = TextUtils.equals("1", OnlineConfigManager.getInstance()
                            .getConfig(FeatConfig.class).messageAutoSwitchEnable);
                    INSTANCE = new MessageAutoSwitchHelper(isEnable);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After construction this can only go from true to false, because initData either clears it or
     * ANDs it with the experiment.
     */
    public boolean mCanAutoSwitch;
    public PushMeta mPushMeta;
    public MessageCountTimer mMessageCountTimer;
    public MessageAutoSwitchHelper(boolean canAutoSwitch) {
        mCanAutoSwitch = canAutoSwitch;
    }

    /**
     * 开始计时
     */
    public void start(){
        if (!mCanAutoSwitch) {
            return;
        }

        if (mMessageCountTimer == null) {
            // Five seconds in total with one-second ticks. The timer is reused across starts until
            // stop drops it.
            mMessageCountTimer = new MessageCountTimer(5*1000, 1000);
        }
        mMessageCountTimer.start();
    }

    /**
     * 停止自动返回本地feed
     */
    public void stop(){
        if (!mCanAutoSwitch) {
            return;
        }

        if (mMessageCountTimer != null) {
            mMessageCountTimer.cancel();
            // Nulling the field makes the next start build a fresh timer, and makes onReset a
            // no-op until then.
            mMessageCountTimer = null;
        }
    }

    /**
     * 重新计时
     */
    public void onReset() {
        if (!mCanAutoSwitch) {
            return;
        }

        // Restarts the full five seconds only when a timer exists, so a reset before any start
        // does nothing.
        if (mMessageCountTimer != null) {
            mMessageCountTimer.cancel();
            mMessageCountTimer.start();
        }
    }

    /**
     * 在进入互赚tab才调用，可初始化推送数据，判断是否从推送进入
     * @param pushMeta
     */
    public void initData(PushMeta pushMeta) {
        mPushMeta = pushMeta;
        if (mPushMeta == null) {
            // No later call sets this back to true, so without push data auto switch stays off for
            // this instance.
            mCanAutoSwitch = false;
        } else {
            //进入互赚tab才进行判断实验是否生效
            mCanAutoSwitch = mCanAutoSwitch && ExperimentManager
                    .getInstance().getExperiment(InteractPushMsgAutoSwitchExperiment.class).canAutoSwitch();
        }
    }


    /**
     * 一个简易的计时器，计时结束后做自动返回推荐流操作
     */
    public class MessageCountTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MessageCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            return;
        }

        @Override
        public void onFinish() {
            // The flag is checked again here, so its value when the countdown ends is what
            // decides.
            if (mCanAutoSwitch) {
                Activity activity = AppStateObservable.getInstance().getTopActivity();
                if (activity != null) {
                    NavibarHomeActivity.launchHomeTab(activity);
                }
                // The report is submitted even when there is no top activity, so it does not prove
                // the home tab opened.
                new Report.Builder(801)
                        .page(158)
                        .actionId("back_auto")
                        .extraParams("PID", mPushMeta.pid)
                        .submit();
            }
        }
    }
}
