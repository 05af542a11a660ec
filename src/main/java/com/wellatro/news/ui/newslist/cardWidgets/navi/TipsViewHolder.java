/*
 * Binds a feed card that offers to set a channel as the home page, or, for a
 * location-authorization card, simply removes itself when tapped. onBindViewHolder records the
 * card's ids and decides which mode applies. The close and action buttons then either remove the
 * row directly or go through HomePageSettingActionHelper, with a progress spinner and a ten-second
 * timeout guarding the request. Location cards also listen for NewsToHomeEvent on EventBus: they
 * register on bind or attach and unregister on detach, and onDetach also cancels pending work and
 * restores the button.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.event.ui.NewsToHomeEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.LocationAuthorizeSettingCardExperiment;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DeleteCardUseCase;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TipsViewHolder extends BaseItemViewHolderWithExtraData<HomePageSettingCard, FunctionCardViewHelper<HomePageSettingCard>>
    implements View.OnClickListener {

    public TextView title;
    public ImageView close;
    public FrameLayout button;
    public TextView textView;
    public ProgressBar progressbar;
    /**
     * True while a set-as-home request is pending. Further taps on the action button are ignored
     * until a callback, the timeout or onDetach clears it.
     */
    public boolean isProgressing;
    public Runnable mRunnable;
    public Handler mHandler;
    public String channelFromId;
    public String groupFromId;
    /**
     * Collects the subscriptions of requests started here, so that onDetach can cancel them.
     */
    public CompositeDisposable mDisposables;
    public boolean isLocationCard;

    public TipsViewHolder(ViewGroup parent) {
        super(parent, 2131559642, FunctionCardViewHelper.createFrom());
        initView();
        mDisposables = new CompositeDisposable();
    }

    public final void initView() {
        title = (TextView) findViewById(R.id.title);
        close = (ImageView) findViewById(2131362776);
        button = (FrameLayout) findViewById(2131362465);
        textView = (TextView) findViewById(2131366516);
        progressbar = (ProgressBar) findViewById(2131365359);

        close.setOnClickListener(this);
        button.setOnClickListener(this);

        // 设置超时后恢复按钮并提示
        mRunnable = new Runnable() {
            @Override
            public void run() {
                isProgressing = false;
                textView.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.INVISIBLE);
                CustomizedToastUtil.showPrompt("设置失败，请重试", true);
            }
        };
    }

    @Override
    public void onBindViewHolder(HomePageSettingCard card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        title.setText(card.mTitle);
        textView.setText(card.functionTips);

        channelFromId = card.id;
        groupFromId = card.groupFromId;

        // Location mode needs both the card id "-999" and the experiment allowing the location
        // card. Without the experiment, a card with that id acts as a home-page setting card.
        isLocationCard = TextUtils.equals(channelFromId, "-999")
                && ExperimentManager.getInstance().getExperiment(LocationAuthorizeSettingCardExperiment.class)
                .isShowLocationAuthorizeSettingCard();
        if (!isLocationCard) {
            // For setting cards, the channel's expiry time is set to TimeUtil.getTimesNight on
            // every bind.
            HomePageSettingConfig.getInstance().setChannelExpiredTime(channelFromId, TimeUtil.getTimesNight());
        } else if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the id switch, so a tap on either button is reported; report submits only
        // for location cards.
        report(2502);
        switch (v.getId()) {
            case 2131362776:
                if (isLocationCard) {
                    dismissLocationAuthorizeCard();
                } else {
                    // The row is removed only when the helper calls back onClose.
                    HomePageSettingActionHelper.clickCloseButton(channelFromId, new HomePageSettingActionHelper.CloseCallback() {
                        @Override
                        public void onClose() {
                            removeRow();
                        }
                    });
                }
                break;
            case 2131362465:
                // A tap within 500 ms of the previous one is dropped before any state changes.
                if (ClickUtil.isFastClick(500L)) {
                    return;
                }
                if (isProgressing) {
                    return;
                }
                if (isLocationCard) {
                    dismissLocationAuthorizeCard();
                } else {
                    isProgressing = true;
                    textView.setVisibility(View.INVISIBLE);
                    progressbar.setVisibility(View.VISIBLE);
                    // The handler is kept in a field so onDetach can remove the timeout. If the
                    // timeout fires after 10000 ms, the runnable restores the button and shows a
                    // failure prompt.
                    mHandler = itemView.getHandler();
                    mHandler.postDelayed(mRunnable, 10000L);
                    HomePageSettingActionHelper.clickSetAsHomeButton(channelFromId, groupFromId, new HomePageSettingActionHelper.Callback() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription lets mDisposables.clear in onDetach dispose
                            // of the request.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyBean data) {
                            // A response removes the row. onError and onComplete only restore the
                            // button.
                            removeRow();
                        }

                        @Override
                        public void onError(Throwable e) {
                            isProgressing = false;
                            textView.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onComplete() {
                            isProgressing = false;
                            textView.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                break;
        }

    }

    public final void report(int action) {
        // Only location cards are reported; setting cards submit nothing.
        if (isLocationCard) {
            new Report.Builder(action)
                    .page(17)
                    .card(6513)
                    .submit();
        }
    }

    public final void dismissLocationAuthorizeCard() {
        // Calls setLocationAuthorizeCardShow on UserConfig before removing the row, on every
        // dismissal path: close, the action button and NewsToHomeEvent.
        UserConfig.getInstance().setLocationAuthorizeCardShow();
        removeRow();
    }

    public void removeRow() {
        // The card is deleted first. The view is removed from the list only when the adapter is a
        // NewRecyclerViewAdapter.
        DeleteCardUseCase.deleteCard(card);
        IRefreshAdapter adapter = relatedData.adapter;
        if (adapter instanceof NewRecyclerViewAdapter) {
            ((NewRecyclerViewAdapter) adapter).removeRow(itemView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsToHomeEvent event) {
        if (isLocationCard) {
            dismissLocationAuthorizeCard();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the pending request and the timeout so neither touches the view after it is
        // detached, and restores the button so a tap after re-attach sends the request again.
        mDisposables.clear();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        isProgressing = false;
        textView.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.INVISIBLE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Every attach reports for location cards and registers again for events, because onDetach
        // unregisters.
        report(2501);
        if (isLocationCard && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
