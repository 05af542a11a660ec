/*
 * Shows a tutorial overlay around an anchor view. showGuideOnce checks a global preference and how
 * the activity was opened, clears the flag, and posts showGuide, which just delegates to
 * showGuideLayers. showGuideLayers stacks three inflated layers in a circular GuideLayer and
 * starts two Lottie animations. The swipe animation's animator listener dismisses the overlay, and
 * clicks call i() on both animation views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.view.guidelayer.GuideLayer;
import com.wellatro.customwidgets.view.guidelayer.LayerParams;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.DensityUtil;

public class GuideHelper {
    public static void showGuide(View view, View.OnClickListener listener) {
        showGuideLayers(view, listener);
    }

    public static void showGuideLayers(View view, View.OnClickListener listener) {
        Context context = view.getContext();
        View tips = LayoutInflater.from(context).inflate(R.layout.video_tips, null);
        View clickLayer = LayoutInflater.from(context).inflate(R.layout.guide_tips, null);
        LottieAnimationView lottieView = clickLayer.findViewById(2131362082);
        // Only the click animation is set to repeat forever here. Dismissal is tied to the swipe
        // animation's listener below, not to this one.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        View swipeLayer = LayoutInflater.from(context).inflate(R.layout.swipe_tips, null);
        LottieAnimationView swipeTips = swipeLayer.findViewById(2131362082);
        GuideLayer guideLayer = new GuideLayer.Builder(context)
                .setAnchorView(view)
                .setCancelable(false)
                .setShape(GuideLayer.Shape.CIRCULAR)
                .setPadding(0)
                .addLayer(tips, new LayerParams(LayerParams.Direction.CENTER))
                .addLayer(clickLayer, new LayerParams(LayerParams.Direction.CENTER, 0, DensityUtil.dp2px(-5.0F))) //点击图标
                .addLayer(swipeLayer, new LayerParams(LayerParams.Direction.TOP, 0, DensityUtil.dp2px(-20.0F))) //图标
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lottieView.i();
                        swipeTips.i();
                    }
                })
                .build();
        guideLayer.show();
        // Whether the swipe animation ends or is cancelled, the overlay is dismissed, so anything
        // that stops that animation also closes the guide.
        swipeTips.e(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                guideLayer.dismiss(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guideLayer.dismiss(true);
            }
        });

        lottieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener is optional. With a null listener the click still reaches
                // i() on both animations.
                if (listener != null) {
                    listener.onClick(v);
                }
                lottieView.i();
                swipeTips.i();
            }
        });
        lottieView.t();
        swipeTips.t();
    }

    public static void showGuideOnce(View view, View.OnClickListener listener) {
        Context context = view.getContext();
        if (!GlobalPrefs.getInstance().isGuideNeeded()) {
            return;
        }
        if (context instanceof HipuBaseAppCompatActivity
                && (((HipuBaseAppCompatActivity) context).isPush()
                || ((HipuBaseAppCompatActivity) context).isDeepLink())) {
            return;
        }
        // The flag is cleared before showing, so the guide is not offered again even if the posted
        // runnable never runs. Push and deep-link launches return earlier and leave the flag set
        // for a later launch.
        GlobalPrefs.getInstance().setGuideNeeded(false);
        // Posting defers showGuide to the view's message queue instead of running it inside the
        // caller.
        view.post(new Runnable() {
            @Override
            public void run() {
                showGuide(view, listener);
            }
        });
    }
}
