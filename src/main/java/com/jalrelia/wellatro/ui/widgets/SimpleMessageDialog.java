/*
 * Shows a two-button dialog whose body is any layout resource the caller supplies, reusing
 * SimpleDialog's listener interface for the button taps. The builder only creates the dialog when
 * the layout id and every other value are set. onCreate sets the day or night frame layout,
 * inflates the supplied body into its content frame and wires both buttons to a handler that
 * dispatches on view id.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import unnamed.NightModeManager;
import com.jalrelia.wellatro.R;

public class SimpleMessageDialog extends Dialog {
    public static class SimpleMessageDialogBuilder {
        /**
         * -1 marks an unset layout; build refuses to create a dialog while it holds this value.
         */
        private int    contentLayoutId = -1;
        private String leftText;
        private String rightText;
        private SimpleDialog.SimpleDialogListener listener;

        public SimpleMessageDialogBuilder setContentLayoutId(int contentLayoutId) {
            this.contentLayoutId = contentLayoutId;
            return this;
        }

        public SimpleMessageDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public SimpleMessageDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public SimpleMessageDialogBuilder setListener(SimpleDialog.SimpleDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null if any of the four values is missing, so the result needs a null check.
         */
        public SimpleMessageDialog build(Context context) {
            SimpleMessageDialog dialog = null;
            if (contentLayoutId != -1 && leftText != null && rightText != null && listener != null) {
                dialog = new SimpleMessageDialog(context);
                dialog.contentLayoutId = this.contentLayoutId;
                dialog.leftText = this.leftText;
                dialog.rightText = this.rightText;
                dialog.listener = this.listener;
            }
            return dialog;
        }
    }

    protected int   contentLayoutId;
    private String  leftText;
    private String  rightText;
    private SimpleDialog.SimpleDialogListener listener;

    protected SimpleMessageDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Taps on either button only notify the listener; dismissing is left to it.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View button) {
            if (button.getId() == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(SimpleMessageDialog.this);
                }
            } else if (button.getId() == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(SimpleMessageDialog.this);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflater is built from the application's base context, so the body is inflated
        // against that context's theme rather than the dialog's SimpleDialog style.
        LayoutInflater inflater = LayoutInflater.from(HipuApplication.getInstance().getApplication()
                .getBaseContext());

        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_msg_dialog_night);
        } else {
            setContentView(R.layout.simple_msg_dialog);
        }
        // Inflating with no parent drops the layout attributes on the body's root element, so the
        // frame gives it default layout params when it is added.
        View contentView = inflater.inflate(contentLayoutId, null, false);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.contentFrame);
        contentFrame.addView(contentView);
        TextView leftButton = (TextView) findViewById(R.id.txv_left_btn);
        leftButton.setText(leftText);
        leftButton.setOnClickListener(buttonClickListener);
        TextView rightButton = (TextView) findViewById(R.id.txv_right_btn);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(buttonClickListener);
    }

}
