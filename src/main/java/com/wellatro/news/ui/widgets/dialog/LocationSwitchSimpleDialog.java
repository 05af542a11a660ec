/*
 * Two-line message dialog with a left and a right button, built through
 * LocationSwitchSimpleDialogBuilder, which copies its fields onto a new dialog. onCreate picks a
 * day or night layout and applies the texts, the optional hiding of the left button and its color.
 * A tap sets userMakesChoice before calling the listener and dismissing. The dismiss listener
 * turns any dismiss without such a tap, such as the back key, into a button callback, so the
 * listener hears an outcome either way.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.nightmode.preference.NightModeConfig;

public class LocationSwitchSimpleDialog extends Dialog {
    public SimpleListener mListener;

    public String mMessageStr1;
    public String mMessageStr2;
    public String mBtnLeftStr;
    public String mBtnRightStr;
    /**
     * -1 means no custom color. Since -1 is opaque white as an ARGB int, white itself cannot be
     * chosen this way.
     */
    public int mLeftButtonColor = -1;

    /**
     * Chooses which callback a dismiss without a button tap is reported as: right when true,
     * otherwise left.
     */
    public boolean mUsingRightButtonWhenBackPressed;
    public boolean mNeedLeftButton = true;
    /**
     * Set on the first button tap and never cleared, so the dismiss listener can tell the
     * dismissal came from a button.
     */
    public boolean userMakesChoice;

    //接口，用户点击之后的回调函数
    public interface SimpleListener {
        public void onBtnLeftClick(Dialog self);

        public void onBtnRightClick(Dialog self);
    }

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set before the callback so that the dismiss below does not make the dismiss listener
            // report a second choice. With a null listener the tap sets the flag but leaves the
            // dialog open.
            userMakesChoice = true;
            if (v.getId() == R.id.btn_leftButton) {
                if (mListener != null) {
                    mListener.onBtnLeftClick(LocationSwitchSimpleDialog.this);
                    dismiss();
                }
            } else if (v.getId() == R.id.btn_rightButton) {
                if (mListener != null) {
                    mListener.onBtnRightClick(LocationSwitchSimpleDialog.this);
                    dismiss();
                }
            }
        }
    };

    public LocationSwitchSimpleDialog(Context context) {
        super(context, R.style.ydtheme_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (NightModeConfig.getInstance().getNightMode()) {
            setContentView(R.layout.location_switch_reminder_night);
        } else {
            setContentView(R.layout.location_switch_reminder);
        }

        TextView message1 = findViewById(R.id.twoline_message1);
        message1.setText(mMessageStr1);

        TextView message2 = findViewById(R.id.twoline_message2);
        message2.setText(mMessageStr2);

        TextView leftBtn = findViewById(R.id.btn_leftButton);
        leftBtn.setText(mBtnLeftStr);
        // Hiding the left button also hides the divider, so the right button stands alone.
        if (!mNeedLeftButton) {
            leftBtn.setVisibility(View.GONE);
            findViewById(R.id.vertical_line).setVisibility(View.GONE);
        }
        leftBtn.setOnClickListener(mOnClickListener);
        if (mLeftButtonColor != -1) {
            leftBtn.setTextColor(mLeftButtonColor);
        }

        TextView rightBtn = findViewById(R.id.btn_rightButton);
        rightBtn.setText(mBtnRightStr);
        rightBtn.setOnClickListener(mOnClickListener);
        // Registered in onCreate, so it only exists once the dialog has been created. Builder
        // defaults leave mUsingRightButtonWhenBackPressed false, so pressing back on such a dialog
        // calls onBtnLeftClick.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!userMakesChoice && mListener != null) {
                    if (mUsingRightButtonWhenBackPressed)
                        mListener.onBtnRightClick(LocationSwitchSimpleDialog.this);
                    else
                        mListener.onBtnLeftClick(LocationSwitchSimpleDialog.this);
                }
            }
        });

    }

    /**
     * Collects settings and copies them onto a new dialog in createDialog. It has no setters for
     * mLeftButtonColor or mUsingRightButtonWhenBackPressed, so dialogs built with it keep -1 and
     * false for those.
     */
    public static class LocationSwitchSimpleDialogBuilder {
        public String mMessageStr1;
        public String mMessageStr2;
        public String mBtnLeftStr;
        public String mBtnRightStr;
        public int mLeftButtonColor = -1;
        public boolean mUsingRightButtonWhenBackPressed;
        public boolean mNeedLeftButton = true;
        public SimpleListener mListener;

        public LocationSwitchSimpleDialogBuilder() {
        }

        public LocationSwitchSimpleDialogBuilder setMessage(String message1, String message2) {
            mMessageStr1 = message1;
            mMessageStr2 = message2;
            return this;
        }

        public LocationSwitchSimpleDialogBuilder setLeftBtnStr(String left) {
            mBtnLeftStr = left;
            return this;
        }

        public LocationSwitchSimpleDialogBuilder setRightBtnStr(String right) {
            mBtnRightStr = right;
            return this;
        }

        public LocationSwitchSimpleDialogBuilder setSimpleListener(SimpleListener listener) {
            mListener = listener;
            return this;
        }

        public LocationSwitchSimpleDialogBuilder setNeedLeftButton(boolean needLeftButton) {
            mNeedLeftButton = needLeftButton;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public LocationSwitchSimpleDialog createDialog(Context context) {
            // instantiate the dialog with the custom Theme
            LocationSwitchSimpleDialog dialog = new LocationSwitchSimpleDialog(context);
            dialog.mMessageStr1 = mMessageStr1;
            dialog.mMessageStr2 = mMessageStr2;
            dialog.mBtnLeftStr = mBtnLeftStr;
            dialog.mBtnRightStr = mBtnRightStr;
            dialog.mLeftButtonColor = mLeftButtonColor;
            dialog.mListener = mListener;
            dialog.mUsingRightButtonWhenBackPressed = mUsingRightButtonWhenBackPressed;
            dialog.mNeedLeftButton = mNeedLeftButton;
            return dialog;
        }
    }

}
