/*
 * Shows a one-time arrow image pointing at a card's feedback button. setupFeedbackHint records the
 * root and button views as weak references, together with a doc id and a timestamp.
 * showFeedbackHint later shows the hint only when it is called with the same doc id (ignoring
 * case) within eight seconds. The image points up or down depending on which half of the screen
 * the button sits in, is dismissed after four seconds, and marks the hint as shown in
 * PopupTipsManager so that later calls to both methods return early. Both methods share state
 * through the static fields.
 */
package com.wellatro.news.ui.badfeedback;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wellatro.common.R;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;

import java.lang.ref.WeakReference;

public class BadFeedbackHintUtil {
    /**
     * Weak references let the views be collected if the screen goes away before showFeedbackHint
     * runs; most outcomes of showFeedbackHint set both back to null.
     */
    public static WeakReference<View> rootRef = null;
    public static WeakReference<View> feedbackRef = null;
    /**
     * Wall-clock time of the last setup; while it is 0, showFeedbackHint skips the hint.
     */
    public static long hintTimeStart = 0;
    public static String hintBasedOnDocId = null;

    private static final int ANIM_DURATION = 1000;
    /**
     * Upper bound, in screen pixels, for the computed top of a downward hint; a larger value
     * cancels the hint.
     */
    private static final int REDIRECT_THRESHOLD = 1450;

    /**
     * An empty docId or a null view returns early and leaves any previously recorded state
     * untouched.
     */
    public static void setupFeedbackHint(View vFeedbackRoot, View vFeedback, String docId) {
        //check if it has been shown.
        if (PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            return;
        }
        //check if given docId is empty or not.
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        //check if view is empty or not.
        if (vFeedbackRoot == null || vFeedback == null) {
            return;
        }
        rootRef = new WeakReference<>(vFeedbackRoot);
        feedbackRef = new WeakReference<>(vFeedback);
        hintBasedOnDocId = docId;
        hintTimeStart = System.currentTimeMillis();
    }

    public static void showFeedbackHint(String lastDocId) {
        //double check if it has been shown
        if (PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            rootRef = null;
            feedbackRef = null;
            return;
        }
        //check if given docId is empty or not.
        if (!TextUtils.isEmpty(lastDocId) && lastDocId.equalsIgnoreCase(hintBasedOnDocId)) {
            if (rootRef != null && feedbackRef != null) {
                // The allowed window is ANIM_DURATION * 8 = 8000 ms after setup; a later call
                // clears the references without showing anything.
                if (hintTimeStart != 0 && (System.currentTimeMillis() - hintTimeStart) <= ANIM_DURATION * 8) {
                    View vFeedbackRoot = rootRef.get();
                    View vFeedback = feedbackRef.get();
                    // If either view has been collected, the method returns with the references
                    // still set and the hint not marked as shown.
                    if (vFeedbackRoot != null && vFeedback != null) {
                        final int[] location = new int[2];
                        vFeedback.getLocationOnScreen(location);
                        final int x = location[0];
                        final int y = location[1];

                        // Buttons at or above the vertical middle of the screen get the upward
                        // image, placed below the button; lower buttons get the downward image,
                        // placed above it. On a 2000-pixel screen, y = 1000 still counts as the
                        // upper part.
                        final boolean hint_is_the_upperpart = y * 2 <= DensityUtil.getScreenHeight();

                        ImageView ivCat = new ImageView(vFeedbackRoot.getContext());
                        if (hint_is_the_upperpart) {
                            ivCat.setImageResource(R.drawable.toppage_feedback_guide_up);
                        } else {
                            ivCat.setImageResource(R.drawable.toppage_feedback_guide_down);
                        }
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ivCat.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ivCat.setBackgroundColor(0);
                        ivCat.setLayoutParams(layoutParams);

                        // The popup is sized to the drawable's intrinsic size, so getWidth and
                        // getHeight below return those sizes.
                        final PopupWindow popupWindow = new PopupWindow(ivCat,
                                ivCat.getDrawable().getIntrinsicWidth(), ivCat.getDrawable().getIntrinsicHeight());
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        int locationOfCap;
                        if (hint_is_the_upperpart) {
                            locationOfCap = y + (vFeedback.getHeight() * 2 / 3);
                        } else {
                            // The bottom of the popup overlaps the top third of the button,
                            // shifted up 3 pixels. With y = 1600, popup height 120 and button
                            // height 60, this gives 1600 - 120 + 20 - 3 = 1497, which is above
                            // REDIRECT_THRESHOLD, so no hint is shown and it stays unmarked.
                            locationOfCap = y - popupWindow.getHeight() + vFeedback.getHeight() / 3 - 3;
                            if (locationOfCap > REDIRECT_THRESHOLD) {
                                rootRef = null;
                                feedbackRef = null;
                                return;
                            }
                        }
                        // The right edge of the popup lands five sixths of the way across the
                        // button; with x = 900, popup width 200 and button width 48, this gives
                        // 900 - 200 + 40 = 740.
                        int locationXofCap = x - popupWindow.getWidth() + vFeedback.getWidth() * 5 / 6;
                        try {
                            popupWindow.showAtLocation(vFeedbackRoot, Gravity.LEFT | Gravity.TOP, locationXofCap,
                                    locationOfCap);
                        } catch (WindowManager.BadTokenException ex) {
                            rootRef = null;
                            feedbackRef = null;
                            return;
                        }

                        // Dismissal is scheduled for 4 * ANIM_DURATION = 4000 ms after the popup
                        // is shown.
                        ThreadUtils.postDelayed2UI(vFeedbackRoot.getContext(), new Runnable() {
                            public void run() {
                                popupWindow.dismiss();
                            }
                        }, 4 * ANIM_DURATION);

                        // The hint is marked as shown only after the popup has actually been
                        // displayed.
                        PopupTipsManager.getInstance().setBadFeedbackHintShown(true);
                        rootRef = null;
                        feedbackRef = null;
                    }
                } else {
                    rootRef = null;
                    feedbackRef = null;
                }
            }
        } else {
            rootRef = null;
            feedbackRef = null;
        }
    }

}
