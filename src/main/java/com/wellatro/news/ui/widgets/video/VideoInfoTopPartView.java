/*
 * Builds the top strip of a video detail screen: author avatar, name, verification badge and a
 * follow button. onBindData stores the card and fills the widgets, then updateSubscribeButton sets
 * the button's selected state from the locally booked channel found by the card's sourceFromId. A
 * press on the button runs a subscribe or unsubscribe Single from ChannelSubscribeInterface, keeps
 * its disposable in mDisposables, handles the result on the main thread and posts a
 * ChannelBookedEvent on success. The view is on EventBus only while attached, and
 * onUpdateFollowStateEvent applies any ChannelBookedEvent whose fromId matches the bound card,
 * including the events this view posts itself. Taps on the avatar or name send a report and open
 * the author's UGC page or channel.
 */
package com.wellatro.news.ui.widgets.video;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeImplement;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeInterface;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 视频详情页顶部布局
 */
public class VideoInfoTopPartView extends YdLinearLayout implements View.OnClickListener, YdProgressButton.OnButtonClickListener {

    /**
     * The card now shown; onBindData compares against it to skip rebinding, and the click and
     * event handlers read it, so they rely on onBindData having run first.
     */
    public BaseVideoLiveCard mCard;
    public YdRoundedImageView videoSourceImage;
    public YdNetworkImageView sourceImgVIcon;
    public TextView videoSourceName;
    public YdProgressButton subscribeButton;
    /**
     * Supplies the follow lookup and the subscribe/unsubscribe Singles; initWidgets sets it to a
     * ChannelSubscribeImplement.
     */
    public ChannelSubscribeInterface channelSubscribeImp;
    public IVideoSourceHelper videoSourceHelper;
    /**
     * Time of the last ChannelBookedEvent this view posted, from System.currentTimeMillis() on a
     * successful change; -1 until one happens.
     */
    public long messageId = -1;
    /**
     * Gathers the disposables of subscribe and unsubscribe requests as they start, through
     * doOnSubscribe.
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    public VideoInfoTopPartView(Context context) {
        this(context, null);
    }

    public VideoInfoTopPartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; inflateLayout must run before initWidgets, because the
     * findViewById calls look up views that R.layout.video_wemedia adds to this view.
     */
    public VideoInfoTopPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initWidgets();
    }

    public final void inflateLayout() {
        inflate(getContext(), R.layout.video_wemedia, this);
    }

    public final void initWidgets() {
        videoSourceImage = (YdRoundedImageView) findViewById(R.id.video_upic);
        sourceImgVIcon = (YdNetworkImageView) findViewById(R.id.source_image_v);
        videoSourceName = (TextView) findViewById(R.id.video_wemedia_name);
        subscribeButton = (YdProgressButton) findViewById(R.id.video_mp_follow);
        videoSourceImage.withRoundAsCircle(true);
        videoSourceImage.setOnClickListener(this);
        videoSourceName.setOnClickListener(this);
        subscribeButton.setOnButtonClickListener(this);
        videoSourceHelper = new VideoSourceActionHelper(getContext());
        channelSubscribeImp = new ChannelSubscribeImplement();
    }

    /**
     * Bind data to UI widget and button event
     * 绑定自媒体"我"相关的数据，分为几种类型：头像、V类型、关注状态等
     */
    public void onBindData(BaseVideoLiveCard card) {
        // Binding the same card again (by equals) returns at once, so the widgets and the button
        // state are not recomputed.
        if (card == null || card.equals(mCard)) {
            return;
        }
        mCard = card;
        //  Set content's source information
        AccountUtils.setUserInfo(videoSourceImage, videoSourceName, card);

        //  only non-ugc card need image V.
        if (!isUgc()) {
            // The badge is set from weMediaPlusV only for non-UGC cards; for a UGC card it keeps
            // whatever image it last had.
            sourceImgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(mCard.weMediaPlusV));
        }

        updateSubscribeButton();
    }


    public final void updateSubscribeButton() {
        //  the button is visible only for "yidianhao" authors.
        if (!"yidianhao".equalsIgnoreCase(mCard.authorDType)) {
            // INVISIBLE keeps the button's space in the layout, so the name and avatar do not
            // shift between author types.
            subscribeButton.setVisibility(View.INVISIBLE);
        } else {
            subscribeButton.setVisibility(View.VISIBLE);

            // A card with an empty sourceFromId counts as not followed without any lookup;
            // otherwise the booked channel under that fromId is looked up and checked, and the
            // result becomes the button's selected state, selected meaning followed.
            boolean followed;
            if (!TextUtils.isEmpty(((ContentCard) mCard).sourceFromId)) {
                Channel channel = channelSubscribeImp.queryUserChannelByFromId(((ContentCard) mCard).sourceFromId);
                followed = channelSubscribeImp.isChannelSubscribed(channel);
            } else {
                followed = false;
            }

            if (followed) {
                subscribeButton.setSelected(true);
            } else {
                subscribeButton.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar and name share one handler; other ids are ignored.
        switch (v.getId()) {
            case R.id.video_wemedia_name:
            case R.id.video_upic:
                onSourceClick();
                break;
            default:
                break;
        }
    }

    public final void onSourceClick() {
        //  Clicking a "source" author does nothing.
        if ("source".equalsIgnoreCase(mCard.authorDType)) {
            return;
        }
        // The report is sent before the Activity check, so it is recorded even when no page is
        // opened.
        new Report.Builder(6001)
                .page(87)
                .submit();
        if (getContext() instanceof Activity) {

            //  If card content is UGC content, priority.
            if (mCard != null && mCard.getUgcInfo() != null) {
                videoSourceHelper.launchUGCSource(mCard);
            } else {
                //  Launch to channel.
                videoSourceHelper.launchWemediaChannel(mCard);
            }
        }
    }

    public final boolean isUgc() {
        return mCard.getUgcInfo() != null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void onClickInSelectedState(View view) {
        // Unsubscribing needs the locally stored channel; when none matches the sourceFromId (an
        // empty id also gives null), a failure prompt is shown and no report or request follows.
        Channel channel = channelSubscribeImp.queryUserChannelByFromId(((ContentCard) mCard).sourceFromId);
        if (channel == null) {
            CustomizedToastUtil.showPrompt("取消订阅未成功",false);
            return;
        }
        new Report.Builder(304)
                .page(87)
                .submit();
        // The button starts its progress state here, and each path of the subscriber below ends it
        // with success() or fail().
        subscribeButton.start();
        // The Single does its work only when subscribed; observeOn moves the result to the main
        // thread, where the button and toast are updated.
        channelSubscribeImp.unSubscribeChannel(channel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            subscribeButton.success();
                            messageId = System.currentTimeMillis();
                            // The event carries false, so this view and every other registered
                            // view bound to the same fromId show the button unselected.
                            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, false, messageId));
                        } else {
                            subscribeButton.fail();
                            CustomizedToastUtil.showPrompt("取消订阅未成功", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        subscribeButton.fail();
                        CustomizedToastUtil.showPrompt("取消订阅未成功", false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClickInUnSelectedState(View view) {
        // Subscribing builds a new Channel with only fromId set, so the posted event's name is
        // whatever a fresh Channel holds.
        Channel channel = new Channel();
        channel.fromId = ((ContentCard) mCard).sourceFromId;
        // Unlike the unsubscribe report, this one also carries the card id as docId.
        new Report.Builder(301)
                .page(87)
                .docId(((Card) mCard).id)
                .submit();
        subscribeButton.start();
        channelSubscribeImp.subScribeChannel(channel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            subscribeButton.success();
                            messageId = System.currentTimeMillis();
                            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, true, messageId));
                        } else {
                            subscribeButton.fail();
                            CustomizedToastUtil.showPrompt("订阅未成功", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        subscribeButton.fail();
                        CustomizedToastUtil.showPrompt("订阅未成功", false);
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        // Leaving the bus on detach stops events reaching a view that is off screen; the
        // isRegistered guards make repeated attach or detach calls harmless.
        unregisterEventBus();
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        registerEventBus();
        super.onAttachedToWindow();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFollowStateEvent(ChannelBookedEvent event) {
        if (event == null) {
            return;
        }
        // Events for other authors are ignored; TextUtils.equals treats two null ids as equal.
        if (!TextUtils.equals(event.fromId(), ((ContentCard) mCard).sourceFromId)) {
            return;
        }
        if (event.isBooked()) {
            subscribeButton.setSelected(true);
        } else {
            subscribeButton.setSelected(false);
        }
    }
}
