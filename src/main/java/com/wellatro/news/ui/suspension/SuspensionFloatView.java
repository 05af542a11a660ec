/*
 * A floating red-envelope widget that times the user's reading in rounds and shows coin rewards.
 * The constructor reads the isSmall attribute, then initView inflates the small or big layout,
 * wires the click handlers and hides the view according to the stored close record. setDuration
 * runs a CountDownProgressBar round; the bar's onFinish calls loadGif, whose one-shot gif posts
 * handler message 0 to add 30000 ms to totalTime, start the next round and notify
 * RedEnvelopeManager. The manager answers through notify() with status 1, 2 or 3, and EventBus
 * events received while attached pause or resume the timer by context, tab and treatType.
 */
package com.wellatro.news.ui.suspension;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wellatro.event.RedEnvelopEvent;
import com.wellatro.event.RedEnvelopEventBean;
import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.excitationv2.manager.INotifyRedEnvelopeStatus;
import com.wellatro.news.excitationv2.manager.RedEnvelopeEntry;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.profile.HomeBottomTabStatus;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;
import com.wellatro.vine.event.VineEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements INotifyRedEnvelopeStatus so RedEnvelopeManager can push status through notify, read
 * the bar position through getProgress and reset the round budget through clearTotalTime.
 */
public class SuspensionFloatView extends YdFrameLayout implements INotifyRedEnvelopeStatus {
    public ImageView gifImageView;
    public ImageView close;
    public YdNetworkImageView mPreviewLayout;
    public CountDownProgressBar mCountBar;
    public TextView mGoldText;
    public ValueAnimator mTextAnimator;

    /**
     * Filled from the persisted close record. The close button writes it back as "millis,count",
     * and checkAndShowMainLayout reads it to decide whether the view may stay visible.
     */
    public long closeTime;
    public int closeCount;

    public YdFrameLayout frameLayout;
    public YdFrameLayout mainLayout;
    public YdLinearLayout outGoldToastLayout;
    public TextView outGoldToastText;
    public ImageView hideImg;
    /**
     * Grows by 30000 for each finished round (handler message 0). Once it reaches currentMaxTime,
     * setDuration pauses the bar instead of starting a round: with the default 90000 that is after
     * three rounds, 0 to 30000 to 60000 to 90000.
     */
    public int totalTime = 0;
    public int maxTime = 90000;
    public int currentMaxTime = maxTime;
    public int page;
    public String treatType = "";

    public void setTreatType(String treatType){
        this.treatType = treatType;
    }

    /**
     * Only maxTime changes here; currentMaxTime keeps its old cap until clearTotalTime recomputes
     * it.
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public PopupWindow mPopupWindowOnBottom;
    /**
     * Selects the layout in initView. Only the big layout sets mainLayout, outGoldToastLayout,
     * outGoldToastText and hideImg, so with the small layout these stay null.
     */
    public boolean isSmall;
    public View contentView;

    /** 1为任务图标 0为普通红包*/
    public int iconType = 0;

    public SuspensionFloatView(@NonNull Context context) {
        this(context, null);
    }

    public SuspensionFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuspensionFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The switch matches index 0, the first SuspensionFloatView styleable attribute, and reads
        // it as isSmall. This must happen before initView, because the flag picks which layout is
        // inflated.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SuspensionFloatView, defStyleAttr, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0: {
                    isSmall = a.getBoolean(attr, false);
                    break;
                }
            }
        }

        initView();
    }


    /**
     * Inflates the layout and looks up the children, so it has to run before any other method
     * touches the fields it assigns.
     */
    public final void initView() {
        if (isSmall) {
            LayoutInflater.from(getContext()).inflate(R.layout.suspension_float_view_small_layout, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.suspension_float_view_big_layout, this);
            mainLayout = findViewById(R.id.main_layout);
            outGoldToastLayout = findViewById(R.id.out_gold_toast_layout);
            outGoldToastText = findViewById(R.id.out_gold_toast_text);
            hideImg = findViewById(R.id.hide);
            // Only the big layout has this hide button; its click writes the suspension-close flag
            // to GlobalConfig.
            hideImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalConfig.getInstance().setSuspensionClose(false);
                }
            });
        }
        mPreviewLayout = findViewById(R.id.suspension_preview);
        frameLayout = findViewById(R.id.preview_layout);
        // Restores the persisted close time and count so later close clicks keep counting from the
        // stored value.
        Pair<Long, Integer> pair = GlobalConfig.getInstance().getSuspensionCloseResult();
        if (null != pair) {
            closeTime = pair.first;
            closeCount = pair.second;
        }
        gifImageView = findViewById(R.id.suspension_gif);
        mCountBar = (CountDownProgressBar) findViewById(R.id.suspension_count_bar);
        mGoldText = (TextView) findViewById(R.id.suspension_gold_text);


        // A guest account sees the login prompt in the gold text; setDuration shows the same
        // prompt and returns before any round starts.
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            mGoldText.setVisibility(VISIBLE);
            mGoldText.setText(R.string.login_can_continue_red_envelope);
        } else {
            mGoldText.setVisibility(GONE);
        }

        close = (ImageView) findViewById(R.id.red_envelope_close);
        // Hides the view, increments the close count and persists the current time with the count.
        // After three closes, or any close earlier the same day, checkAndShowMainLayout keeps the
        // view hidden.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                closeCount += 1;
                GlobalConfig.getInstance().setSuspensionViewClose(System.currentTimeMillis() + "," + closeCount);
            }
        });
        // The gif and the static preview share one listener, so a tap opens the task page
        // whichever of them is showing.
        gifImageView.setOnClickListener(listener);
        mPreviewLayout.setOnClickListener(listener);
        // Runs after frameLayout and mPreviewLayout are assigned, because its setVisibility(GONE)
        // goes through updateIconType, which uses both.
        checkAndShowMainLayout();
    }

    /**
     * 判断展现时机
     */
    public boolean checkAndShowMainLayout() {
        // Re-reads the stored record instead of trusting the fields, so a close persisted after
        // construction is taken into account.
        Pair<Long, Integer> pair = GlobalConfig.getInstance().getSuspensionCloseResult();
        if (null != pair) {
            closeTime = pair.first;
            closeCount = pair.second;
        }
        // Example: closeCount 3 hides the view whatever closeTime is. With closeCount 1 and a
        // closeTime on an earlier day, both checks pass and the method returns true. The method
        // only hides the view and never makes it visible.
        if (closeCount >= 3) {
            setVisibility(GONE);
            return false;
        }
        boolean isToday = DateUtils.isToday(closeTime);
        if (isToday) {
            setVisibility(GONE);
            return false;
        }

        return !isToday;
    }

    public void setCurrentValue(int currentTime) {
        if (mCountBar != null) {
            mCountBar.setCurrentValue(currentTime);
        }
    }

    /**
     * 与最大时长相差不足200毫秒就算到了最后一圈
     */
    public boolean isLastCircle() {
        return (currentMaxTime - totalTime) < 200;
    }

    /**
     * Starts or resumes a round from nowTime over duration. A guest gets the login prompt and no
     * round. For a logged-in user the prompt is cleared only when the text still equals the login
     * string, so a showing coin text is left alone. isLastCircle is true when 0 < currentMaxTime -
     * totalTime < 200, for example a cap of 90150 with totalTime 90000.
     */
    public void setDuration(int nowTime, int duration) {
        if (totalTime >= currentMaxTime) {
            mCountBar.pause();
        } else {
            if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                mGoldText.setVisibility(VISIBLE);
                mGoldText.setText(R.string.login_can_continue_red_envelope);
                return;
            } else {
                if (ResourceUtil.getString(R.string.login_can_continue_red_envelope).contentEquals(mGoldText.getText()))
                    mGoldText.setVisibility(GONE);
            }
            mCountBar.resume();
            // onFinish plays the reward gif, which leads to message 0 and the next round.
            // requestApi reports 30000 ms of reading to the manager.
            mCountBar.setDuration(isLastCircle(), nowTime, duration, new CountDownProgressBar.OnFinishListener() {
                @Override
                public void onFinish() {
                    loadGif();
                }

                @Override
                public void requestApi() {
                    RedEnvelopeManager.Companion.getInstance().onReportTime(getContext(), 30000, SuspensionFloatView.this);
                }
            });
        }
    }


    /**
     * Returns 0 when the count bar was not found in the layout.
     */
    public int getCurrentTime() {
        if (mCountBar != null) {
            return mCountBar.getCurrentValue();
        }
        return 0;
    }

    public void setSuspensionTouchListener(View.OnTouchListener onTouchListener) {
        mPreviewLayout.setOnTouchListener(onTouchListener);
    }

    /**
     * Cancels a running scale animation so a quick second reward restarts it from 0. Over 1200 ms
     * the scale goes to 1.13, back to 1.0, to 1.08 and settles at 1.0.
     */
    public final void scaleView(final String gold) {
        if (mTextAnimator != null && mTextAnimator.isRunning()) {
            mTextAnimator.cancel();
        }
        mGoldText.setText("+" + gold + "金币");
        mGoldText.setVisibility(VISIBLE);
        mTextAnimator = ValueAnimator.ofFloat(0f, 1.13f, 1.0f, 1.08f, 1.0f);
        mTextAnimator.setDuration(1200);
        mTextAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mTextAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mGoldText.setScaleX((float)animation.getAnimatedValue());
                mGoldText.setScaleY((float)animation.getAnimatedValue());
            }
        });
        mTextAnimator.start();
    }

    /**
     * Runs on the main looper so posted messages may touch views. Codes: 0 ends a round, 1 hides
     * the coin toasts, 2 closes the bottom popup, 3 swaps the gif back to the preview image.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Example: totalTime 30000 becomes 60000. setDuration(0, 30000) then starts a
                    // fresh round from 0, or pauses the bar if the cap has been reached.
                    SuspensionFloatView.this.totalTime += 30000;
                    setDuration(0, 30000);
                    // Wrapping the view in a WeakReference keeps the manager from holding the view
                    // strongly.
                    RedEnvelopeManager.Companion.getInstance().notifyView(new WeakReference<>(SuspensionFloatView.this));
                    break;
                }
                case 1: {
                    if (outGoldToastLayout != null) {
                        outGoldToastLayout.setVisibility(GONE);
                    }
                    if (mGoldText != null) {
                        mGoldText.setVisibility(GONE);
                    }

                    break;
                }
                case 2:{
                    closePopupWindowOnBottom();
                    break;
                }
                case 3:{
                    mPreviewLayout.setVisibility(VISIBLE);
                    gifImageView.setVisibility(GONE);
                    break;
                }
            }
        }
    };

    public void hideCloseButton(){
        close.setVisibility(GONE);
    }

    /**
     * Pauses the bar first so no round runs while the reward gif plays. Memory caching is skipped,
     * and the gif resource depends on isSmall. A null context or a failed load leaves the bar
     * paused.
     */
    public void loadGif() {
        mCountBar.pause();
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        if (getContext() == null) {
            return;
        }
        try {
            Glide.with(getContext()).asGif()
                    .apply(requestOptions)
                    .load(!isSmall ? com.jalrelia.wellatro.R.drawable.gold_down_small : com.jalrelia.wellatro.R.drawable.gold_down_big)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loop count of 1 makes the gif play once instead of repeating.
                            if (resource instanceof GifDrawable) {
                                GifDrawable gifDrawable = resource;
                                gifDrawable.setLoopCount(1);
                            }
                            gifImageView.setVisibility(VISIBLE);
                            mPreviewLayout.setVisibility(GONE);
                            // Message 0 starts the next round 100 ms after the gif is ready, and
                            // message 3 restores the static preview 1230 ms after it. Returning
                            // false lets Glide put the drawable into gifImageView.
                            Message message = Message.obtain();
                            message.what = 0;
                            handler.sendMessageDelayed(message, 100);
                            Message message2 = Message.obtain();
                            message2.what = 3;
                            handler.sendMessageDelayed(message2, 1230);
                            return false;
                        }
                    })
                    .into(gifImageView);
        } catch (Exception e) {

        }
    }

    @Override
    public void notify(@NotNull RedEnvelopeEntry redEnvelopeEntry) {
        //当前是任务模式 直接返回
        if(iconType == 1){
            return;
        }
        // Status 1 restarts the bar from the manager's progress, status 2 shows the coins, status
        // 3 pauses the bar and tells the manager to stop timing. Any other status changes nothing.
        if (redEnvelopeEntry.getStatus() == 1) {
            //可继续计时
            setDuration(redEnvelopeEntry.getProgress(), 30000);
            mCountBar.resume();
        } else if (redEnvelopeEntry.getStatus() == 2) {
            toastGold(redEnvelopeEntry);
        } else if (redEnvelopeEntry.getStatus() == 3) {
            mCountBar.pause();
            RedEnvelopeManager.Companion.getInstance().onStopTime(getContext(), this);
        }
    }

    @Override
    public int getProgress() {
        // Reports the bar's current value so the manager can store how far the round got.
        return mCountBar.getCurrentValue();
    }

    @Override
    public void clearTotalTime() {
        // Starts a new budget that extends the cap by the manager's saved progress. Example:
        // maxTime 90000 and progress 12000 give currentMaxTime 102000.
        totalTime = 0;
        currentMaxTime = maxTime + RedEnvelopeManager.Companion.getInstance().getProgress();
    }


    /**
     * Does nothing while the view is GONE. The small layout scales the coin text and adds the
     * popup for gifts. The big layout scales the text when mainLayout is visible, otherwise uses
     * the outer toast when hideImg is visible. Both cleanup messages are posted on every path past
     * the GONE check.
     */
    public final void toastGold(@NotNull RedEnvelopeEntry redEnvelopeEntry) {
        if (getVisibility() == GONE)
            return;

        final String gold = String.valueOf(redEnvelopeEntry.getCoins());
        if (isSmall) {
            scaleView(gold);
            if(redEnvelopeEntry.isGift()){
                showGoldPopupWindow();
            }
        } else {
            if (mainLayout.getVisibility() == VISIBLE) {
                scaleView(gold);
            } else if (hideImg.getVisibility() == VISIBLE) {
                outGoldToastLayout.setVisibility(VISIBLE);
                outGoldToastText.setText("+" + gold);
            }
        }
        handler.sendEmptyMessageDelayed(1, 2000);
        handler.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * Reuses the popup until closePopupWindowOnBottom nulls it; the next call then inflates a new
     * content view.
     */
    public final void showGoldPopupWindow() {
        if (mPopupWindowOnBottom == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_on_visit_image, null);
            mPopupWindowOnBottom = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(47));
        }

        mPopupWindowOnBottom.setOutsideTouchable(false);
        mPopupWindowOnBottom.setFocusable(false);
        int[] location = new int[2];
        getLocationOnScreen(location);

        // The popup's left edge sits dp2px(125) left of the view's left edge on screen, and its
        // top sits at the view's bottom.
        int x = location[0];
        x = x - DensityUtil.dp2px(125);

        int y = location[1] + getMeasuredHeight();
        // Shows the popup only when the context is an Activity that is not finishing.
        if (getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()) {
            mPopupWindowOnBottom.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void closePopupWindowOnBottom() {
        try {
            if (null != mPopupWindowOnBottom) {
                mPopupWindowOnBottom.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is cleared in finally, so even a failed dismiss leads to a fresh popup
            // next time.
            mPopupWindowOnBottom = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events arrive only between attach and detach; detaching unregisters the view.
        EventBus.getDefault().register(SuspensionFloatView.this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaches the bar's listener before the view leaves the window, so the bar stops calling
        // back into a detached view.
        mCountBar.removeListener();
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(SuspensionFloatView.this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (getVisibility() != VISIBLE) {
            return;
        }

        //任务模式不处理事件
        if(iconType == 1){
            return;
        }

        if (event instanceof RedEnvelopEvent) {
            RedEnvelopEventBean eventBean = ((RedEnvelopEvent) event).getRedEnvelopEventBean();
            // When a video-position event comes in while auto mode is on (set from VineEvent), the
            // timer stops and no resume check runs.
            if (isVideoPosition(eventBean)) {
                if (RedEnvelopeManager.Companion.getInstance().getMIsAuto()) {
                    RedEnvelopeManager.Companion.getInstance().onStopTime(getContext(), this);
                    mCountBar.pause();
                    return;
                }
            }

            if (isSameContext(eventBean) || isVideoPosition(eventBean)) {
                // An event from the home activity applies only when the current bottom tab's value
                // equals treatType, so a home-tab widget reacts only on its own tab.
                if(eventBean.getContext() instanceof NavibarHomeActivity){
                    if(TextUtils.equals(HomeBottomTabStatus.INSTANCE.getPosition().getValue(), treatType)){
                        treatPauseEvent(eventBean);
                    }
                }else {
                    treatPauseEvent(eventBean);
                }
            }

            //event中context确定当前可继续计时；isSame(eventBean.context)
            //	  &&  	isTop(当前活动页面);
            Activity activity = AppStateObservable.getInstance().getTopActivity();
            // Resuming also needs this view's context to be the top activity, unless the event is
            // for video playback.
            if ((isSameContext(eventBean) && getContext() == activity) || isVideoPosition(eventBean)) {
                if(eventBean.getContext() instanceof NavibarHomeActivity){
                    if(TextUtils.equals(HomeBottomTabStatus.INSTANCE.getPosition().getValue(), treatType)){
                        treatResumeEvent(eventBean);
                    }
                }else {
                    treatResumeEvent(eventBean);
                }
            }
        } else if (event instanceof LoginEvent) {
            AppStateObservable.getInstance().getTopActivity();
            try {
                // Shows the login prompt again for a guest. After a real login it hides the prompt
                // and asks the manager to resume timing.
                if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                    mGoldText.setVisibility(VISIBLE);
                    mGoldText.setText(R.string.login_can_continue_red_envelope);
                } else {
                    mGoldText.setVisibility(GONE);
                    RedEnvelopeManager.Companion.getInstance().onContinueLoading(getContext(), SuspensionFloatView.this);
                }
            } catch (Exception e) {

            }
        } else if(event instanceof VineEvent) {
            // Stores the auto flag that the video-position check above reads.
            RedEnvelopeManager.Companion.getInstance().setIsAuto(((VineEvent)event).isAuto);
        }
    }

    /**
     * True only for a "treat_video_play" event when this view is the video widget: its treatType
     * is "treat_video_play" itself, or it equals both the current bottom tab value and the VIDEO
     * tab value.
     */
    public final boolean isVideoPosition(RedEnvelopEventBean eventBean) {
        return eventBean!=null && TextUtils.equals(eventBean.getPosition(), "treat_video_play") &&
                (TextUtils.equals("treat_video_play", treatType) ||
                        (TextUtils.equals(HomeBottomTabStatus.INSTANCE.getPosition().getValue(), treatType)  && TextUtils.equals(BottomTabType.VIDEO.getValue(), treatType)));
    }

    public final boolean isSameContext(RedEnvelopEventBean eventBean){
        // Compares the event's context with this view's context by reference.
        return (eventBean!=null && eventBean.getContext() == getContext());
    }

    public final void treatResumeEvent(RedEnvelopEventBean eventBean) {
        // With forceClearTotalTime the round budget is reset before the manager is asked to
        // resume, so the new cap includes the saved progress.
        if (eventBean.getStatus() == 1) {//可继续计时
            if (eventBean.getForceClearTotalTime())
                clearTotalTime();

            RedEnvelopeManager.Companion.getInstance().onContinueLoading(getContext(), SuspensionFloatView.this);
        }
    }

    public final void treatPauseEvent(RedEnvelopEventBean eventBean) {
        // Only status 2 pauses; it stops timing in the manager and the bar together.
        if (eventBean.getStatus() == 2){
            RedEnvelopeManager.Companion.getInstance().onStopTime(getContext(), this);
            mCountBar.pause();
        }
    }

    public final View.OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a task page URL the click does nothing and nothing is reported. With a
            // scheme, the app is tried first and the web page opens only if that fails; without a
            // scheme, the web page opens directly.
            if(TextUtils.isEmpty(UpdateFlagsUtil.getInstance().getTaskPageUrl())){
                return;
            }else {
                String scheme = UpdateFlagsUtil.getInstance().getTaskJumpAppScheme();
                if(!TextUtils.isEmpty(scheme)){
                    final boolean result = SchemeUtil.openAppWithUrl(getContext(), scheme);
                    if(!result){
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(UpdateFlagsUtil.getInstance().getTaskPageUrl()).toolbarType("excitation").
                                fullScreenBackBtnGone(true).title(""));
                    }
                }else {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(UpdateFlagsUtil.getInstance().getTaskPageUrl()).toolbarType("excitation").
                            fullScreenBackBtnGone(true).title(""));
                }
                // Reports the click with the page set through setDotPage.
                clickDotReport(page);
            }
        }
    };

    public void setDotPage(int page){
        this.page = page;
    }

    public void clickDotReport(int page){
        new Report.Builder(2502)
                .page(page)
                .card(6608)
                .submit();
    }

    @Override
    public void setVisibility(int visibility) {
        // updateIconType runs before super so that getVisibility inside it still returns the old
        // value, which lets it skip calls that do not change visibility.
        updateIconType(visibility);
        super.setVisibility(visibility);
    }

    /**
     * A value of -1 forces a refresh even without a change. A non-empty task icon URL switches to
     * task mode: the timer frame is hidden and the preview loads the URL. Otherwise normal mode
     * shows the frame with the default envelope drawable.
     */
    public final void updateIconType(int visibility){
        if(visibility != -1 && getVisibility() == visibility){
            return;
        }
        final String icon = UpdateFlagsUtil.getInstance().getTaskIconUrl();
        if(!TextUtils.isEmpty(icon)){
            iconType = 1;
            frameLayout.setVisibility(GONE);
            this.mPreviewLayout.withPlaceHolderImage(R.color.transparent)
                    .withImageUrl(icon)
                    .build();
        }else {
            iconType = 0;
            frameLayout.setVisibility(VISIBLE);
            this.mPreviewLayout.withPlaceHolderImage(com.jalrelia.wellatro.R.drawable.hotpack_big)
                    .withImage(com.jalrelia.wellatro.R.drawable.hotpack_big)
                    .build();
        }
    }
}
