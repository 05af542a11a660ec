/*
 * View holder for the home-page setting card, which has two modes. A location card is one whose id
 * is "-999" while the location-authorize experiment is on; both its buttons only record a
 * dismissal and remove the row, and it stays registered on EventBus while attached. Any other card
 * gets a fresh expiry on every bind. Its close button goes through HomePageSettingActionHelper,
 * and its main button starts a set-as-home request with a spinner and a 10 second timeout that
 * restores the button. Only location cards submit the attach and click reports.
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

public class HomePageSettingViewHolder extends BaseItemViewHolderWithExtraData<HomePageSettingCard, FunctionCardViewHelper<HomePageSettingCard>> implements View.OnClickListener {
    public TextView title;
    public ImageView close;
    public FrameLayout button;
    public TextView textView;
    public ProgressBar progressbar;
    /**
     * Blocks a second request while one is in flight. It is cleared by onError, onComplete, the
     * timeout runnable and onDetach.
     */
    public boolean isProgressing;
    /**
     * Taken from itemView at click time and kept, so onDetach can cancel the timeout on the same
     * handler.
     */
    public Handler mHandler;
    public Runnable mRunnable;
    public String channelFromId;
    public CompositeDisposable mDisposables;
    /**
     * Recomputed on each bind. It decides close and button behavior, the reports, and EventBus
     * registration.
     */
    public boolean isLocationCard;
    public String groupFromId;

    public HomePageSettingViewHolder(ViewGroup parent) {
        super(parent, 2131559642, FunctionCardViewHelper.createFrom());
        initView();
        // Created once per holder. onDetach only clears it, so it stays usable for later
        // requests.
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
        // Restores the button when the request has not finished in time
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
    public void onBindViewHolder(HomePageSettingCard homePageSettingCard, @Nullable ActionHelperRelatedData relateData) {
        super.onBindViewHolder(homePageSettingCard, relateData);
        title.setText(homePageSettingCard.mTitle);
        textView.setText(homePageSettingCard.functionTips);
        channelFromId = homePageSettingCard.id;
        groupFromId = homePageSettingCard.groupFromId;
        // Both conditions are needed. A "-999" card with the experiment off is treated as a normal
        // channel card.
        isLocationCard = TextUtils.equals(channelFromId, "-999")
                && ExperimentManager.getInstance().getExperiment(LocationAuthorizeSettingCardExperiment.class).isShowLocationAuthorizeSettingCard();
        if (!isLocationCard) {
            // Every bind of a normal card pushes its expiry to the value from
            // TimeUtil.getTimesNight.
            HomePageSettingConfig.getInstance().setChannelExpiredTime(channelFromId, TimeUtil.getTimesNight());
        } else if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Runs before the switch for every tap, but report submits only for location cards.
        report(2502);
        switch (view.getId()) {
            case 2131362776:
                if (isLocationCard) {
                    dismissLocationAuthorizeCard();
                } else {
                    HomePageSettingActionHelper.clickCloseButton(channelFromId, new HomePageSettingActionHelper.CloseCallback() {
                        @Override
                        public void onClose() {
                            removeRow();
                        }
                    });
                }
                break;
            case 2131362465:
                // Taps within 500 ms are dropped first, then taps while a request is pending, so
                // at most one request is in flight.
                if (ClickUtil.isFastClick(500L)) return;
                if (isProgressing) return;
                if (isLocationCard) {
                    dismissLocationAuthorizeCard();
                } else {
                    isProgressing = true;
                    textView.setVisibility(View.INVISIBLE);
                    progressbar.setVisibility(View.VISIBLE);
                    mHandler = itemView.getHandler();
                    // The timeout is scheduled before the request starts. If no terminal event
                    // arrives within 10 seconds, the runnable restores the button.
                    mHandler.postDelayed(mRunnable, 10000L);
                    HomePageSettingActionHelper.clickSetAsHomeButton(channelFromId, groupFromId, new HomePageSettingActionHelper.Callback() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept so onDetach can dispose the request.
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            // On success the row is removed. The spinner is reset afterwards by
                            // onComplete.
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

    /**
     * Every report goes to page 17 and card 6513, and only from a location card.
     */
    public final void report(int action) {
        if (isLocationCard) {
            new Report.Builder(action)
                    .page(17)
                    .card(6513)
                    .submit();
        }
    }

    /**
     * The dismissal is recorded in UserConfig before the row goes away.
     */
    public final void dismissLocationAuthorizeCard() {
        UserConfig.getInstance().setLocationAuthorizeCardShow();
        removeRow();
    }

    /**
     * The card is always deleted from the data. The item view is removed from the list only when
     * the adapter is a NewRecyclerViewAdapter; with any other adapter the deletion is the only
     * effect.
     */
    public final void removeRow() {
        DeleteCardUseCase.deleteCard(card);
        IRefreshAdapter adapter = relatedData.adapter;
        if (adapter instanceof NewRecyclerViewAdapter) {
            ((NewRecyclerViewAdapter) adapter).removeRow(itemView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing stops a pending set-as-home request from calling back into this detached
        // holder. Removing the runnable stops a late timeout toast. The button is restored, so a
        // tap after the holder comes back sends the request again.
        mDisposables.clear();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        isProgressing = false;
        textView.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.INVISIBLE);
        // Registered again by onAttach for a location card, so registration lasts only while the
        // holder is attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (isLocationCard && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        report(2501);
    }

    /**
     * Has no body. It gives the class a subscriber method, which EventBus requires before register
     * can succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsToHomeEvent event) {
    }
}
