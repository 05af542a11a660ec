/*
 * Shows a bottom sheet dialog that opens fully expanded over a transparent status bar and closes
 * by sliding away. Each setContentView overload lets BottomSheetDialog build its container first.
 * Then stylize stretches the sheet, creates the behavior and ends the dialog once the sheet is
 * hidden. Back presses reach the registered listeners before the sheet slides away.
 */
package com.wellatro.news.ui.publish;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wellatro.news.ui.SystemBarUtils;

import java.util.Set;

public class StylizedBottomSheetDialog extends BottomSheetDialog {
    /**
     * Null until stylize runs, so getBehavior and cancelWithAnimation need an earlier
     * setContentView call.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Decides how reaching the hidden state ends the dialog: true calls dismiss, false calls
     * cancel, which also notifies any cancel listener.
     */
    public boolean mDismiss;
    public Set<OnBackPressedListener> onBackPressedListeners;

    public StylizedBottomSheetDialog(@NonNull Context context) {
        super(context, 2131952071);
        init();
    }

    public final void init() {
        SystemBarUtils.setStatusBarTransparent(getWindow());
    }

    @Override
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    /**
     * Only starts the slide-out; the callback set in stylize ends the dialog through cancel once
     * the sheet reports STATE_HIDDEN.
     */
    public void cancelWithAnimation() {
        mDismiss = false;
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Listeners are tried in the set's iteration order, and the first one that returns true
        // consumes the press and keeps the sheet open.
        if (onBackPressedListeners != null) {
            for (OnBackPressedListener listener :
                    onBackPressedListeners) {
                if (listener.onBackPressed()) return;
            }
        }
        cancelWithAnimation();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stylize();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        stylize();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stylize();
    }

    public final void stylize() {
        // The sheet view exists only after super.setContentView has wrapped the content, which is
        // why every overload calls stylize afterwards.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);

        // bottomSheet 高度撑满
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);

        behavior = BottomSheetBehavior.from(bottomSheet);
        // A zero peek height together with setSkipCollapsed leaves the sheet either expanded or
        // hidden, with no partly shown resting state.
        behavior.setPeekHeight(0);

        // Expanding is posted so that it runs after the sheet has been laid out at its new full
        // height.
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (mDismiss) {
                        StylizedBottomSheetDialog.this.dismiss();
                    } else {
                        StylizedBottomSheetDialog.this.cancel();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        behavior.setSkipCollapsed(true);
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }
}
