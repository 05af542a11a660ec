/*
 * Shows a three-button tip, two action buttons and a close icon, that hands each click to a
 * PushTipsClickListener along with the dialog, leaving the listener to decide whether to dismiss
 * it. The builder refuses to create a dialog without a listener; otherwise it passes the file path
 * to the constructor and copies the listener into the dialog. One view in the layout is visible
 * only if night mode is on when the dialog is created.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wellatro.nightmode.preference.NightModeConfig;

public class PushCloseTipDialog extends Dialog {

    public static class PushTipsDialogBuilder {
        public PushTipsClickListener mListener;
        
        /**
         * Returns the builder, so calls can be chained.
         */
        public PushTipsDialogBuilder setPushTipsClickListener(PushTipsClickListener listener) {
            mListener = listener;
            return this;
        }
        
        /**
         * Returns null when no listener was set, so callers must check the result before showing
         * it.
         */
        public PushCloseTipDialog createDialog(Context context, String file) {
            if (mListener == null) {
                return null;
            }
            PushCloseTipDialog dialog = new PushCloseTipDialog(context, file);            
            dialog.mListener = mListener;
            return dialog;
        }
    }
    
    public final String mTipFilePath;
    public PushTipsClickListener mListener;
    
    public PushCloseTipDialog(Context context, final String file) {
        super(context, 2131952067);
        mTipFilePath = file;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560038);

        // Night mode is read once here; a later switch does not update a dialog that is already
        // open.
        if(NightModeConfig.getInstance().getNightMode()){
            findViewById(2131364658).setVisibility(View.VISIBLE);
        }else{
            findViewById(2131364658).setVisibility(View.GONE);
        }

        findViewById(2131362394).setOnClickListener(mOnClickListener);
        findViewById(2131362372).setOnClickListener(mOnClickListener);
        findViewById(2131362776).setOnClickListener(mOnClickListener);

        setCanceledOnTouchOutside(false);
    }
    
    /**
     * Created with the instance, so it exists before onCreate attaches it. Each of the three view
     * ids maps to one listener method, and a null listener turns the click into a no-op.
     */
    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == 2131362372) {
                if (mListener != null) {
                    mListener.onBtnOkClick(PushCloseTipDialog.this);
                }
            } else if (v.getId() == 2131362394) {
                if (mListener != null) {
                    mListener.onBtnCancelClick(PushCloseTipDialog.this);
                }
            }else if (v.getId() == 2131362776){
                if (mListener != null){
                    mListener.onBtnCloseClick(PushCloseTipDialog.this);
                }
            }
        }
    };

    /**
     * The dialog never dismisses itself after these callbacks, so implementations close it through
     * the Dialog they receive.
     */
    public static interface PushTipsClickListener {
        public void onBtnOkClick(Dialog dialog);

        public void onBtnCancelClick(Dialog dialog);

        void onBtnCloseClick(Dialog dialog);
    }
}
