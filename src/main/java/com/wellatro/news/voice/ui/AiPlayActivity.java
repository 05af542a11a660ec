/*
 * Full-screen audio player screen that hosts an AiPlayFragment under a toolbar with back, an
 * animated button and a playback-speed label. launch starts it from a live Activity and passes the
 * isScrollingAnim flag as an intent extra, which onCreate hands on as the fragment's arguments.
 * Speed lives in PlayerManager: the label shows its current value and the tempo chooser writes new
 * values back there. Swipe-back is refused in the lower third of the screen and while video is
 * full screen, and finishing posts an AiPlayPageCloseEvent on the default EventBus.
 */
package com.wellatro.news.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.R;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.event.AiPlayPageCloseEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;

public class AiPlayActivity extends HipuBasedCommentActivity implements View.OnClickListener {

    private static final String TAG = AiPlayActivity.class.getSimpleName();
    private View mBack;
    private LottieAnimationView mGotoAi;
    public AudioPlayTempoSelectFragment tempoSelectFragment;
    /**
     * Computed once when the class loads as two thirds of the screen height, so on an
     * 1800-pixel-tall screen touches below y = 1200 cannot start swipe-back.
     */
    public static float yDisallowSwipeBack = DensityUtil.getScreenHeight() * 2 / 3;
    private AiPlayFragment aiPlayFragment;
    private TextView playSpeed;
    private boolean swipeBack;
    private View mToolbar;

    public static void launch(Context context) {
        // Only an Activity that is not finishing can start this screen and apply the transition;
        // any other context makes the call a no-op.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        Intent videoIntent = new Intent(context, AiPlayActivity.class);
        Bundle bundle = new Bundle();
        // This overload turns the fragment's scroll animation off, so its first move to the
        // playing item is an instant jump.
        bundle.putBoolean("isScrollingAnim", false);
        videoIntent.putExtras(bundle);
        context.startActivity(videoIntent);
        ((Activity) context).overridePendingTransition(2130772091, 2130772095);
    }

    public static void launch(Context context, boolean isScrollingAnim) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        Intent videoIntent = new Intent(context, AiPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isScrollingAnim", isScrollingAnim);
        videoIntent.putExtras(bundle);
        context.startActivity(videoIntent);
        ((Activity) context).overridePendingTransition(2130772091, 2130772095);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558432);
        aiPlayFragment = AiPlayFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, aiPlayFragment).commitAllowingStateLoss();
        // initView must run first because it assigns playSpeed, which updateTempoText writes to.
        initView();
        updateTempoText(PlayerManager.instance.getCurrentSpeed());
    }



    @Override
    public void onSwipeBack() {
        swipeBack = true;
    }

    private void initView() {
        mBack = findViewById(2131362192);
        mBack.setOnClickListener(this);
        mGotoAi = findViewById(2131363704);
        mGotoAi.playAnimation();
        mGotoAi.setOnClickListener(this);
        playSpeed = findViewById(2131365205);
        playSpeed.setOnClickListener(this);
        mToolbar = findViewById(2131367351);
        goImmerse();
    }

    /**
     * Lets content draw under the status and navigation bars, then grows the toolbar by the
     * status-bar height so its controls sit below the status bar; each call adds that height
     * again.
     */
    public void goImmerse() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        SystemBarUtils.setStatusBarTextColorWhite(this);
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mToolbar.getLayoutParams();
        params.height += statusBarHeight;
        mToolbar.setLayoutParams(params);
    }

    @Override
    public boolean queryHasDisableSwipeBackArea() {
        return true;
    }

    @Override
    public boolean queryAllowSwipeBackAtPosition(float xDown, float yDown) {
        // A touch below the two-thirds line, or any touch while video is full screen, may not
        // begin swipe-back.
        if (yDown > yDisallowSwipeBack) {
            return false;
        }
        if (VideoManager.getInstance().isFullScreen()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean isAttachFloatingView() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362192:
                onBackPressed();
                break;
            case 2131363704:
                LogUtils.d(TAG, "goto_ai");
                break;
            // Opens the speed chooser and reports the click with card id 6665.
            case 2131365205:
                showTempoSelectFragment();
                clickReport(6665);
                break;
        }
    }

    private void showTempoSelectFragment() {
        // A new chooser is built on each click; its callback reads and writes the speed in
        // PlayerManager and refreshes the label, keeping player and label in step.
        tempoSelectFragment = AudioPlayTempoSelectFragment.newInstance(new AudioPlayTempoSelectFragment.PlayTempoAction() {
            @Override
            public float getTempo() {
                return PlayerManager.instance.getCurrentSpeed();
            }

            @Override
            public void setTempo(float tempo) {
                PlayerManager.instance.setSpeed(tempo);
                updateTempoText(tempo);
            }
        });
        tempoSelectFragment.show(getSupportFragmentManager(), null);
    }



    public void updateTempoText(float tempo) {
        // A speed of 0 is shown as normal speed; other values print the float, so 1.5 gives "1.5X"
        // and 2 gives "2.0X".
        if (tempo == 0 || tempo == 1) {
            playSpeed.setText("1.0X");
        } else {
            playSpeed.setText(tempo + "X");
        }
    }




    private void clickReport(int cardId) {
        // Builds a click report for this page carrying the card id and the document id held in
        // mDocId.
        new Report.Builder(2502)
                .page(6101)
                .card(cardId)
                .docId(mDocId)
                .submit();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // After finishing, the same transition pair as launch is applied and close listeners are
        // notified through the EventBus.
        super.finish();
        overridePendingTransition(2130772091, 2130772095);
        EventBus.getDefault().post(new AiPlayPageCloseEvent());
    }

    @Override
    public String getActionSrc() {
        return null;
    }

    @Override
    public int getPageEnumId() {
        return 140;
    }

}
