/*
 * Shows the publish sheet as a bottom popup over an activity and dims the activity window while it
 * is open. showPublishPopupIfAllowed works out the login flag from the active account and hands
 * over to showPublishPopup. showPublishPopup picks the simple or full layout, wires the close
 * button through bindDismissClick, and restores full alpha on dismiss. setWindowAlpha is the
 * shared step: it dims the window to 0.2 on open and resets it to 1 on close.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.wellatro.news.ui.publish.view.PublishDialogView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class PublishPopupHelper {

    public static void bindDismissClick(
            final Context context,
            final PopupWindow popupWindow,
            final Activity activity,
            ViewGroup contentView,
            boolean hideSmallVideo,
            boolean isLogin,
            int from) {
        if (popupWindow == null) {
            return;
        }

        View closeIv = contentView.findViewById(R.id.close_iv);
        // Closing both dismisses the popup and resets alpha to 1; the dismiss listener set in
        // showPublishPopup resets it too, so the window ends up undimmed either way.
        closeIv.setOnClickListener(v -> {
            popupWindow.dismiss();
            setWindowAlpha(activity, 1f);
        });
    }

    /**
     * Writes the alpha into the activity window's attributes and adds FLAG_DIM_BEHIND; the new
     * attributes take effect only when they are set back on the window.
     */
    public static void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams windowLayoutParams = context.getWindow().getAttributes();
        windowLayoutParams.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(windowLayoutParams);
    }

    public static void showPublishPopupIfAllowed(
            Context context,
            View parent,
            boolean hideSmallVideo,
            int from) {
        // A guest account counts as not logged in, which leads to the full layout unless small
        // video is hidden.
        boolean isLogin = !GlobalDataCache.getInstance().getActiveAccount().isGuestAccount();
        showPublishPopup(context, parent, hideSmallVideo, isLogin, from);
    }

    public static void showPublishPopup(
            final Context context,
            View parent,
            boolean hideSmallVideo,
            boolean isLogin,
            int from) {
        // Returns silently for a non-activity context, because the dimming works on an Activity
        // window.
        if (!(context instanceof Activity)) {
            return;
        }

        // With no account at all, a prompt is shown and no popup opens.
        if (!GlobalDataCache.getInstance().hasAccount()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.account_closed_hint),
                    false);
            return;
        }

        final Activity activity = (Activity) context;

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup dialogView;

        // Either flag picks the simplified sheet, so only a guest with small video shown gets the
        // full layout.
        if (hideSmallVideo || isLogin) {
            dialogView = (ViewGroup) inflater
                    .inflate(R.layout.layout_publish_sheet_view_simplfy, null, false);
        } else {
            dialogView = (ViewGroup) inflater
                    .inflate(R.layout.layout_publish_sheet_view, null, false);
        }

        PublishDialogView layout = dialogView.findViewById(R.id.sendLayout);
        layout.setData(isLogin, from);

        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Any item click dismisses the popup, and the dismiss listener then restores the window
        // alpha.
        layout.setItemClickListener(popupWindow::dismiss);

        final TypedValue themeBg = new TypedValue();
        // The background comes from the theme attribute resolved to a resource id, so it follows
        // the current theme.
        context.getTheme().resolveAttribute(R.attr.card_divider_bg_color, themeBg, true);
        popupWindow.setBackgroundDrawable(context.getDrawable(themeBg.resourceId));

        popupWindow.setOutsideTouchable(true);
        // Outside touch together with focus lets a tap outside the popup or the back key dismiss
        // it.
        popupWindow.setFocusable(true);

        setWindowAlpha(activity, 0.2f);

        bindDismissClick(context, popupWindow, activity, dialogView,
                hideSmallVideo, isLogin, from);

        popupWindow.setAnimationStyle(R.style.Yd_dx_style_publish_anim);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Set after showing, this listener still covers every later dismissal: the close button,
        // an item click or an outside tap.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(activity, 1f));
    }
}
