/*
 * Shows a small popup of favorite actions anchored to a view, and a No/Yes confirmation dialog,
 * and reports the user's choice through callbacks. The popup shows either an update option or a
 * cancel-stop option, chosen from isStick. It opens below or above the anchor depending on where
 * the anchor sits on screen. Each option dismisses the popup before reporting a fixed action
 * string. The dialog appears only for a live Activity context.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.ui.SystemBarUtils;

public class FavoriteMenuHelper {
    /**
     * Shows the popup for cancelling or updating a favorite.
     */
    public static void showFavoritePopup(final Context context, int isStick, View anchor, final ActionCallback callback) {
        // A missing anchor or context returns without showing anything and without calling the
        // callback.
        if (anchor == null || context == null) {
            return;
        }
        SystemBarUtils.getStatusBarHeight();
        int[] locations = new int[2];
        // locations receives the anchor's top-left corner in screen pixels, x at index 0 and y at
        // index 1; both placement branches below read it.
        anchor.getLocationOnScreen(locations);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_popup_item_options, null, false);
        // -2 is WRAP_CONTENT for both width and height, so the popup sizes to its inflated
        // content. The transparent background together with outside-touchable lets a tap outside
        // the popup dismiss it.
        final PopupWindow popup = new PopupWindow(layout, -2, -2, false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        final View cancelFavoriteView = layout.findViewById(R.id.layout_cancel_favorite);
        final View updateView = layout.findViewById(R.id.layout_update);
        final View cancelStopView = layout.findViewById(R.id.layout_cancel_stop);
        // Exactly one of update and cancel-stop is visible, while the cancel-favorite option stays
        // as inflated.
        toggleViews(isStick, updateView, cancelStopView);

        // The popup goes below when the anchor's top lies within the upper three quarters of the
        // screen. With a 2000 px screen, y 1500 shows below and y 1501 shows above.
        boolean showBelow = locations[1] <= DensityUtil.getScreenHeight() * 3.0 / 4.0;
        ViewGroup arrowLayout = (ViewGroup) layout.findViewById(R.id.layout_tips);
        int arrowResId;
        if (showBelow) {
            // The arrow background points up toward the anchor when the popup is below it and down
            // when above, with separate drawables for night mode.
            arrowResId = NightModeConfig.getInstance().getNightMode() ? R.drawable.bg_option_popup_tips_top_night : R.drawable.bg_option_popup_tips_top;
        } else {
            arrowResId = NightModeConfig.getInstance().getNightMode() ? R.drawable.bg_option_popup_tips_bottom_night : R.drawable.bg_option_popup_tips_bottom;
        }
        arrowLayout.setBackground(ResourceUtil.getDrawable(arrowResId));


        if (showBelow) {
            // Below: the popup's top-left corner is placed at the anchor's own screen coordinates.
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, locations[0], locations[1]);
        } else {
            // Above: with Gravity.BOTTOM the y value is an offset up from the screen bottom, which
            // puts the popup's bottom edge 6 dp above the anchor's top. For example, height 2000,
            // anchor y 1600 and 6 dp = 18 px give an offset of 418.
            popup.showAtLocation(anchor, Gravity.BOTTOM, locations[0], DensityUtil.getScreenHeight() - locations[1] + DensityUtil.dp2px(6.0f));
        }

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        cancelFavoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the popup first and then reports; with a null callback the
                // tap only closes the popup.
                popup.dismiss();
                if (callback != null) {
                    callback.onAction("cancel_favorite");
                }
            }
        });

        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (callback != null) {
                    callback.onAction("update");
                }
            }
        });

        cancelStopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (callback != null) {
                    callback.onAction("cancel_stop");
                }
            }
        });
    }

    /**
     * Asks for confirmation of cancel-stop; both buttons dismiss the dialog, and only the right
     * (Yes) button calls onConfirm.
     */
    public static void showConfirmDialog(final Context context, final ConfirmCallback callback) {
        SimpleDialog.ButtonClickListener listener = new SimpleDialog.ButtonClickListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        };

        Dialog dialog;
        // Shows nothing when the context is not an Activity or that Activity is finishing, since a
        // dialog needs a live window to attach to.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        dialog = new SimpleDialog.Builder()
                .setMessage(ResourceUtil.getString(R.string.cancel_stop_confirm))
                .setLeftText(ResourceUtil.getString(R.string.dialog_btn_no))
                .setRightText(ResourceUtil.getString(R.string.dialog_btn_yes))
                .setListener(listener)
                .build(context);

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only isStick equal to 1 counts as stuck, showing cancel-stop and hiding update; any other
     * value, including 0 or negatives, shows update instead.
     */
    public static void toggleViews(int isStick, View updateView, View cancelStopView) {
        if (isStick == 1) {
            cancelStopView.setVisibility(View.VISIBLE);
            updateView.setVisibility(View.GONE);
        } else {
            cancelStopView.setVisibility(View.GONE);
            updateView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Receives cancel_favorite, update or cancel_stop from the popup options.
     */
    static public interface ActionCallback {
        void onAction(String actionName);
    }

    static public interface ConfirmCallback {
        void onConfirm();
    }
}
