package unnamed;

import com.wellatro.report.Report;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.view.BaseBottomTabView;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

/**
 * Shows a one-off tip above a bottom tab that opens the heat tab when tapped and dismisses itself
 * after three seconds.
 */
public class HeatTipPopup {

    public PopupWindow popupWindow;
    public Handler handler = new Handler();

    public boolean enabled = true;

    @SuppressLint("PrintStackTraceUsage")
    public void dismissPopup(Activity activity) {
        // Dismisses only while the activity is alive, but the field is always cleared, so a later
        // show can create a new popup.
        try {
            if (popupWindow != null) {
                if (activity != null && !activity.isFinishing()) {
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            popupWindow = null;
        }
    }

    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the system dimension by name; 0 is returned when it is not found.
        int resourceId = ResourceUtil.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ResourceUtil.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    @SuppressLint({"PopupWindowDetector"})
    public boolean show(final Activity activity, String path, BaseBottomTabView bottomTabView) {

        // Only one popup at a time; while one is held, show returns false.
        if (popupWindow == null && enabled) {
            if (PopupTipsManager.getInstance().allowShowNewHeatAndVideoTip()) {
                return false;
            }

            if (bottomTabView == null) {
                return false;
            }

            if (activity == null || activity.isFinishing()) {
                return false;
            }

            LayoutInflater inflater = LayoutInflater.from(VideoManager2.getContext());
            View contentView = inflater.inflate(R.layout.layout_heattip_popup, null);
            LinearLayout tipRootLayout = (YdLinearLayout) contentView.findViewById(R.id.popup_root);
            tipRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavibarHomeActivity.launchNewHeatTab(activity);
                    new Report.Builder(2502).page(0).card(6595).submit();
                }
            });
            final TextView heatText = (TextView) contentView.findViewById(R.id.heat_title);
            // Text after the last '#'; with no '#', lastIndexOf gives -1 and the whole path is
            // used, e.g. "a#Hot" shows "Hot".
            final String text = path.substring(path.lastIndexOf("#") + 1, path.length());
            heatText.setText(text);

            int[] location = new int[2];
            bottomTabView.getLocationOnScreen(location);
            // Places the popup 44dp above the tab's top edge on screen.
            int yOff = location[1] - DensityUtil.dp2px(44.0f);

            // The location array is reused here for window coordinates of the app view.
            bottomTabView.getAppView().getLocationInWindow(location);
            int xOff = location[0];
            ImageView trianglePic = (YdImageView) contentView.findViewById(R.id.backIcon);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) trianglePic.getLayoutParams();
            // Example at density 2: xOff 200 and view width 100 give 200 + 50 - 16 - 30 = 204px.
            lp.leftMargin = xOff + (bottomTabView.getAppView().getWidth() / 2) - DensityUtil.dp2px(8.0f) - DensityUtil.dp2px(15.0f);
            trianglePic.setLayoutParams(lp);
            TextPaint paint = heatText.getPaint();
            int width = (int) Layout.getDesiredWidth(heatText.getText().toString(), 0, heatText.getText().length(), paint);
            // Bubble width is the measured text width plus 44dp.
            width = width + DensityUtil.dp2px(44.0f);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) tipRootLayout.getLayoutParams();
            // Centers the bubble on the app view, shifts it 15dp right and clamps it at 0 so it
            // never starts off-screen.
            linearParams.leftMargin = xOff + (bottomTabView.getAppView().getWidth() / 2) - width / 2 + DensityUtil.dp2px(15.0f);
            if (linearParams.leftMargin < 0) {
                linearParams.leftMargin = 0;
            }
            tipRootLayout.setLayoutParams(linearParams);
            // On this brand only, the status bar height is added to the y offset.
            if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                int statusBarHeight = getStatusBarHeight();
                if (statusBarHeight > 0) {
                    yOff = yOff + statusBarHeight;
                }
            }
            // Full width and 45dp tall, not focusable, so touches elsewhere are not taken by the
            // popup.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45.0f));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, yOff);
            new Report.Builder(2501).page(0).card(6595).submit();
            // The delayed dismiss keeps a reference to the activity for three seconds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopup(activity);
                }
            }, 3000L);
            return true;
        }
        return false;
    }

}
