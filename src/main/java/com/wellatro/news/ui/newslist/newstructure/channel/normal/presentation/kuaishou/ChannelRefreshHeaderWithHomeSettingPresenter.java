/*
 * Drives the home-setting card of the channel refresh header. It sends the set-as-home and close
 * actions through HomePageSettingActionHelper and tells the view when to show progress or hide the
 * card. The isProgressing flag blocks repeat set-as-home requests while one is pending. A runnable
 * posted on the clicked view's handler clears that flag and shows a prompt if ten seconds pass
 * with no result. setView must be called before any click, because it stores the view and creates
 * that runnable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import android.os.Handler;
import android.view.View;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.ui.newslist.cardWidgets.navi.HomePageSettingActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.refreshcomponent.base.BaseRefreshHeaderPresenter;

import io.reactivex.disposables.Disposable;

public class ChannelRefreshHeaderWithHomeSettingPresenter extends BaseRefreshHeaderPresenter
        implements IChannelRefreshHeaderWithHomeSettingPresenter {

    private final ChannelRefreshHeaderWithHomeSettingModel model;
    private IChannelRefreshHeaderWithHomeSettingPresenter.IChannelHeaderWithHomeSettingView mView;
    private Handler mHandler;
    private Runnable mRunnable;
    private boolean isProgressing;

    public ChannelRefreshHeaderWithHomeSettingPresenter(ChannelRefreshHeaderWithHomeSettingModel model) {
        this.model = model;

        // Constructing the presenter records in the shared HomePageSettingConfig, for this
        // channel, an expiry time taken from TimeUtil.getTimesNight().
        HomePageSettingConfig.getInstance().setChannelExpiredTime(model.channelFromId, TimeUtil.getTimesNight());
    }

    public void setView(IChannelRefreshHeaderWithHomeSettingPresenter.IChannelHeaderWithHomeSettingView view) {
        super.setView(view);
        mView = view;
        // Runs when the set-as-home request does not answer in time
        mRunnable = new Runnable() {
            @Override
            public void run() {
                isProgressing = false;
                mView.setView(isProgressing);
                CustomizedToastUtil.showPrompt("设置失败，请重试", true);
            }
        };
    }

    @Override
    public void clickHomeSetting(final View view) {
        // Taps that ClickUtil.isFastClick(500) reports as too quick are dropped before any state
        // changes.
        if (ClickUtil.isFastClick(500)) {
            return;
        }

        // A request is already running, so further taps do nothing until the timeout, an error or
        // completion clears the flag.
        if (isProgressing) {
            return;
        }

        isProgressing = true;
        mView.setView(isProgressing);
        mHandler = view.getHandler();
        // Arms the timeout: 10 * 1000 ms is ten seconds, after which the runnable resets the
        // progress state unless onNext has removed it first.
        mHandler.postDelayed(mRunnable, 10 * 1000);

        HomePageSettingActionHelper.clickSetAsHomeButton(model.channelFromId, model.groupFromId, new HomePageSettingActionHelper.Callback() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyBean emptyBean) {
                // A result has arrived, so the pending timeout is cancelled before the card is
                // hidden.
                mHandler.removeCallbacks(mRunnable);
                mView.setHomeSettingViewHidden();
            }

            @Override
            public void onError(Throwable e) {
                // An error returns the button to its text state and lets the user tap again.
                isProgressing = false;
                mView.setView(isProgressing);
            }

            @Override
            public void onComplete() {
                // Completion resets the progress state in the same way as an error.
                isProgressing = false;
                mView.setView(isProgressing);
            }
        });
    }

    @Override
    public void clickClose(View view) {
        // Closing needs no progress state; the card is hidden only when the helper calls onClose.
        HomePageSettingActionHelper.clickCloseButton(model.channelFromId, new HomePageSettingActionHelper.CloseCallback() {
            @Override
            public void onClose() {
                mView.setHomeSettingViewHidden();
            }
        });
    }
}
