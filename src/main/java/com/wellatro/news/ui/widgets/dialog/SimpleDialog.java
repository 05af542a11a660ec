/*
 * A two-button dialog with an optional title and a message, set up through public fields that
 * onCreate reads once to fill a day or night layout. Builder holds the defaults and copies them
 * into a new dialog, returning null when no message was set, and SimpleDialogBuilder only forwards
 * to a Builder. Both button views share one clickListener that dispatches by view id to the
 * ButtonClickListener. Fields changed after onCreate has run are not applied by this code.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.common.R;

import com.wellatro.news.util.ResourceUtil;
import unnamed.NightModeManager;

/**
 * 提供了两个按钮、一个消息框、一个标题框 最简单的Dialog
 */

public class SimpleDialog extends Dialog {
    /**
     * Like the other display fields, this is read only in onCreate, so it must be set before the
     * dialog is first created.
     */
    public CharSequence message;
    public CharSequence leftText;
    public CharSequence rightText;
    public CharSequence title;
    /**
     * Gravity flags for the message view; a dialog built directly keeps 0 here, while Builder
     * supplies Gravity.CENTER.
     */
    public int gravity;
    /**
     * 2 applies only to a dialog constructed directly; Builder always overwrites it, by default
     * with Integer.MAX_VALUE.
     */
    public int maxLines = 2;
    /**
     * Holds a color resource id, not a color value; onCreate resolves it through
     * ResourceUtil.getColor.
     */
    public int leftTextColor;
    /**
     * Also a color resource id, resolved the same way as leftTextColor.
     */
    public int rightTextColor;

    /**
     * When null, button taps do nothing; the dialog never dismisses itself, so dismissing is the
     * listener's job.
     */
    public ButtonClickListener listener;

    public SimpleDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * One shared instance serves both buttons, so the view id decides the callback, and any other
     * id is ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onBtnLeftClick(SimpleDialog.this);
                }
            } else if (v.getId() == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onBtnRightClick(SimpleDialog.this);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is checked only when the dialog is created, not when it is shown again later.
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_dialog_night);
        } else {
            setContentView(R.layout.simple_dialog);
        }

        TextView titleTxv = (TextView) findViewById(R.id.title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title entirely.
        if (TextUtils.isEmpty(title)) {
            titleTxv.setVisibility(View.GONE);
        } else {
            titleTxv.setVisibility(View.VISIBLE);
            titleTxv.setText(title);
        }

        TextView txv = (TextView) findViewById(R.id.txv_message);
        txv.setText(message);
        txv.setGravity(gravity);
        txv.setMaxLines(maxLines);

        TextView leftBtnTxv = (TextView) findViewById(R.id.txv_left_btn);
        leftBtnTxv.setText(leftText);
        leftBtnTxv.setTextColor(ResourceUtil.getColor(leftTextColor));
        leftBtnTxv.setOnClickListener(getClickListener());
        // A null or empty label hides the button, so it can no longer be tapped.
        leftBtnTxv.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);

        TextView rightBtnTxv = (TextView) findViewById(R.id.txv_right_btn);
        rightBtnTxv.setText(rightText);
        rightBtnTxv.setTextColor(ResourceUtil.getColor(rightTextColor));
        rightBtnTxv.setOnClickListener(getClickListener());
        rightBtnTxv.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);

        // The divider shows only when both buttons show; for example leftText "Cancel" with
        // rightText null shows just the left button and no divider.
        findViewById(R.id.middleDivider).setVisibility(
                (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText))
                        ? View.GONE : View.VISIBLE);
    }

    public interface ButtonClickListener {
        void onBtnLeftClick(Dialog dialog);

        void onBtnRightClick(Dialog dialog);
    }

    /** The listener form that SimpleDialogBuilder takes. */
    public interface SimpleListener extends ButtonClickListener {
    }

    /**
     * The builder form most callers use: button texts, an optional title and the listener, then
     * createDialog. It fills a Builder, so the same defaults and the null-message rule apply.
     */
    public static class SimpleDialogBuilder {
        /**
         * Each createDialog call builds a new dialog from these same settings, so the builder can
         * be reused.
         */
        public final Builder builder = new Builder();

        public SimpleDialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            builder.setTitleText(title);
            return this;
        }

        /**
         * The string is resolved right away by Builder.setTitleResId, not when the dialog is
         * shown.
         */
        public SimpleDialogBuilder setTitle(int titleResId) {
            builder.setTitleResId(titleResId);
            return this;
        }

        public SimpleDialogBuilder setLeftBtnStr(CharSequence text) {
            builder.setLeftText(text);
            return this;
        }

        public SimpleDialogBuilder setRightBtnStr(CharSequence text) {
            builder.setRightText(text);
            return this;
        }

        /** Takes a color resource id, as Builder.setLeftTextColor does. */
        public SimpleDialogBuilder setLeftColorRes(int colorResId) {
            builder.setLeftTextColor(colorResId);
            return this;
        }

        public SimpleDialogBuilder setMessageGravity(int gravity) {
            builder.setGravity(gravity);
            return this;
        }

        public SimpleDialogBuilder setMaxLines(int maxLines) {
            builder.setMaxLines(maxLines);
            return this;
        }

        public SimpleDialogBuilder setSimpleListener(SimpleListener listener) {
            builder.setListener(listener);
            return this;
        }

        /** Null when no message was set. */
        @Nullable
        public SimpleDialog createDialog(Context context) {
            return builder.build(context);
        }
    }

    public static class Builder {
        public CharSequence message;
        public CharSequence leftText;
        public CharSequence rightText;
        public CharSequence title;
        /**
         * Builder defaults: a centered message, no practical line limit and two color resource
         * ids.
         */
        public int gravity = Gravity.CENTER;
        public int maxLines = Integer.MAX_VALUE;
        public int leftTextColor = R.color.content_other_text;
        public int rightTextColor = R.color.content_text_hl_nt;

        public ButtonClickListener listener;

        public Builder() {
        }

        public Builder setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message = text;
            return this;
        }

        public Builder setLeftText(CharSequence text) {
            leftText = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setRightText(CharSequence text) {
            rightText = text;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            title = text;
            return this;
        }

        /**
         * Whichever of setTitleText or setTitleResId is called last sets the title.
         */
        public Builder setTitleResId(int id) {
            title = ResourceUtil.getString(id);
            return this;
        }

        public Builder setListener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Nullable
        public SimpleDialog build(Context context) {
            // Only null is rejected; setMessage("") still yields a dialog, with an empty message
            // view.
            if (message == null) {
                return null;
            }
            // Creation goes through createDialog, so a Builder subclass can return a SimpleDialog
            // subclass that still gets these fields.
            SimpleDialog simpleDialog = createDialog(context);
            simpleDialog.message = message;
            simpleDialog.leftText = leftText;
            simpleDialog.rightText = rightText;
            simpleDialog.listener = listener;
            simpleDialog.gravity = gravity;
            simpleDialog.maxLines = maxLines;
            simpleDialog.leftTextColor = leftTextColor;
            simpleDialog.rightTextColor = rightTextColor;
            simpleDialog.title = title;
            return simpleDialog;
        }

        public SimpleDialog createDialog(Context context) {
            return new SimpleDialog(context);
        }
    }
}
