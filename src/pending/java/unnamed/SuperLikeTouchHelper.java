/*
 * Detects repeated taps on a view and plays a super-like animation on a full-window overlay. A tap
 * continues the streak when it comes within intervalMs of the last recorded tap; every like
 * refreshes lastTouchTime and increments superLikeCount, so fast taps keep chaining with rising
 * counts. Holding the target also repeats likes through a scheduled executor. The overlay is added
 * to the activity's decor view on first use and removed when superLikeLayout calls onEmpty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.ui.superlike.SuperLikeLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SuperLikeTouchHelper implements ItemPool.PoolListener, View.OnTouchListener {
    /** 双击间隔 mills */
    private int intervalMs;
    /** 上一次双击时间 mills */
    private long lastTouchTime;
    /** 疯狂点击 like 的次数 */
    private int superLikeCount;

    private boolean enabled = true;

    private Context context;
    private View targetView;
    private SuperLikeLayout superLikeLayout;

    private int touchX;
    private int touchY;
    private boolean layoutAttached;

    private ScheduledExecutorService repeatExecutor;

    public SuperLikeTouchHelper(View target, Context context) {
        // With a null target or a context that is not an AppCompatActivity, the fields keep their
        // defaults: context and layout stay null, so attach, detach and show return early, and
        // intervalMs stays 0, so no tap counts as a double click.
        if (target == null) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            return;
        }

        this.context = context;

        superLikeLayout = new SuperLikeLayout(context);
        superLikeLayout.setListener(this);
        intervalMs = 1400;
        // Likes are enabled only when superLikeSwitch is exactly "1"; null or any other value
        // disables every entry point.
        enabled = TextUtils.equals(
                GroupConfigManager.getInstance().getConfig(FeatConfig.class).superLikeSwitch,
                "1"
        );

        targetView = target;
        targetView.setOnTouchListener(this);

    }

    @Override
    public void onEmpty() {
        detachLayout();
    }

    private void detachLayout() {
        if (context == null || !layoutAttached) {
            return;
        }
        final ViewManager layoutParent = (ViewManager) superLikeLayout.getParent();

        if (layoutParent != null) {
            // Removal is posted through a Handler on the calling thread's looper, and
            // layoutAttached is cleared only when that post runs.
            Handler handler = new Handler();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    layoutParent.removeView(superLikeLayout);
                    layoutAttached = false;
                }
            });
        }

    }

    /**
     * @return true 代表有效的双击
     */
    public boolean onTouchAt(float x, float y) {
        if (!enabled) return false;

        boolean validDoubleClick = isValidDoubleClick();

        // A valid tap extends the streak; otherwise a new window starts at this tap with the count
        // reset, so the next tap within 1400 ms shows like number 1.
        if (validDoubleClick) {
            showSuperLikeAt(x, y);
        } else {
            lastTouchTime = System.currentTimeMillis();
            superLikeCount = 0;
        }

        return validDoubleClick;
    }

    public boolean handleClick(View touchView) {
        if (!enabled) return false;

        boolean validDoubleClick = isValidDoubleClick();

        if (validDoubleClick) {
            showSuperLikeOn(touchView);
        } else {
            // Unlike onTouchAt, a tap outside the window here does not reset superLikeCount.
            lastTouchTime = System.currentTimeMillis();
        }

        return validDoubleClick;
    }

    public boolean handleToggle(View touchView, boolean toggleOrLike) { // true for like
        if (!enabled) return false;

        boolean validDoubleClick = isValidDoubleClick();

        // A like inside the window shows a like and returns true; a toggle outside it also shows a
        // like but returns false; a like outside it restarts the window and resets the count; a
        // toggle inside it only restarts the window.
        if (validDoubleClick == toggleOrLike) { // like
            showSuperLikeOn(touchView);

        } else {        // toggle 变成了 initial
            lastTouchTime = System.currentTimeMillis();
            if (toggleOrLike) {
                superLikeCount = 0;
            }
        }

        return validDoubleClick && toggleOrLike;
    }

    private boolean isValidDoubleClick() {
        boolean validDoubleClick = true;


        // Example: last tap at 1000 ms and now 2000 ms gives 1000 < 1400, so the tap is valid; at
        // 2400 ms the gap equals 1400 and fails.
        if (System.currentTimeMillis() - lastTouchTime >= intervalMs) {
            validDoubleClick = false;
        }

        return validDoubleClick;
    }

    public void showSuperLikeAt(float x, float y) {
        if (!enabled) return;

        lastTouchTime = System.currentTimeMillis();

        if (!layoutAttached) {
            attachLayout();
        }

        if (superLikeLayout == null) return;


        superLikeLayout.showLikeAt((int)x, (int)y, ++superLikeCount);

    }

    public void showSuperLikeOn(View touchView) {
        if (!enabled) return;

        lastTouchTime = System.currentTimeMillis();

        if (!layoutAttached) {
            attachLayout();
        }

        if (superLikeLayout == null || touchView == null) return;

        superLikeLayout.showLikeOn(touchView, ++superLikeCount);

    }

    /**
     * Reached through targetView.post, because the repeat timer fires on a background thread and
     * showing a like touches views.
     */
    private void superLikeTarget() {
        showSuperLikeOn(targetView);
    }


    private void attachLayout() {
        if (context == null) return;

        // The constructor's AppCompatActivity check makes this cast hold; adding to the decor view
        // lets the overlay cover the whole window.
        ViewGroup decorView = (ViewGroup) ((Activity)context).getWindow().getDecorView();

        decorView.addView(superLikeLayout);
        layoutAttached = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                touchX = (int) event.getX();
                touchY = (int) event.getY();

                // This is a new scheduler per press. After 500 ms it posts superLikeTarget to the
                // target's thread every 150 ms until up or cancel. For example, holding for 1 s
                // gives about 4 likes.
                repeatExecutor = Executors.newSingleThreadScheduledExecutor();

                if (!layoutAttached) {
                    attachLayout();
                }


                repeatExecutor.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        targetView.post(new Runnable() {
                            @Override
                            public void run() {
                                superLikeTarget();
                            }
                        });
                    }
                }, 500, 150, TimeUnit.MILLISECONDS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stopping and dropping the executor ends the hold repeat; the next press creates
                // a fresh one.
                if (repeatExecutor != null) {
                    repeatExecutor.shutdownNow();
                    repeatExecutor = null;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the target's own touch and click
        // handling still run.
        return false;
    }
}
