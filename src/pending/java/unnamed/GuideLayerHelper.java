/*
 * Shows a guide overlay around an anchor view: one Lottie view centered on the anchor and a
 * second, clickable one placed above it. showGuideWhenReady returns early when the activity
 * reports push or deep link, and otherwise posts the work to the anchor. showGuideLayer then
 * builds a non-cancelable circular GuideLayer, shows it, and writes false to the tab FM guide flag
 * in GlobalPrefs. A listener on the second view dismisses the layer when its animation ends or is
 * cancelled.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.view.guidelayer.GuideLayer;
import com.wellatro.customwidgets.view.guidelayer.LayerParams;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.DensityUtil;

/**
 * 引导层辅助类
 *
 */
public class GuideLayerHelper {

    /**
     * May be null. showGuideWhenReady checks for that, but showGuideLayer dereferences it
     * directly, so call that method only when an anchor is set.
     */
    public final View anchorView;

    public GuideLayerHelper(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * 显示指引, 这里会有 {@code anchorView.post()}, 确保每次触发都是最新的 view 状态
     */
    public void showGuideWhenReady(View.OnClickListener listener) {
        if (anchorView == null) {
            return;
        }
        Context context = anchorView.getContext();
        // 从push、deeplink 跳转过来时不显示引导层
        if (context instanceof HipuBaseAppCompatActivity) {
            HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) context;
            if (activity.isPush() || activity.isDeepLink()) {
                return;
            }
        }
        // 使用post方法等待view完成绘制后在主线程执行显示指引
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                showGuideLayer(listener);
            }
        });
    }

    public final void showGuideLayer(View.OnClickListener listener) {
        final Context context = anchorView.getContext();
        final View icon1 = LayoutInflater.from(context).inflate(R.layout.tab_fm_guide_layer, null);
        final LottieAnimationView lottieAnimationView = icon1.findViewById(R.id.lottie_view);
        // Only the first view is set to repeat without end; the second keeps its own repeat
        // setting, and its end event is what dismisses the layer.
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);

        View icon2 = LayoutInflater.from(context).inflate(R.layout.play_tab_fm_guide_click_layer, null);
        final LottieAnimationView lottieAnimationView2 = icon2.findViewById(R.id.lottie_view);

        final GuideLayer guideLayer = new GuideLayer.Builder(context)
                .setAnchorView(anchorView)
                .setCancelable(false)
                .setShape(GuideLayer.Shape.CIRCULAR)
                .setPadding(0)
                .addLayer(icon1, new LayerParams(LayerParams.Direction.CENTER))
                .addLayer(icon2, new LayerParams(LayerParams.Direction.TOP, 0, DensityUtil.dp2px(20.0f)))
                .setOnLayerClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lottieAnimationView.i();
                        lottieAnimationView2.i();
                    }
                })
                .build();
        guideLayer.show();
        // 以按钮view的动画结束或取消为准，关闭引导层
        lottieAnimationView2.e(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                guideLayer.dismiss(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                guideLayer.dismiss(true);
            }
        });
        lottieAnimationView2.f(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        // The caller's listener, if any, runs first, and then both views get the same calls as a
        // layer click.
        lottieAnimationView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }

                lottieAnimationView.i();
                lottieAnimationView2.i();
            }
        });
        lottieAnimationView.t();
        lottieAnimationView2.t();
        // The flag is written only after the layer has been shown, so an exception while inflating
        // or building leaves it unchanged.
        GlobalPrefs.getInstance().setTabFmGuideNeedShow(false);
    }
}
