/*
 * Shows the dialog that ends the tutorial. It picks a day or night layout when created and
 * forwards clicks on its two buttons to an optional DialogListener.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.nightmode.preference.NightModeConfig;

public class WellaTroHaoTutorialFinishDialog extends Dialog {

    public final DialogListener mListener;
    /**
     * One listener serves both buttons and picks the action by view id; with a null mListener,
     * clicks do nothing.
     */
    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_left) {
                if (mListener != null) {
                    mListener.onBtnLeftClick();
                }
            } else if (v.getId() == R.id.btn_right) {
                if (mListener != null) {
                    mListener.onBtnRightClick();
                }
            }
        }
    };

    public WellaTroHaoTutorialFinishDialog(Context context, DialogListener listener) {
        // The dialog theme is passed as a raw resource id, not an R.style reference.
        super(context, 2131952067);
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is read only once, in onCreate, so switching modes while the dialog is open
        // does not change its layout.
        if (NightModeConfig.getInstance()
                .getNightMode()) {
            setContentView(R.layout.yidianhao_tutorial_finish_dialog_night);
        } else {
            setContentView(R.layout.yidianhao_tutorial_finish_dialog);
        }
        TextView leftButton = findViewById(R.id.button_left);
        leftButton.setOnClickListener(mOnClickListener);
        TextView rightBtn = findViewById(R.id.btn_right);
        rightBtn.setOnClickListener(mOnClickListener);
    }

    /**
     * Receives clicks on the left and right buttons.
     */
    public interface DialogListener {
        void onBtnLeftClick();

        void onBtnRightClick();
    }
}
