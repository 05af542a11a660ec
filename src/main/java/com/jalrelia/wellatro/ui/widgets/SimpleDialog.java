/*
 * Shows a two-button dialog with a message and forwards button taps to a SimpleDialogListener. The
 * builder copies its four values into a new dialog, and onCreate picks the day or night layout,
 * fills in the text and routes both buttons through one click handler that tells them apart by
 * view id.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.NightModeManager;
import com.jalrelia.wellatro.R;

public class SimpleDialog extends Dialog {
    public static class SimpleDialogBuilder {
        private String  message;
        private String  leftText;
        private String  rightText;
        private SimpleDialogListener listener;

        public SimpleDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public SimpleDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public SimpleDialogBuilder setListener(SimpleDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Returns null unless the message, both button labels and the listener are all set, so
         * callers must check the result before showing it.
         */
        public SimpleDialog build(Context context) {
            SimpleDialog dialog = null;
            if (message != null && leftText != null && rightText != null && listener != null) {
                dialog = new SimpleDialog(context);
                dialog.message = this.message;
                dialog.leftText = this.leftText;
                dialog.rightText = this.rightText;
                dialog.listener = this.listener;
            }
            return dialog;
        }
    }

    protected String message;
    private String          leftText;
    private String          rightText;
    private SimpleDialogListener listener;

    protected SimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Neither branch dismisses the dialog; the listener receives it and decides whether to close
     * it.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View button) {
            if (button.getId() == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(SimpleDialog.this);
                }
            } else if (button.getId() == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(SimpleDialog.this);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen once, when the dialog is first created, so switching night mode
        // while it is open doesn't restyle it.
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_dialog_night);
        } else {
            setContentView(R.layout.simple_dialog);
        }
        TextView messageView = (TextView) findViewById(R.id.txv_message);
        messageView.setText(message);
        TextView leftButton = (TextView) findViewById(R.id.txv_left_btn);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(buttonClickListener);
        TextView rightButton = (TextView) findViewById(R.id.txv_right_btn);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(buttonClickListener);
    }

    /**
     * The dialog passed to each callback is the one whose button was tapped, so one listener can
     * serve several dialogs.
     */
    public static interface SimpleDialogListener {
        public void onLeftClick(Dialog dialog);

        public void onRightClick(Dialog dialog);
    }

}
