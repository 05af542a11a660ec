/*
 * Static helpers for the favourites list. One shows a popup at a given view offering
 * cancel-favourite plus either pin or unpin. The other shows a confirmation dialog before a
 * favourite is really removed. The popup dismisses itself and then reports the chosen item to the
 * caller as a string through OnXiMaFavouriteCancelAndTopListener. The dialog calls
 * OnXiMaFavouriteUnfavoriteLister only when its right button is pressed, and neither method keeps
 * state between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.widgets;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class XiMaFavouriteCancelAndToplUtil {
    public interface OnXiMaFavouriteCancelAndTopListener {
        void action(String action);
    }

    public interface OnXiMaFavouriteUnfavoriteLister {
        void realCancel();
    }


    /**
     * 喜马拉雅收藏置顶和取消置顶
     * @param context
     * @param sticky
     * @param clickView
     * @param listener
     */
    public static void showCancelAndTopWindow(Context context,
                                              int sticky,
                                              final View clickView,
                                              final OnXiMaFavouriteCancelAndTopListener listener) {
        // A null view or context shows nothing and never calls the listener.
        if (clickView == null || context == null) {
            return;
        }

        DensityUtil.getDensity();

        int[] clickLocation = new int[2];
        // The view's on-screen position decides both where the popup goes and which background it
        // uses.
        clickView.getLocationOnScreen(clickLocation);

        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_setting_pane_layout, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);// 设置是否允许在外点击使其消失
        popupWindow.setFocusable(true);// 让PopupWindow获取到焦点

        View cancelLikeBtn = popupWindow.getContentView().findViewById(R.id.cancel_favorite);
        View topBtn = popupWindow.getContentView().findViewById(R.id.top);
        View cancelTopBtn = popupWindow.getContentView().findViewById(R.id.cancel_top);
        // Only one of pin and unpin is visible, chosen by the current sticky value.
        showTopView(sticky, topBtn, cancelTopBtn);
        // Example with a 2000-pixel screen: the threshold is 1500, so a view at y 1200 counts as
        // in the top part and one at y 1700 does not.
        boolean inTop = clickLocation[1] <= DensityUtil.getScreenHeight() * 3.0 / 4.0;
        ViewGroup container = (ViewGroup) popupWindow.getContentView().findViewById(R.id.container);
        int bgResource;
        if (NightModeConfig.getInstance().getNightMode()) {
            // Views in the top part get the down background because the popup opens below the
            // click point; lower views get the up background because it opens above.
            bgResource = inTop ? R.drawable.setting_bg_down_night : R.drawable.setting_bg_up_night;
        } else {
            bgResource = inTop ? R.drawable.setting_bg_down : R.drawable.setting_bg_up;
        }
        container.setBackground(ResourceUtil.getDrawable(bgResource));
        if (inTop) {
            // Places the popup's top-left corner at the view's top-left corner on screen.
            popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, clickLocation[0], clickLocation[1]);
        } else {
            // With bottom gravity the y offset counts up from the screen bottom. For the
            // 2000-pixel screen and y 1700 it is 300 plus 6 dp, so the popup's bottom edge sits 6
            // dp above the view's top.
            popupWindow.showAtLocation(clickView, Gravity.BOTTOM | Gravity.LEFT, clickLocation[0], DensityUtil.getScreenHeight() + DensityUtil.dp2px(6) - clickLocation[1]);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        cancelLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the popup before notifying, so the listener runs with the
                // popup already closed.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.action("cancel_favorite");
                }
            }
        });

        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    // The pin button reports the string "update".
                    listener.action("update");
                }
            }
        });

        cancelTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    // The unpin button reports "cancel_stop", and the listener has to compare
                    // against this exact string.
                    listener.action("cancel_stop");
                }
            }
        });
    }

    /**
     * A sticky value of 1 means already pinned, so unpin is shown; any other value shows pin.
     */
    public static void showTopView(int sticky, View top, View cancelTop) {
        if (sticky == 1) {
            cancelTop.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
        } else {
            cancelTop.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
        }
    }

    public static void showRealUnFavouriteDialog(Context context, final OnXiMaFavouriteUnfavoriteLister lister) {
        SimpleDialog.SimpleListener simpleListener = new SimpleDialog.SimpleListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                // Only this confirm button reaches realCancel; the left button just closes the
                // dialog and leaves the favourite in place.
                dialog.dismiss();
                if (lister != null) {
                    lister.realCancel();
                }
            }
        };

        // A non-Activity context or a finishing Activity gets no dialog, so realCancel is not
        // called in those cases.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Dialog dialog = new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(ResourceUtil.getString(R.string.cancel_like_dialog))
                    .setLeftBtnStr(ResourceUtil.getString(R.string.dialog_cancel_str))
                    .setRightBtnStr(ResourceUtil.getString(R.string.ok_str))
                    .setSimpleListener(simpleListener).createDialog(context);
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
