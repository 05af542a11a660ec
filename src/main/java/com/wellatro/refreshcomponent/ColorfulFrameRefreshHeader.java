/*
 * A pull-to-refresh header that turns the pull offset into visual feedback. While pulling, the
 * offset between startPosition and endPosition becomes a fraction from 0 to 1. That fraction picks
 * a frame from the pulling image array and fades in the hint text, and endPosition doubles as the
 * refresh trigger offset. On REFRESHING the FrameAnimationView loops the loading frames; on
 * REFRESH_FINISH it stops and the image fades out. The presenter supplies the tint color and must
 * be set through setPresenter before the header enters PULLING_TO_REFRESH or is resumed, since
 * both paths call it.
 */
package com.wellatro.refreshcomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;
import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

public class ColorfulFrameRefreshHeader<P extends IColorfulRefreshHeaderPresenter, V extends IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView> extends YdFrameLayout
        implements IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView {
    /**
     * Pull offsets in dp where the pull fraction starts rising from 0 and where it reaches 1;
     * initData converts them to pixels.
     */
    private static final int START_POSITION_DP = 23;
    private static final int END_POSITION_DP = 66;


    /**
     * Fraction of a full pull after which the hint text starts to fade in.
     */
    private static final float REFRESH_TEXT_SHOW_PERCENTAGE = 0.4f;

    public FrameAnimationView loadingImage;
    public YdTextView loadingText;
    public int startPosition;
    public int endPosition;
    private int[] pullingImageResources;
    private IColorfulRefreshHeaderPresenter presenter;
    private static final int REFRESH_COMPLETE_DP = 34;
    /**
     * Set when pulling starts from the idle state, so the first pull update can force one relayout
     * on the devices checked in forceRequestLayoutForKnownReason.
     */
    private boolean needRequestLayout;

    public ColorfulFrameRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public ColorfulFrameRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorfulFrameRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Order matters: the layout is inflated before initView looks up its children, and the
        // pulling frame IDs are loaded before the low-performance static frame is chosen. The
        // presenter hook runs last.
        inflateView(context);
        initView();
        initData();
        setPullImageWhenLowPerformance();
        createPresenter();
    }

    public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.refresh_layout_frame_refresh_header, this, true);
    }

    public void initView() {
        loadingImage = findViewById(R.id.loading_view);
        loadingText = findViewById(R.id.loading_text);
        // Resource IDs are copied out so each TypedArray can be recycled right away;
        // setLoadingImageResources copies the loading IDs before the recycle below.
        TypedArray pullingImages = getPullingDrawables();
        pullingImageResources = new int[pullingImages.length()];
        for (int i = 0; i < pullingImages.length(); i++) {
            pullingImageResources[i] = pullingImages.getResourceId(i, 0);
        }
        pullingImages.recycle();
        TypedArray loadingImages = getLoadingDrawables();
        loadingImage.setLoadingImageResources(loadingImages);
        loadingImages.recycle();
    }

    public void initData() {
        startPosition = DensityUtil.dp2px(START_POSITION_DP);
        endPosition = DensityUtil.dp2px(END_POSITION_DP);
    }

    private static boolean isHighPerformanceDevice() {
        return FrameAnimationView.isHighPerformanceDevice();
    }

    /**
     * Overridable hook, empty here; without an override the presenter must come from setPresenter.
     */
    public void createPresenter() {

    }

    public void setPresenter(IColorfulRefreshHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    // 背景色和动画View的颜色使用相同的吗
    @Override
    public void onBackgroundColorFetch(int color) {
        if (NightModeConfig.getInstance().getNightMode()) {
            // In night mode the tint is fixed to a gray resource and the fetched color is ignored.
            loadingImage.setColorFilter(getResources().getColor(R.color.gray_888888));
        } else {
            loadingImage.setColorFilter(color);
        }
    }

    public TypedArray getPullingDrawables() {
        return getResources().obtainTypedArray(R.array.refresh_pulling_image);
    }

    public TypedArray getLoadingDrawables() {
        return getResources().obtainTypedArray(R.array.refresh_refreshing_image);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void onPullingDown(int currentPos, int bottomHeight) {
        // Each pull update recomputes the fraction, then picks the frame and text, then may issue
        // the one-off relayout.
        float percentage = getMovePercentage(currentPos);
        updateLoadingView(percentage);
        updateLoadingText(percentage);
        forceRequestLayoutForKnownReason();
    }

    @Override
    public void onReleasingToRefreshing(int currentPos, int bottomHeight) {

    }

    @Override
    public void onCancelRestoring(int currentPos, int bottomHeight) {
        float percentage = getMovePercentage(currentPos);
        updateLoadingView(percentage);
    }

    @Override
    public void onBouncing(int currentPos, int bottomHeight) {
        // The image is hidden after a finished refresh, so a bounce makes it visible again and
        // restores the static frame on low-performance devices.
        if (loadingImage.getVisibility() != VISIBLE) {
            loadingImage.setVisibility(VISIBLE);
            setPullImageWhenLowPerformance();
        }
        float percentage = getMovePercentage(currentPos);
        updateLoadingView(percentage);
    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout) {

    }

    private void updateLoadingView(float percentage) {
        if (isHighPerformanceDevice()) {
            // Maps the fraction to a frame: with 10 frames, a fraction of 0.5 gives index
            // (int)(0.5 * 9) = 4, and a fraction of 1 gives the last frame, 9.
            int index = (int) (percentage * (pullingImageResources.length - 1));
            loadingImage.setImageResource(pullingImageResources[index]);
        }
    }

    private void updateLoadingText(float percentage) {
        float textAlpha = 0.0f;
        // The text stays transparent up to a fraction of 0.4, then its alpha rises linearly to 1;
        // at 0.7 the alpha is (0.7 - 0.4) / 0.6 = 0.5.
        if (percentage > REFRESH_TEXT_SHOW_PERCENTAGE) {
            textAlpha = (percentage - REFRESH_TEXT_SHOW_PERCENTAGE) / (1 - REFRESH_TEXT_SHOW_PERCENTAGE) * 1.0f;
        }
        loadingText.setAlpha(textAlpha);
        // The "pull to refresh" hint shows below a full pull and "release to refresh" only at
        // exactly 1. The clamp in getMovePercentage makes 1 reachable for any pull at or past
        // endPosition.
        if (percentage < 1.0f) {
            loadingText.setText("下拉刷新");
        } else if (percentage == 1.0f) {
            loadingText.setText("松手刷新");
        }
    }

    /**
     * 获取当前移动百分比
     *
     * @param currentPos
     */
    private float getMovePercentage(int currentPos) {
        // With density 1, startPosition is 23 and endPosition 66, so a currentPos of 45 gives (45
        // - 23) / 43 ≈ 0.51; offsets below 23 clamp to 0 and offsets above 66 clamp to 1.
        float percentage = (float) (currentPos - startPosition) / (float) (endPosition - startPosition);
        if (percentage <= 0) {
            percentage = 0;
        }

        if (percentage >= 1) {
            percentage = 1;
        }

        return percentage;
    }

    @Override
    public int getExposeHeight() {
        return 0;
    }

    @Override
    public int getRefreshTriggerPosition() {
        // The refresh trigger offset is the same endPosition at which the pull fraction reaches 1
        // and the release hint appears.
        return endPosition;
    }

    @Override
    public int getRefreshingPosition() {
        return getHeight();
    }

    @Override
    public int getRefreshCompletePosition() {
        return DensityUtil.dp2px(REFRESH_COMPLETE_DP);
    }

    @Override
    public HeaderType getHeaderType() {
        return HeaderType.BOTH_TRANSLATE;
    }

    @Override
    public int getStayDurationAfterRefreshComplete() {
        return 2000;
    }

    @Override
    public int getTwoLevelTriggerPosition() {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Refreshing shows the image, makes the "refreshing" text fully opaque and starts the
        // frame loop; start is ignored if the loop is already running.
        if (newState == RefreshState.REFRESHING) {
            loadingImage.setVisibility(VISIBLE);
            loadingText.setAlpha(1.0f);
            loadingText.setText("刷新中");
            loadingImage.start();
        } else if (newState == RefreshState.REFRESH_FINISH) {
            loadingText.setText("");
            loadingImage.stop();
            hideAnimationViewImage();
        } else if (newState == RefreshState.PULLING_TO_REFRESH) {
            loadingImage.setVisibility(VISIBLE);
            // Entering the pull state re-fetches the tint color through the presenter and resets
            // the static frame; needRequestLayout is armed only for a pull started from NONE.
            presenter.fetchBackgroundColor();
            setPullImageWhenLowPerformance();
            if (oldState == RefreshState.NONE) {
                needRequestLayout = true;
            }
        }
    }

    private void forceRequestLayoutForKnownReason() {
        if (needRequestLayout) {
            // The relayout is issued once, and the flag cleared, only on vivo-branded devices or
            // on API 19 and below; elsewhere the flag stays set and no relayout happens.
            if ("vivo".equalsIgnoreCase(Build.BRAND) || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                requestLayout();
                needRequestLayout = false;
            }
        }
    }

    private void setPullImageWhenLowPerformance() {
        // Low-performance devices skip per-frame updates in updateLoadingView, so the last pulling
        // frame is shown as a fixed image; the null and length checks cover an unloaded or empty
        // frame array.
        if (!isHighPerformanceDevice() && pullingImageResources != null && pullingImageResources.length > 0) {
            loadingImage.setImageResource(pullingImageResources[pullingImageResources.length - 1]);
        }
    }

    private void hideAnimationViewImage() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not keep its end state by default, so the view is set
                // INVISIBLE when the fade ends to keep it hidden.
                loadingImage.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loadingImage.startAnimation(animation);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Each resume re-fetches the tint color through the presenter, which must already be set.
        presenter.fetchBackgroundColor();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View createView(ViewGroup parent) {
        return this;
    }
}
