/*
 * Shows a tip with an open button and a close icon, both forwarded with the dialog to a
 * PushOneClickListener, which must do any dismissing. Instances come only from
 * PushOneDialogBuilder, because the constructor is private. The builder refuses to build without a
 * listener; otherwise it copies the listener, button text and title into the dialog. The title
 * replaces the layout text only when it is non-empty.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PushOneDialog extends Dialog {

    public PushOneClickListener mListener;
    /**
     * Static, so every instance shares it and each createDialog call overwrites it.
     */
    public  static int           mType;

    public String pushOneButtonText;
    public String mTitle1;
    public TextView text;
    public TextView open;
    public ImageView close;

    public static class PushOneDialogBuilder {
        public PushOneClickListener mListener;
        public String pushOneButtonText;
        public String mTitle1;
        public int    mType;

        /**
         * Returns the builder for chaining; createDialog needs a listener set here.
         */
        public PushOneDialogBuilder setPushOneClickListener(PushOneClickListener listener) {
            mListener = listener;
            return this;
        }

        public PushOneDialogBuilder setPushOpenTitle1(String title1) {
            mTitle1 = title1;
            return this;
        }


        /**
         * Returns null without a listener. The builder's mType goes into the static
         * PushOneDialog.mType, not into the new instance.
         */
        public PushOneDialog createDialog(Context context) {
            if (mListener == null) {
                return null;
            }
            PushOneDialog dialog = new PushOneDialog(context);
            dialog.mListener = mListener;
            dialog.pushOneButtonText = pushOneButtonText;
            dialog.mTitle1 = mTitle1;
            PushOneDialog.mType = mType;
            return dialog;
        }
    }

    /**
     * Private, so the builder is the only way to obtain a dialog.
     */
    private PushOneDialog(Context context) {
        super(context, 2131951998);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559269);
        initViews();
    }

    /**
     * Runs from onCreate after setContentView, so the views exist. The null checks on mListener
     * turn a click into a no-op when no listener is present.
     */
    public void initViews(){
        open = (TextView) findViewById(2131362444);
        close = (ImageView) findViewById(2131362776);
        text = (TextView) findViewById(2131366612);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnOpenClick(PushOneDialog.this);
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnCloseClick(PushOneDialog.this);
                }
            }
        });

        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mTitle1)){
            text.setText(mTitle1);
        }
    }

    public static interface PushOneClickListener {
        public void onBtnOpenClick(PushOneDialog dialog);

        public void onBtnCloseClick(PushOneDialog dialog);
    }
}
