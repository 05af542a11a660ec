/*
 * Shows a one-off popup just above a bottom tab view, with an arrow aligned to the tab's app view
 * and text taken after the last '#' of the given string. Tapping the popup opens the new-heat tab.
 * A report is submitted on show and another on click. After 3 s the handler posts
 * closePopupWindowOnBottom. Because mPopupWindowOnBottom stays non-null until that call clears it,
 * a second show is refused while one is open.
 */
package com.wellatro.news.util;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.view.BaseBottomTabView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;
import com.wellatro.video.VideoApplication;

public class PopupTipsWindowUtil {
    public PopupWindow mPopupWindowOnBottom;
    /**
     * Created with the constructing thread's Looper, so this object must be built on a thread that
     * has one, normally the main thread.
     */
    public Handler handler = new Handler();

    public boolean isAvaibleShow = true;

    public void setAvaibleShow(boolean avaibleShow) {
        isAvaibleShow = avaibleShow;
    }

    @SuppressLint("PopupWindowDetector")
    public boolean showLocalWindowOnBottom(final Activity activity, String string, BaseBottomTabView bottom) {
        if (mPopupWindowOnBottom == null && isAvaibleShow) {
            // Gives up while the manager still allows the new-heat-and-video tip, so this popup
            // shows only once that tip has been marked.
            if (PopupTipsManager.getInstance().allowShowNewHeatAndVideoTip()) {
                return false;
            }
            if (bottom == null) {
                return false;
            }
            if (activity != null && !activity.isFinishing()) {
                View contentView = LayoutInflater.from(VideoApplication.getContext()).inflate(R.layout.popup_window_new_heat_on_bottom, null);
                YdLinearLayout newHeatLayout = (YdLinearLayout) contentView.findViewById(R.id.lay_navi_new_heat_btn);
                newHeatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavibarHomeActivity.launchNewHeatTab(activity);
                        new Report.Builder(2502).page(0).card(6595).submit();
                    }
                });
                TextView textView = (TextView) contentView.findViewById(R.id.popup_window_new_heat_text);
                // Keeps only the part after the last '#'. "a#b#Hot" yields "Hot", and with no '#'
                // lastIndexOf is -1, so the whole string is kept.
                textView.setText(string.substring(string.lastIndexOf("#") + 1, string.length()));
                int[] location = new int[2];
                bottom.getLocationOnScreen(location);
                // Places the popup's top 44 dp above the bottom view's screen position. The window
                // itself is 45 dp tall.
                int y = location[1] - DensityUtil.dp2px(44);
                bottom.getAppView().getLocationInWindow(location);
                int x = location[0];
                YdImageView popupWindowIcon = (YdImageView) contentView.findViewById(R.id.popup_window_icon);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) popupWindowIcon.getLayoutParams();
                // Centres the arrow icon on the app view, shifted left by 8 dp and 15 dp.
                param.leftMargin = x + bottom.getAppView().getWidth() / 2 - DensityUtil.dp2px(8) - DensityUtil.dp2px(15);
                popupWindowIcon.setLayoutParams(param);

                TextPaint paint = textView.getPaint();
                float getDesiredWidth = (int) Layout.getDesiredWidth(textView.getText().toString(), 0, textView.getText().length(), paint);
                // Bubble width is the measured text width plus 44 dp of padding.
                int textWidth = (int) getDesiredWidth + DensityUtil.dp2px(44);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newHeatLayout.getLayoutParams();
                // Centres the bubble on the app view, then shifts it 15 dp right. Example: x =
                // 200, view width 100 and textWidth 160 give 200 + 50 - 80 + 15 dp.
                params.leftMargin = x + bottom.getAppView().getWidth() / 2 - textWidth / 2 + DensityUtil.dp2px(15);

                // Clamped at 0 so a wide bubble near the left edge starts at the screen edge
                // rather than off it.
                if (params.leftMargin < 0) {
                    params.leftMargin = 0;
                }

                newHeatLayout.setLayoutParams(params);

                // Only on devices whose Build.BRAND is samsung (any case), y is pushed down by the
                // status bar height when that height is known.
                if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                    int h = getStatusBarHeight();
                    if (h > 0) {
                        y += h;
                    }
                }
                mPopupWindowOnBottom = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(45));
                mPopupWindowOnBottom.setOutsideTouchable(false);
                // Neither focusable nor outside-touchable, so the popup doesn't take input away
                // from the activity beneath.
                mPopupWindowOnBottom.setFocusable(false);
                mPopupWindowOnBottom.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, y);
                new Report.Builder(2501).page(0).card(6595).submit();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closePopupWindowOnBottom(activity);
                    }
                }, 3000);
                return true;
            }
        }
        return false;
    }

    @SuppressLint("PrintStackTraceUsage")
    public void closePopupWindowOnBottom(Activity activity) {
        try {
            if (mPopupWindowOnBottom != null && activity != null && !activity.isFinishing()) {
                mPopupWindowOnBottom.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mPopupWindowOnBottom = null;
        }
    }

    public final int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 if the lookup
        // fails.
        int resourceId = ResourceUtil.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ResourceUtil.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
