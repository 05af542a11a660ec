/*
 * Shows a dialog with two lines of message text and two text buttons, using the night layout when
 * NightModeManager reports night mode at creation time. LocationSwitchBuilder collects the texts
 * and a ButtonClickListener, and build copies them into a new dialog. onCreate then puts them into
 * the views and sends taps on both buttons through one shared click handler to the listener.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.NightModeManager;
import com.jalrelia.wellatro.R;

//两段文字, 两个按钮的位置开关提示对话框
public class LocationSwitchSimpleDialog extends Dialog{

    protected String firstMessage;
    protected String secondMessage;
    private String leftButtonText;
    private String rightButtonText;

    private ButtonClickListener listener;

    /**
     * Protected. LocationSwitchBuilder.build calls it and fills every field before onCreate reads
     * them, so the texts must be in place before the dialog is shown.
     */
    protected LocationSwitchSimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen once per dialog, in onCreate, and a night-mode change afterwards
        // does not swap it. Both layouts must define the four view ids looked up below, or the
        // casts yield null views.
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.location_switch_simple_dialog_nt);
        } else {
            setContentView(R.layout.location_switch_simple_dialog);
        }
        TextView textView = (TextView) findViewById(R.id.txv_message1);
        textView.setText(firstMessage);
        textView = (TextView) findViewById(R.id.txv_message2);
        textView.setText(secondMessage);
        textView = (TextView) findViewById(R.id.txv_left_btn);
        textView.setText(leftButtonText);
        textView.setOnClickListener(clickListener);
        textView = (TextView) findViewById(R.id.txv_right_btn);
        textView.setText(rightButtonText);
        textView.setOnClickListener(clickListener);
    }

    /**
     * Picks the branch by view id, so one listener instance serves both buttons. Taps are ignored
     * while listener is null, and the dialog itself is passed as sender.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(LocationSwitchSimpleDialog.this);
                }
            }
            else if (v.getId() == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(LocationSwitchSimpleDialog.this);
                }
            }

        }
    };

    public interface ButtonClickListener {
        public void onLeftClick(Dialog sender);
        public void onRightClick(Dialog sender);
    }

    public static class LocationSwitchBuilder {
        private String firstMessage;
        private String secondMessage;
        private String leftButtonText;
        private String rightButtonText;
        private ButtonClickListener listener;

        public LocationSwitchBuilder setMessages(String firstMessage, String secondMessage) {
            this.firstMessage = firstMessage;
            this.secondMessage = secondMessage;
            return this;
        }

        public LocationSwitchBuilder setLeftButtonText(String buttonText) {
            this.leftButtonText = buttonText;
            return this;
        }

        public LocationSwitchBuilder setRightButtonText(String buttonText) {
            this.rightButtonText = buttonText;
            return this;
        }

        public LocationSwitchBuilder setListener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null instead of a dialog unless both messages, both button texts and the
         * listener have all been set, so callers must check the result. Example: skipping
         * setListener makes build return null even when every text is given.
         */
        public LocationSwitchSimpleDialog build(Context context) {
            if (firstMessage != null && secondMessage != null &&
                leftButtonText != null && rightButtonText != null && listener != null) {
                LocationSwitchSimpleDialog dialog = new LocationSwitchSimpleDialog(context);
                dialog.firstMessage = this.firstMessage;
                dialog.secondMessage = this.secondMessage;
                dialog.leftButtonText = this.leftButtonText;
                dialog.rightButtonText = this.rightButtonText;
                dialog.listener = this.listener;
                return dialog;
            }
            return null;
        }
    }
}
