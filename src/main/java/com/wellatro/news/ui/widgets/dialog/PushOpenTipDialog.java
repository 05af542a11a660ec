/*
 * Shows a tip with an open button and a close icon that forward clicks, along with the dialog, to
 * a PushOpenClickListener. Values usually come from PushOpenTipDialogBuilder, which returns null
 * without a listener and otherwise copies its listener, texts, type and path into the new dialog's
 * public fields. onCreate reads the title and button text, so they must be set before the dialog
 * is first shown, and empty values keep the layout's defaults. Outside taps do not close the
 * dialog and neither button dismisses it, so the listener must do so.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class PushOpenTipDialog extends Dialog {

    public PushOpenClickListener mListener;
    public  String pushOpenButtonText;
    public  int    mType;

    public  String mBgFilePath;

    public  String mTitle1;

    public  String mTitle2;

    /**
     * Sets only the theme; all content comes from fields assigned afterwards.
     */
    public PushOpenTipDialog(Context context) {
        super(context, 2131952067);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559270);

        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(mTitle1)){
            ((TextView)findViewById(2131366612)).setText(mTitle1);
        }

        TextView mButtonT = findViewById(2131362444);
        // Likewise, an empty button text keeps the label from the layout.
        if (!TextUtils.isEmpty(pushOpenButtonText)) {
            mButtonT.setText(pushOpenButtonText);
        }
        mButtonT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnOpenClick(PushOpenTipDialog.this);
                }
            }
        });

        findViewById(2131362776).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnCloseClick(PushOpenTipDialog.this);
                }
            }
        });

        setCanceledOnTouchOutside(false);
    }

    /**
     * Collects values for a PushOpenTipDialog. Setters return the builder for chaining, and fields
     * without a setter can be assigned directly because they are public.
     */
    public static class PushOpenTipDialogBuilder {
        public PushOpenClickListener mListener;
        public  String pushOpenButtonText;
        public  int    mType;

        public String mBgFilePath;

        public String mTitle1;

        public String mTitle2;


        public PushOpenTipDialogBuilder setPushOpenClickListener(PushOpenClickListener listener) {
            mListener = listener;
            return this;
        }

        public PushOpenTipDialogBuilder setPushOpenDialogType(int type) {
            mType = type;
            return this;
        }

        public PushOpenTipDialogBuilder setPushOpenTitle1(String title1) {
            mTitle1 = title1;
            return this;
        }

        /**
         * Each call yields a new dialog from the builder's current values. Later changes to the
         * builder's fields do not reach dialogs it has already made.
         */
        public PushOpenTipDialog createDialog(Context context) {
            if (mListener == null) {
                return null;
            }
            PushOpenTipDialog dialog = new PushOpenTipDialog(context);
            dialog.mListener = mListener;
            dialog.pushOpenButtonText = pushOpenButtonText;
            dialog.mBgFilePath = mBgFilePath;
            dialog.mTitle1 = mTitle1;
            dialog.mTitle2 = mTitle2;
            dialog.mType = mType;
            return dialog;
        }
    }

    /**
     * Each callback receives the dialog itself, so the listener can dismiss it.
     */
    public static interface PushOpenClickListener {
        public void onBtnOpenClick(Dialog dialog);

        public void onBtnCloseClick(Dialog dialog);
    }
}
