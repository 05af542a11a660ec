/*
 * Shows the pulled-out second-level news page: a RecyclerView of cards drawn over a blurred
 * background layer and a sharp one, with a close button and a title that appears once the header
 * has scrolled away. A response reaches showNews either from the repository's cache at start or
 * through the public showNews method; the NewHeatTwoLevelRepository is built with this fragment.
 * showNews caches the response, derives day or night mode from it, loads both backgrounds, fills
 * the adapter and, if a TwoLevelEvent asked for it, opens the page through the bound
 * ITwoLevelToggle. Visibility is tracked in isShowing from onHiddenChanged and gates toasts, back
 * handling and reports. Card exposure is reported at most once per adapter update, on hide, on
 * pause or 30 seconds after becoming visible.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.glide.transform.BlurTransformation;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.TwoLevelEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.ITwoLevelToggle;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.TwoLevelContainerView;
import com.wellatro.report.Report;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 刷出二级页  Fragment container
 */
public class NewHeatTwoLevelFragment extends Fragment implements TwoLevelContainerView.DragListener {

    private TextView tvTitle;
    private ImageView ivBlurBg;
    /**
     * 真实的背景图
     */
    private ImageView ivRealBg;
    private LinearLayout llClose;
    private FrameLayout flShot;
    private RecyclerView rvTwoLevel;
    private TwoLevelAdapter adapter;
    /**
     * Running sum of vertical scroll deltas since the list was last put at the top; it is reset to
     * 0 wherever the code scrolls to position 0, so it stays comparable with the header height.
     */
    private int scrollY = 0;
    /**
     * Set only by onHiddenChanged and onFragmentBackPressed, so it is false until the fragment is
     * first unhidden.
     */
    private boolean isShowing = false;
    private NewHeatTwoLevelRepository repository;
    private ITwoLevelToggle twoLevelToggle;
    private NewHeatTwoLevelResponse dataCache;
    private boolean needsOpenTwoLevel;   // whether need to open twoLevelContainerView after request data
    // 62: day, 63: night
    private int currentDuration = 62;
    public static final String pageId = "NewHeatTwoLevelFragment";

    private StayReportElement stayElement;
    public static final String fromId = "e2702359";
    public static final int EVENT_REPORT_R_VIEW = 100;
    /**
     * Main-looper handler that carries the delayed exposure report; the pending message is
     * replaced by RViewReportHandleSend and cancelled once a report is sent.
     */
    private final Handler reportHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_REPORT_R_VIEW:
                    reportRViewInfo();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Kept in step with currentDuration by updateCurrentDuration: the morning drawable in day
     * mode, the night drawable otherwise.
     */
    private int currentBgRes = R.drawable.happybar_bg_morning;

    public static NewHeatTwoLevelFragment newInstance() {
        return new NewHeatTwoLevelFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_new_heat_two_level_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroy; while registered, a TwoLevelEvent reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);

        // initView must run first: initListener uses the adapter and views it creates, and
        // initData may call showNews, which needs the adapter and image views.
        initView(view);
        initListener();
        initData();
        initReport();
    }

    private void initReport() {
        stayElement = StayReportElement.newBuilder(62)
                .actionSrc(18)
                .fromId(fromId)
                .build();
    }

    private void initData() {
        updateCurrentDuration();
        // If today's news was already read, the page is rebuilt from the cache with no exposure
        // report; otherwise only the default background is shown, and the request is made when the
        // fragment is unhidden.
        if (NewHeatTwoLevelRepository.Companion.hasReadNewsToday()) {
            dataCache = NewHeatTwoLevelRepository.Companion.getNewsCache();
            if (dataCache != null) {
                showNews(dataCache, true, false);
            }
        } else {
            showDefaultBackground();
        }
    }

    private void showDefaultBackground() {
        ivRealBg.setBackgroundResource(currentBgRes);
        setBlurToImageView(ivBlurBg);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Consumes every touch event and acts on UP or CANCEL, so the page also closes when the
        // gesture is cancelled.
        llClose.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                if (twoLevelToggle != null) {
                    twoLevelToggle.closeTwoLevel(false);
                }

                // Report page 6060 stands for day mode (62) and 6061 for night mode.
                int pageId = currentDuration == 62 ? 6060 : 6061;
                new Report.Builder(801)
                        .page(pageId)
                        .actionId("btn_go_back")
                        .submit();
            }
            return true;
        });

        rvTwoLevel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;

                // Example: with a 300 px header, scrolling 120 then 200 px gives scrollY 320,
                // which is at least 300, so the title appears; scrolling back 50 px makes it 270
                // and hides it again.
                int headHeight = adapter.getHeadHeight();
                if (scrollY >= headHeight) {
                    if (tvTitle.getVisibility() != View.VISIBLE) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvTitle.getVisibility() != View.GONE) {
                        tvTitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });

        adapter.setOnShareClickListener(this::share);
    }

    private void share(int vid) {
        // The list is put back at the top before sharing. The share action is posted so that it
        // runs after the list has been laid out at position 0.
        scrollY = 0;

        rvTwoLevel.scrollToPosition(0);
        rvTwoLevel.post(() -> TwoLevelShareFragment.Companion.shareAction(requireContext(), getChildFragmentManager(), flShot, vid));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On hide, stay time is closed for the current mode, any pending exposure report is
        // flushed and the list is reset to the top. On show, the delayed report is scheduled, stay
        // timing restarts, the mode is recomputed, news is requested if not read today and a page
        // view is reported.
        isShowing = !hidden;
        if (hidden) {
            stayElement.setPage(currentDuration);
            stayElement.onPageInVisible();
            reportRViewInfo();

            // 将页面重置回顶部
            scrollY = 0;
            rvTwoLevel.scrollToPosition(0);
            return;
        }

        RViewReportHandleSend();
        stayElement.onPageVisible();

        updateCurrentDuration();

        // 请求新的数据
        if (!NewHeatTwoLevelRepository.Companion.hasReadNewsToday()) {
            repository.getNewsInfo();
        }

        int pageId = currentDuration == 62 ? 6060 : 6061;
        new Report.Builder(2301)
                .page(pageId)
                .submit();
    }

    private void RViewReportHandleSend() {
        // Removing the earlier message first keeps at most one delayed report pending; the delay
        // is 30L * 1000 = 30000 ms.
        reportHandler.removeMessages(EVENT_REPORT_R_VIEW);
        reportHandler.sendEmptyMessageDelayed(EVENT_REPORT_R_VIEW, 30L * 1000);
    }

    private void updateCurrentDuration() {
        // A cached response decides the mode: duration 0 means day (62) and any other value means
        // night (63).
        if (dataCache != null) {
            if (dataCache.duration == 0) {
                currentDuration = 62;
                currentBgRes = R.drawable.happybar_bg_morning;
            } else {
                currentDuration = 63;
                currentBgRes = R.drawable.happybar_bg_night;
            }

            return;
        }

        // Without a cache the local hour decides: hours 8 to 19 give day mode, so for example hour
        // 7 or hour 20 gives night mode 63; the hour comes from the formatter's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.CHINA);
        String format = formatter.format(System.currentTimeMillis());
        int hour = Integer.parseInt(format);
        if (hour >= 8 && hour < 20) {
            currentDuration = 62;
            currentBgRes = R.drawable.happybar_bg_morning;
        } else {
            currentDuration = 63;
            currentBgRes = R.drawable.happybar_bg_night;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTitle(NewHeatTwoLevelResponse resultBean) {
        if (resultBean == null || resultBean.paperInfo == null) {
            return;
        }

        // The title reads as the paper type, then " · (", the date and ")".
        tvTitle.setText(resultBean.paperInfo.type + " · (" + resultBean.paperInfo.date + ")");
    }

    @SuppressLint("SetTextI18n")
    private void initView(View root) {
        flShot = root.findViewById(R.id.fl_screenShot);

        llClose = root.findViewById(R.id.ll_close);
        tvTitle = root.findViewById(R.id.tv_title);
        ivRealBg = root.findViewById(R.id.iv_real_bg);
        ivBlurBg = root.findViewById(R.id.iv_blur_bg);

        rvTwoLevel = root.findViewById(R.id.rv_two_level);
        rvTwoLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TwoLevelAdapter();
        rvTwoLevel.setAdapter(adapter);

        repository = new NewHeatTwoLevelRepository(this);

        updateCurrentDuration();
    }

    /**
     * Loads the current mode's drawable blurred with radius 25, using the same drawable as
     * placeholder until the blur is ready.
     */
    private void setBlurToImageView(ImageView iv) {
        RequestOptions options = new RequestOptions()
                .placeholder(currentBgRes)
                .transform(new BlurTransformation(25));
        Glide.with(this)
                .load(currentBgRes)
                .apply(options)
                .into(iv);
    }

    public void bindTwoLevelToggle(ITwoLevelToggle twoLevelToggle) {
        this.twoLevelToggle = twoLevelToggle;
    }

    /**
     * 展示新闻
     *
     * @param result        数据接口
     * @param requestResult 是否请求成功
     * @param report        是否上报曝光
     */
    public void showNews(NewHeatTwoLevelResponse result, boolean requestResult, boolean report) {
        // A failed request clears the pending open request, so a later successful request does not
        // open the page on its own; the error toast appears only while the page is visible.
        if (!requestResult) {
            needsOpenTwoLevel = false;
            if (isShowing) {
                ToastUtils.toast("数据加载错误，请重试", 17, 0, 0);
            }
            return;
        }

        // The cache is stored before updateCurrentDuration so that the mode and background follow
        // the new response's duration.
        dataCache = result;
        updateCurrentDuration();

        // Empty content only adds a toast when visible; processing continues and the adapter then
        // shows no rows at all.
        if ((result == null || result.contentList == null || result.contentList.isEmpty())
                && isShowing) {
            ToastUtils.toast("内容正在紧急更新中～", 17, 0, 0);
        }

        showNewsBackground(result);
        showTwoLevelData(result, report);
        updateTitle(result);

        // Opens the page only when a TwoLevelEvent started this request; the flag is cleared on
        // every path so that each event opens the page at most once.
        if (needsOpenTwoLevel) {
            twoLevelToggle.openTwoLevel();
        }

        // 此处重置 flag
        needsOpenTwoLevel = false;
    }

    public void showNewsBackground(NewHeatTwoLevelResponse result) {
        // With no response, paper info or image URL, the mode's default drawables are used for
        // both layers.
        if (result == null || result.paperInfo == null || TextUtils.isEmpty(result.paperInfo.backgroundImage)) {
            showDefaultBackground();
            return;
        }

        // 加载模糊背景图
        RequestOptions options = new RequestOptions()
                .placeholder(currentBgRes)
                .transform(new BlurTransformation(25));
        // The blurred copy of the remote image goes into ivBlurBg; if loading fails, the blurred
        // default drawable is used instead.
        Glide.with(this)
                .load(result.paperInfo.backgroundImage)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivBlurBg.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // 默认背景图
                        setBlurToImageView(ivBlurBg);
                    }
                });

        // 加载真实背景图
        Glide.with(this)
                .load(result.paperInfo.backgroundImage)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The sharp image is set as the view's background, matching how
                        // showDefaultBackground sets the default drawable.
                        ivRealBg.setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // 默认背景图
                        ivRealBg.setBackgroundResource(currentBgRes);
                    }
                });
    }

    public void showTwoLevelData(NewHeatTwoLevelResponse result, boolean reportFirstRView) {
        // updateList also marks the new data as needing an exposure report; the delayed report is
        // scheduled only when reportFirstRView is true.
        adapter.updateList(result);
        if (reportFirstRView) {
            RViewReportHandleSend();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // A TwoLevelEvent always requests fresh data, even if today's news is cached, and asks
        // showNews to open the page on success.
        if (event instanceof TwoLevelEvent) {
            if (repository != null) {
                needsOpenTwoLevel = true;
                repository.getNewsInfo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only a visible page is flushed here; a hidden page already closed its stay time and
        // report in onHiddenChanged.
        if (isShowing) {
            stayElement.setPage(currentDuration);
            stayElement.onPageInVisible();
            reportRViewInfo();
        }
    }

    public void reportRViewInfo() {
        // The adapter flag makes this report at most once per update: clearing it and the pending
        // message keeps the timer path and the hide or pause path from reporting twice.
        if (adapter.isNeedsReportRViewInfo()) {
            CardExposeReporter.getInstance().sendCardViewInfo(pageId, 18, currentDuration, getNewHeatChannelId(), fromId);
            adapter.setNeedsReportRViewInfo(false);
            reportHandler.removeMessages(EVENT_REPORT_R_VIEW);
        }
    }

    private String getNewHeatChannelId() {
        // Returns the id of the first channel in the current group whose fromId equals fromId, or
        // null when none matches or the list is empty.
        ArrayList<Channel> channels = GroupDataManager.getInstance().getFullChnList(CommonBusinessModule.getInstance().currentGroupId);
        if (channels != null && !channels.isEmpty()) {
            for (Channel channel : channels) {
                if (channel.fromId.equals(fromId)) {
                    return channel.id;
                }
            }
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stay timing restarts on every resume, while the page view is reported only if the page
        // is showing.
        stayElement.onPageVisible();
        if (isShowing) {
            int pageId = currentDuration == 62 ? 6060 : 6061;
            new Report.Builder(2301)
                    .page(pageId)
                    .submit();
        }
    }

    /**
     * Returns true to consume the back press and close the page when it is showing; otherwise it
     * returns false and leaves the press to the caller.
     */
    public boolean onFragmentBackPressed() {
        if (isShowing) {
            isShowing = false;
            twoLevelToggle.closeTwoLevel(false);
            return true;
        }

        return false;
    }

    @Override
    public void dragStateChange(boolean isBottom) {

    }

    @Override
    public void onMoving(float xFraction, float yFraction, int faction, boolean isDown) {
        // The blur layer fades twice as fast as the drag: faction 30 gives 60 and an alpha of 0.4,
        // and faction 50 or more gives alpha 0.
        int mFaction = Math.min(faction * 2, 100);
        ivBlurBg.setAlpha(1 - (mFaction / 100f));
    }
}
