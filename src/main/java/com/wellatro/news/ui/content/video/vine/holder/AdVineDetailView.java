/*
 * Renders the overlay of a full-screen vertical ad video: the ad's source and title with an ad-tag
 * image span, and one of three call-to-action layouts (an extension area, a thumbnail card, or a
 * plain action button). updateCard stores the card and binds text, then showActionBtn picks which
 * group to reveal and starts an UpdateActionBtnTimer that reveals it after a delay and recolors
 * its button. The timer calls back into goneView, which swaps in the thumbnail card and pulses it,
 * and resetActionButtonBack undoes both. Touches are recorded into the shared clickData that
 * onClick and onVideoComplete hand to the presenter. The bottom seek bar switches between hidden,
 * thin and thick styles as playback and drags change. Download progress arrives over EventBus
 * while the view is attached to a window.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.customwidgets.textview.ShrinkTextView2BackUp;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.IVideoClickData;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.IExtraControllerView;
import com.wellatro.vine.presenter.VineVideoPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a video controller view; most callbacks have empty bodies, and only pause, play, resume,
 * completion, drag end and progress change anything here.
 */
public class AdVineDetailView extends FrameLayout implements IBaseVideoControllerView,
        IExtraControllerView,
        IVideoClickData,
        View.OnClickListener {
    /**
     * Set through setPresenter and may stay null; onClick then opens the landing page itself
     * instead of going through the presenter.
     */
    public IVideoPresenter mVideoPresenter;
    public TextView mSourceName;
    public ShrinkTextView2BackUp mTitle;

    /**
     * Exactly one of mDoAdAction and mActionDownload is made visible by updateWords, chosen by
     * isDownload.
     */
    public TextView mDoAdAction;
    //广告下载按钮-单独提取一个容器
    public AdDownloadProgressButton mActionDownload;
    public View mActionContainer;
    public Group mActionGroup;
    public int maxLoopCount = 0;
    public int loopCount = 0;
    public YdTextView mCountdown2TargetPage;
    /**
     * Set by showCountdownAndJumpToTargetPage once three or fewer units remain; onVideoComplete
     * reads it, fires the presenter's click and clears it.
     */
    public boolean showCountDown;

    public Group mExtensionGroup;
    public YdNetworkImageView mExtensionImage;
    public TextView mExtensionTitle;
    public TextView mExtensionDesc;
    public TextView mExtensionBtn;
    public AdDownloadProgressButton mExtensionDownloadBtn;
    /**
     * One wrapper serves all three download buttons; each updateView call moves it to another
     * button, so the last call decides which button shows download state.
     */
    public AdDownloadBtnWrapper adDownloadBtnWrapper;
    public FrameLayout mExtensionBtnContainer;

    public Group mThumbnailGroup;
    public FrameLayout mThumbnailContainer;
    public YdNetworkImageView mThumbnailImage;
    public TextView mThumbnailTitle;
    public TextView mThumbnailSource;
    public AdDownloadProgressButton mThumbnailDownloadBtn;
    public TextView mThumbnailBtn;

    /**
     * Holds the source and title; goneView hides it when the thumbnail card takes over, and
     * resetActionButtonBack shows it again.
     */
    public Group mBaseGroup;

    /**
     * At most one timer runs at a time: a non-null value makes updateActionButton a no-op until
     * releaseTimer clears the field.
     */
    public CountDownTimer changeBgTimer;
    public AdvertisementCard mCard;
    public SeekBar mBottomProgressBar;
    /**
     * Set true by onVideoPlay; the seek bar's touch listener swallows events while it is true, and
     * any ACTION_DOWN clears it, so only the rest of a gesture already in progress when playback
     * started is dropped.
     */
    public boolean mSeekCanceled;//seek bar是否屏蔽触摸

    public AdVineDetailView(@NonNull Context context) {
        super(context);
        init();
    }

    public AdVineDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdVineDetailView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: the layout must be inflated before findViewById can bind widgets, and
     * widgets must be bound before listeners are attached to them. clickData is created here so
     * dispatchTouchEvent has an object to fill from the first touch on.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
        setVisibility(View.VISIBLE);
        clickData = new OriginVideoClickData().setClickType("full_screen_immersive");
    }

    public OriginVideoClickData clickData;

    /**
     * Runs before any child gets the event, so clickData already holds the full gesture by the
     * time a child's onClick fires on ACTION_UP. Coordinates are relative to this view, and the
     * width and height are recorded alongside them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            clickData.setDownX((int) ev.getX());
            clickData.setDownY((int) ev.getY());
            clickData.setStartTime(System.currentTimeMillis());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            clickData.setUpX((int) ev.getX());
            clickData.setUpY((int) ev.getY());
            clickData.setEndTime(System.currentTimeMillis());
            clickData.setWidth(getWidth());
            clickData.setHeight(getHeight());
            setClickData(clickData);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mVideoPresenter = presenter;
        if (mVideoPresenter instanceof VineVideoPresenter) {
            ((VineVideoPresenter) mVideoPresenter).attachProgressBar(mBottomProgressBar);
        }
    }

    /**
     * Call before showActionBtn, which returns early while mCard is null.
     */
    public void updateCard(AdvertisementCard card) {
        mCard = card;
        updateWords();
    }

    public final void updateWords() {
        if (mCard == null) return;

        // Formats the card's source into a string resource.
        mSourceName.setText(getString(2131888331, mCard.getSource()));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(((Card) mCard).title);
        // Empty when the card sets noAdTag; otherwise the card's own tag, or a string resource
        // when that tag is empty.
        final String adTag = mCard.noAdTag ? "" : TextUtils.isEmpty(mCard.adTag) ? getString(2131886149) : mCard.adTag;
        // Added before setText below, so on the first draw after layout the listener sees the full
        // text and a known line count.
        mTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!TextUtils.isEmpty(((Card) mCard).title) && mTitle.getLineCount() > 1) {
                    String allTitle = mTitle.getText().toString();
                    int line2Start = mTitle.getLayout().getLineStart(1);
                    // 标题折行，并且在第二行的开头有放置“广告”两个字

                    if (mTitle.getLayout().getLineStart(1) >= ((Card) mCard).title.length()) {
                        // Cuts the prefix one character short of the break and puts a newline
                        // after it, so the last title character moves down with the tag. For
                        // example, with title "Hello world" (length 11) and a break at 11, the
                        // prefix is "Hello worl" and the text becomes "Hello worl\nd" plus the
                        // tag.
                        String allTitleBeforeWrap = allTitle.substring(0, line2Start - 1);
                        String newText = allTitle.replace(allTitleBeforeWrap, allTitleBeforeWrap + "\n");
                        // The rebuilt string has no spans, so the tag image span is applied again
                        // to its last adTag.length() characters.
                        SpannableString spannableString = new SpannableString(newText);
                        Drawable drawable = ResourceUtil.getDrawable(2131230984);
                        // The image is inset 4dp from the left and is 32dp wide and 18dp high; the
                        // span built below uses the same bounds.
                        drawable.setBounds(DensityUtil.dp2px(4),
                                0,
                                DensityUtil.dp2px(4) + DensityUtil.dp2px(32),
                                DensityUtil.dp2px(18));
                        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                        spannableString.setSpan(centeredImageSpan, newText.length() - adTag.length(), newText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTitle.setText(spannableString);
                    }
                }
                // Removes itself so it runs once per updateWords call. Returning false cancels the
                // current draw pass, and a new pass then draws the updated text.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        // The tag characters are fully covered by an image span, so the tag shows as a drawable
        // appended to the title.
        SpannableString ssb = new SpannableString(adTag);
        Drawable drawable = ResourceUtil.getDrawable(2131230984);
        drawable.setBounds(DensityUtil.dp2px(4),
                0,
                DensityUtil.dp2px(4) + DensityUtil.dp2px(32),
                DensityUtil.dp2px(18));
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
        ssb.setSpan(centeredImageSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ssb);
        // The title view receives the tag text and the same span instance as well as the full
        // text.
        mTitle.setHighlightText(adTag);
        mTitle.setHightlightImageSpan(centeredImageSpan);
        mTitle.setText(stringBuilder);

        // A video extension takes priority; without one, button_type 2 fills the thumbnail card
        // and then also the plain action button, and any other type fills only the action button.
        if (mCard.videoExtension != null) {
            mExtensionImage.withImageUrl(mCard.videoExtension.imageUrl)
                    .withDirectUrl(true)
                    .build();
            mExtensionTitle.setText(mCard.videoExtension.title);
            mExtensionDesc.setText(mCard.videoExtension.description);
            if (isDownload()) {
                mExtensionBtn.setVisibility(GONE);
                mExtensionDownloadBtn.setVisibility(VISIBLE);
                adDownloadBtnWrapper.updateView(mExtensionDownloadBtn);
                // Binds the wrapper to the extension's download button; the card is the only data
                // argument passed.
                adDownloadBtnWrapper.bindData(mCard, null, 5);
            } else {
                mExtensionDownloadBtn.setVisibility(GONE);
                mExtensionBtn.setVisibility(VISIBLE);
                // Falls back to a fixed label when the card has no button name; the same fallback
                // is used for the thumbnail and action buttons.
                mExtensionBtn.setText(TextUtils.isEmpty(mCard.huodongButtonName) ? "查看详情" : mCard.huodongButtonName);
            }
        } else {
            // Thumbnail content is bound only for button_type 2; showThumbnail later also requires
            // that there is no video extension, which this branch already guarantees.
            if (mCard.button_type == 2) {
                mThumbnailTitle.setText(mCard.title);
                mThumbnailSource.setText(String.format("@%s", mCard.getSource()));
                mThumbnailImage.withImageUrl(mCard.getImageUrl())
                        .withDirectUrl(true)
                        .build();
                if (isDownload()) {
                    mThumbnailBtn.setVisibility(GONE);
                    mThumbnailDownloadBtn.setVisibility(VISIBLE);
                    adDownloadBtnWrapper.updateView(mThumbnailDownloadBtn);
                    adDownloadBtnWrapper.bindData(mCard, null, 5);
                } else {
                    mThumbnailDownloadBtn.setVisibility(GONE);
                    mThumbnailBtn.setVisibility(VISIBLE);
                    mThumbnailBtn.setText(TextUtils.isEmpty(mCard.huodongButtonName) ? "查看详情" : mCard.huodongButtonName);
                }
            }

            // The shared wrapper follows the last updateView. With button_type 2 and download it
            // is bound to the thumbnail button first, then moved to mActionDownload, which shows
            // first; goneView moves it back to the thumbnail button when that one replaces it.
            if (isDownload()) {
                mDoAdAction.setVisibility(View.GONE);
                mActionDownload.setVisibility(VISIBLE);
                adDownloadBtnWrapper.updateView(mActionDownload);
                adDownloadBtnWrapper.bindData(mCard, null, 5);
            } else {
                mActionDownload.setVisibility(View.GONE);
                mDoAdAction.setVisibility(VISIBLE);
                mDoAdAction.setText(TextUtils.isEmpty(mCard.huodongButtonName) ? "查看详情" : mCard.huodongButtonName);
            }
        }
    }

    /**
     * In thumbnail mode the action button is colored and shown at once, and the timer later
     * replaces it with the thumbnail card. In the other modes the action group stays hidden until
     * showNow or the timer reveals the chosen group.
     */
    public void showActionBtn() {
        if (mCard == null) return;
        if (showThumbnail()) {
            setActionBtnBackground(mActionContainer, getActionBtnColor());
            mActionGroup.setVisibility(VISIBLE);
        } else {
            mActionGroup.setVisibility(GONE);
        }
        //表组件设置可见
        if (mCard.videoExtension != null) {
            // 渲染vine扩展区引导
            if (canShowActionBtn()) {
                //立即显示
                if (showNow()) {
                    // With a show time of zero or less the group appears now; otherwise the
                    // timer's showView reveals it once the show time is reached.
                    mExtensionGroup.setVisibility(View.VISIBLE);
                }
                //启动变色timer
                updateActionButton(true);
            }
        } else if (mCard.button_type == 2) {
            //在firstP展示缩略图
            if (canShowActionBtn()) {
                //立即显示
                if (showNow()) {
                    mBaseGroup.setVisibility(View.GONE);
                    mThumbnailGroup.setVisibility(View.VISIBLE);
                }
                //启动变色timer
                updateActionButton(false);
            }
        } else {
            if (canShowActionBtn()) {
                //立即显示
                if (showNow()) {
                    mActionGroup.setVisibility(View.VISIBLE);
                }
                //启动变色timer
                updateActionButton(false);
            }
        }
    }

    /**
     * Returns an empty string when there is no context instead of resolving the resource.
     */
    public final String getString(int resId, Object... format) {
        if (getContext() == null) return "";
        return getContext().getString(resId, format);
    }

    /**
     * The timer runs for the larger of the discoloration and show times, so it always lasts at
     * least until the reveal. For example, show 3 and discolor 5 give a 5000 ms timer that reveals
     * after about 3 s and recolors at 5 s. With show 3 and discolor 2 it runs 3000 ms, and reveal
     * and recolor both happen in onFinish.
     */
    public final void updateActionButton(boolean vineExt) {
        if (changeBgTimer == null && mCard != null) {
            int colorTime = Math.max(mCard.vineBtnDiscolorationTime, mCard.vineBtnShowTime);
            changeBgTimer = new UpdateActionBtnTimer(this,
                    getActionContainer(mCard.button_type, vineExt),
                    getVisibleGroup(mCard.button_type, vineExt),
                    getActionBtnColor(),
                    mCard.vineBtnShowTime * 1000,
                    colorTime * 1000);
            changeBgTimer.start();
        }
    }

    /**
     * The extension container wins when ext is set, then the thumbnail container for button_type
     * 2; otherwise the plain action container is used. getVisibleGroup below uses the same mapping
     * for groups.
     */
    public final View getActionContainer(int btnType, boolean ext) {
        if (ext) {
            return mExtensionBtnContainer;
        }
        if (btnType == 2) {
            return mThumbnailContainer;
        }
        return mActionContainer;
    }

    /**
     * 获取可见的组按钮控件
     */
    public final Group getVisibleGroup(int btnType, boolean ext) {
        if (ext) {
            return mExtensionGroup;
        }
        if (btnType == 2) {
            return mThumbnailGroup;
        }
        return mActionGroup;
    }

    public final boolean showThumbnail() {
        return mCard != null && mCard.videoExtension == null && mCard.button_type == 2;
    }

    /**
     * Decides, in each place it is used, whether a download button or a plain text button is
     * shown.
     */
    public final boolean isDownload() {
        return AdvertisementUtil.supportDownload(mCard);
    }

    /**
     * False when the card has a video and its show time is not shorter than the video duration,
     * because the button would never appear before the end; also false with no card.
     */
    public final boolean canShowActionBtn() {
        if (mCard != null) {
            if (supportVideo() && mCard.vineBtnShowTime >= mCard.videoDuration) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean supportVideo() {
        return mCard != null && !TextUtils.isEmpty(mCard.videoUrl);
    }


    /**
     * mutate() gives this view its own drawable state, so changing the color does not affect other
     * views that share the same background resource. The background must be a non-null
     * GradientDrawable for the cast to succeed.
     */
    public final void setActionBtnBackground(View container, int color) {
        if (container == null) return;
        GradientDrawable background = (GradientDrawable) container.getBackground().mutate();
        background.setColor(color);
        container.setBackground(background);
    }

    /**
     * Download and non-download ads use different fallback color resources; ColorUtil.getIntColor
     * receives the card's color string together with that resource id.
     */
    private int getActionBtnColor() {
        if (mCard == null) {
            return ResourceUtil.getColor(isDownload() ? 2131101445 : 2131101040);
        }
        return ColorUtil.getIntColor(mCard.vineBtnColor, isDownload() ? 2131101445 : 2131101040);
    }

    public final boolean showNow() {
        return mCard != null && mCard.vineBtnShowTime <= 0;
    }

    /**
     * Cancels the reveal timer, resets the extension and action container colors, and restores the
     * base layout with the extension and thumbnail groups hidden. The action group's visibility is
     * left as it was.
     */
    public void resetActionButtonBack() {
        releaseTimer();
        setActionBtnBackground(mExtensionBtnContainer, ResourceUtil.getColor(2131100242));
        setActionBtnBackground(mActionContainer, ResourceUtil.getColor(2131100242));
        mBaseGroup.setVisibility(VISIBLE);
        mExtensionGroup.setVisibility(GONE);
        mThumbnailGroup.setVisibility(GONE);
        // Reverses goneView: in thumbnail download mode the wrapper moves back to mActionDownload
        // and its status is refreshed.
        if (showThumbnail() && isDownload()) {
            adDownloadBtnWrapper.updateView(mActionDownload);
            adDownloadBtnWrapper.checkButtonStatus(mCard);
        }
    }

    /**
     * After this, updateActionButton may create and start a new timer.
     */
    public final void releaseTimer() {
        // cancel timer
        if (changeBgTimer != null) {
            changeBgTimer.cancel();
            changeBgTimer = null;
        }
    }

    public void inflateLayout() {
        // Attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(getContext()).inflate(2131558676, this, true);
    }

    public void inflateWidgets() {
        mSourceName = findViewById(R.id.vine_base_source);
        mTitle = findViewById(R.id.vine_base_title);
        mDoAdAction = findViewById(R.id.do_ad_action);
        mActionDownload = findViewById(R.id.ad_action_download);
        mActionContainer = findViewById(R.id.action_btn_container);
        mActionGroup = findViewById(R.id.action_btn_group);

        mExtensionGroup = findViewById(R.id.extension_group);
        mExtensionImage = findViewById(R.id.extension_image);
        mExtensionTitle = findViewById(R.id.cover_source);
        mExtensionDesc = findViewById(R.id.cover_title);
        mExtensionBtn = findViewById(R.id.extension_btn);
        mExtensionDownloadBtn = findViewById(R.id.extension_download_btn);
        mExtensionBtnContainer = findViewById(R.id.extension_btn_container);
        // The shared wrapper is created on the extension download button, and updateWords or
        // goneView may later move it to another button.
        adDownloadBtnWrapper = new AdDownloadBtnWrapper(mExtensionDownloadBtn);

        mCountdown2TargetPage = findViewById(R.id.video_countdown2_target_page);

        mBottomProgressBar = findViewById(R.id.pb_vine_progress);

        mBaseGroup = findViewById(R.id.vine_base_group);

        mThumbnailGroup = findViewById(R.id.thumbnail_group);
        mThumbnailContainer = findViewById(R.id.thumbnail_btn_container);
        mThumbnailImage = findViewById(R.id.thumbnail_image);
        mThumbnailTitle = findViewById(R.id.thumbnail_title);
        mThumbnailSource = findViewById(R.id.thumbnail_source);
        mThumbnailDownloadBtn = findViewById(R.id.thumbnail_download);
        mThumbnailBtn = findViewById(R.id.thumbnail_action);
    }

    /**
     * All seven click targets share onClick, so any of them opens the ad in the same way.
     */
    public void initWidgets() {
        mSourceName.setOnClickListener(this);
        mTitle.setOnClickListener(this);
        mDoAdAction.setOnClickListener(this);
        mExtensionBtn.setOnClickListener(this);
        mThumbnailBtn.setOnClickListener(this);
        findViewById(R.id.extension_bg).setOnClickListener(this);
        findViewById(R.id.thumbnail_bg).setOnClickListener(this);
        mBottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded; progress set by playback updates is ignored.
                if (!fromUser) {
                    return;
                }
                mVideoPresenter.doVideoDragging(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //点击seekbar，停止自动退化timer
                mVideoPresenter.doVideoDragStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动进度条，seek暂停不销毁原view，开取timer
                mVideoPresenter.doVideoDragEnd();
            }
        });
        //监听进度seek点击
        mBottomProgressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //重新上浮控件
                    mSeekCanceled = false;
                }
                if (mSeekCanceled) {
                    return true;
                }
                //点击seek，放大控件
                changeSeekBarStyle(2);
                return false;
            }
        });
        // The bar starts hidden until playback switches it to the thin style.
        changeSeekBarStyle(0);
    }

    /**
     * 切换seek预览展开时条态
     *
     * @param type 0关闭，1细，2粗
     */
    public final void changeSeekBarStyle(int type) {
        // Both visible styles copy the old progress drawable's bounds onto the new one, because a
        // freshly set drawable has no bounds until the next layout and would otherwise draw at the
        // wrong size.
        switch (type) {
            case 1:
                //播放时细样式
                mBottomProgressBar.setVisibility(VISIBLE);
                Rect rect = mBottomProgressBar.getProgressDrawable().getBounds();
                mBottomProgressBar.setProgressDrawable(getResources().getDrawable(2131234502));
                mBottomProgressBar.setThumb(getResources().getDrawable(2131234505));
                mBottomProgressBar.getProgressDrawable().setBounds(rect);
                break;
            case 2:
                //点击时粗样式
                mBottomProgressBar.setVisibility(VISIBLE);
                rect = mBottomProgressBar.getProgressDrawable().getBounds();
                mBottomProgressBar.setProgressDrawable(getResources().getDrawable(2131234500));
                mBottomProgressBar.setThumb(getResources().getDrawable(2131234503));
                mBottomProgressBar.getProgressDrawable().setBounds(rect);
                break;
            default:
                //其他状态
                closeSeekBarStyleChangeTimer();
                mBottomProgressBar.setVisibility(INVISIBLE);
                break;
        }
        mBottomProgressBar.postInvalidate();
    }

    /**
     * Called when a drag ends; after five seconds on the main thread the bar returns to the thin
     * style. Each call disposes the previous pending timer, so only the last drag's delay counts.
     */
    public final void returnThinStyleForSeekBar() {
        //先停掉之前的（如有）
        closeSeekBarStyleChangeTimer();
        //5s后退化
        Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                returnThinStyleForSeekBarDisposable = d;
            }

            // The timer emits one value and then completes, so all the work happens in onComplete.
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                changeSeekBarStyle(1);
                closeSeekBarStyleChangeTimer();
            }
        });
    }

    /**
     * Disposing before the timer fires means onComplete never runs, so the bar keeps its current
     * style.
     */
    public final void closeSeekBarStyleChangeTimer() {
        if (returnThinStyleForSeekBarDisposable != null) {
            //变回init状态的timer
            returnThinStyleForSeekBarDisposable.dispose();
        }
        returnThinStyleForSeekBarDisposable = null;
    }

    public Disposable returnThinStyleForSeekBarDisposable = null;

    @Override
    public void show(boolean hideNavigator, int timeInMs) {

    }

    @Override
    public void hide(boolean byTimer) {

    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {
        hideVideoView();
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData data) {

    }

    @Override
    public void onVideoPreparing(IVideoData data) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData data) {
        return true;
    }

    @Override
    public void onConfirmed(IVideoData data) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoPlay(IVideoData data) {
        setVisibility(View.VISIBLE);
        // Playback shows the thin bar and sets mSeekCanceled, so a touch already in progress does
        // not switch the bar to the thick style.
        changeSeekBarStyle(1);
        mSeekCanceled = true;
    }

    @Override
    public void onVideoResume(IVideoData data) {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoSwitch(IVideoData data) {

    }

    @Override
    public void onVideoComplete(IVideoData data) {
        // Adds one to the data's loop count and hides this view whenever the result is a multiple
        // of the maximum. For example, loop count 2 and max 3 give 3, which hides it. A max of
        // zero or less never hides it. The local maxLoopCount hides the field of the same name,
        // and the field is not changed.
        int finishedLoopCount = data.getLoopCount();
        int maxLoopCount = data.getMaxLoopCount();
        if (maxLoopCount > 0) {
            finishedLoopCount++;
            if (finishedLoopCount % maxLoopCount == 0) {
                setVisibility(View.GONE);
            }
        }

        // A countdown that reached the end launches the landing page through the presenter's click
        // handler, using the recorded clickData. Without a presenter, showCountDown stays set.
        if (showCountDown) {
            if (mVideoPresenter != null) {
                mVideoPresenter.onGetMoreButtonClick(clickData);
                showCountDown = false;
                if (mCountdown2TargetPage != null) {
                    mCountdown2TargetPage.setText("");
                    mCountdown2TargetPage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void switchFullScreen(IVideoData data, boolean byTimer) {

    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean byTimer) {

    }

    @Override
    public void canFullScreen(boolean can) {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    // The ad's detail view shows no drag text and takes taps on its own views (as AdVineCoverView).
    @Override
    public void onTouchProgressStart(String currentPosition, String duration) {
    }

    @Override
    public void onTouchProgressChange(String currentPosition) {
    }

    @Override
    public void onTouchProgressStop() {
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    // An ad video has no speed or quality list (as AdVineCoverView).
    @Override
    public void showSpeedList() {
    }

    @Override
    public void showQualities() {
    }

    @Override
    public void hideSpeedList() {
    }

    @Override
    public void hideQualities() {
    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {
        returnThinStyleForSeekBar();
    }

    @Override
    public void onVideoSeek(long progress) {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean controllerShowing, boolean isPreparing) {

    }

    @Override
    public void onVideoProgress(long currPosition, long totalDuration, int bufferPercentage) {
        // The countdown is shown only with a VineVideoPresenter that reports it cannot replay, and
        // only for the card templates accepted by canAutoLaunchLandingPage.
        if (mVideoPresenter instanceof VineVideoPresenter && !((VineVideoPresenter) mVideoPresenter).canReplay() && canAutoLaunchLandingPage()) {
            LogUtils.d("TAG", "onVideoProgress:  [position, duration, bufferPercent] " + loopCount);
            showCountdownAndJumpToTargetPage(currPosition, totalDuration);
        }
    }

    /**
     * 临近结束时显示跳转落地页的倒计时
     */
    public final void showCountdownAndJumpToTargetPage(long position, long duration) {
        // The remaining time is duration minus position in whatever unit the caller passes. It is
        // refreshed on each progress update once it is 3 or less; for example, 15 and 13 give 2,
        // which is formatted into the text. A position past the duration gives a negative value,
        // which still passes the check.
        long leftSeconds = duration - position;
        if (mCountdown2TargetPage != null && leftSeconds <= 3) {
            mCountdown2TargetPage.setVisibility(View.VISIBLE);
            showCountDown = true;
            mCountdown2TargetPage.setText(String.format(getResources().getString(2131886513), leftSeconds));
        }
    }

    /**
     * Only these four template values allow the automatic jump to the landing page.
     */
    public final boolean canAutoLaunchLandingPage() {
        return mCard != null && (mCard.getTemplate() == 22
                || mCard.getTemplate() == 24
                || mCard.getTemplate() == 122
                || mCard.getTemplate() == 124);
    }

    public OriginVideoClickData getClickData() {
        return clickData;
    }

    @Override
    public void setClickData(OriginVideoClickData clickData) {
        this.clickData = clickData;
    }

    @Override
    public void onClick(View v) {
        // All listed views act alike. With a presenter, the click goes to its more-button handler;
        // without one, a third-party ad opens through an interceptor and any other ad opens its
        // landing page directly.
        switch (v.getId()) {
            case R.id.vine_base_source:
            case R.id.vine_base_title:
            case R.id.extension_btn:
            case R.id.extension_bg:
            case R.id.do_ad_action:
            case R.id.thumbnail_bg:
            case R.id.thumbnail_action:
                if (mVideoPresenter != null) {
                    mVideoPresenter.onGetMoreButtonClick(clickData);
                } else {
                    AllClickParamData allClickParamData = new AllClickParamData(clickData);
                    if (ThirdAdData.isThirdAd(mCard)) {
                        AdActionHelper.newInstance(mCard).openThirdAdLandingPage(getContext(),
                                ThirdAdInterceptorFactory.getThirdAdInterceptor(getContext(), mCard, allClickParamData));
                    } else {
                        Map<String, String> extensionMap = null;
                        // The click type is sent as "click_type" only when it is set; otherwise
                        // the extension map stays null.
                        if (!TextUtils.isEmpty(clickData.getClickType())) {
                            extensionMap = new HashMap<>();
                            extensionMap.put("click_type", clickData.getClickType());
                        }
                        AdActionHelper.newInstance(mCard).openLandingPage(getContext(), extensionMap, allClickParamData);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when a subscriber registers twice, so registration is checked first;
        // pairing it with detach stops delivery to a view that is no longer shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery also hands this view the last download event posted before it registered.
     * Download events are removed from the sticky store after handling so they are not delivered
     * again; other event types are ignored and stay sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(IBaseAdEvent adEvent) {
        if (adEvent instanceof DownloadEvent) {
            DownloadEvent downloadEvent = (DownloadEvent) adEvent;

            AdDownloadEventHelper.dealWithDownloadEvent(mCard, adDownloadBtnWrapper, downloadEvent);

            EventBus.getDefault().removeStickyEvent(adEvent);

        }
    }

    /**
     * Holds only weak references, so a running timer does not keep the detail view or its children
     * in memory. Ticks every 500 ms for maxTime milliseconds in total.
     */
    public static class UpdateActionBtnTimer extends CountDownTimer {

        public int color;
        public final int showTime;
        public boolean hasShow;

        public WeakReference<AdVineDetailView> rootViewRef;
        public WeakReference<View> viewRef;
        public WeakReference<View> visibleGroupRef;

        public UpdateActionBtnTimer(AdVineDetailView rootView,
                                    View containerView,
                                    View visibleGroupRef,
                                    int color,
                                    int showTime,
                                    int maxTime) {
            super(maxTime, 500);
            // Stored as the remaining time at which the reveal happens. For example, maxTime 5000
            // and showTime 3000 give 2000, so the group appears on the first tick with 2000 ms or
            // less left.
            this.showTime = maxTime - showTime;
            this.color = color;
            this.rootViewRef = new WeakReference<>(rootView);
            this.viewRef = new WeakReference<>(containerView);
            this.visibleGroupRef = new WeakReference<>(visibleGroupRef);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // hasShow keeps the reveal to once per timer. A threshold of 0 is never reached by a
            // tick, so in that case onFinish does the reveal.
            if (showTime >= millisUntilFinished && !hasShow) {
                //按钮显示动画
                showView();
            }
        }

        @Override
        public void onFinish() {
            View banner = viewRef.get();
            if (!hasShow) {
                //视频太短的情况
                showView();
            }
            AdVineDetailView detailView = rootViewRef.get();
            // Recolors the container only while both the container and the view still exist, then
            // clears changeBgTimer through releaseTimer so a later updateActionButton can start a
            // new timer.
            if (banner != null && detailView != null) {
                GradientDrawable background = (GradientDrawable) banner.getBackground().mutate();
                background.setColor(color);
                banner.setBackground(background);
                detailView.releaseTimer();
            }
        }

        public final void showView() {
            View visibleView = visibleGroupRef.get();
            if (visibleView != null) {
                // hasShow is set only when the group still exists, so if it is gone onFinish tries
                // the reveal once more.
                hasShow = true;
                visibleView.setVisibility(View.VISIBLE);
                goneView();
            }
        }

        /**
         * 广告位呼吸灯动画
         */
        public final void goneView() {
            if (rootViewRef != null && rootViewRef.get() != null) {
                rootViewRef.get().goneView();
            }
        }
    }

    /**
     * Runs only in thumbnail mode: it hides the base and action groups and moves the download
     * wrapper onto the thumbnail's download button. It then starts a pulse that scales the
     * thumbnail container between 100% and 92% about its center, 500 ms each way, reversing with
     * no repeat limit.
     */
    public void goneView() {
        if (showThumbnail()) {
            mBaseGroup.setVisibility(GONE);
            mActionGroup.setVisibility(GONE);
            if (isDownload()) {
                adDownloadBtnWrapper.updateView(mThumbnailDownloadBtn);
                adDownloadBtnWrapper.checkButtonStatus(mCard);
            }
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.92f, 1, 0.92f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(2 * 250);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            mThumbnailContainer.startAnimation(scaleAnimation);
        }
    }
}
