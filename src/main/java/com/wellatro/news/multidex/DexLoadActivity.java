/*
 * Shows a non-cancellable progress dialog while sending one empty message back to the Messenger it
 * received in its launching Intent, then closes itself. MultidexErector's installer thread starts
 * this activity and waits for that message. The AsyncTask sends the message off the main thread
 * and finishes the activity in onPostExecute.
 */
package com.wellatro.news.multidex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.view.Window;

public class DexLoadActivity extends Activity {
    private ProgressDialog mProgessDialog;
    private Messenger messenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // The key "MESSENGER" must match the extra the launcher puts in the Intent; if it is
        // absent, messenger is null, the send in doInBackground throws, the exception is caught
        // and printed, and the activity still closes.
        messenger = (Messenger) getIntent().getParcelableExtra("MESSENGER");

        initProgressDialog();
        new DexLoadTask().execute();
    }

    private void initProgressDialog() {
        mProgessDialog = new ProgressDialog(this, 3);
        mProgessDialog.setMessage("正在加载，请稍后...");
        mProgessDialog.setCancelable(false);
        mProgessDialog.setCanceledOnTouchOutside(false);
        mProgessDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mProgessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown on every resume, and the isShowing check stops a second resume from
        // showing it twice.
        if (mProgessDialog != null && !mProgessDialog.isShowing()) {
            mProgessDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgessDialog != null && mProgessDialog.isShowing()) {
            mProgessDialog.dismiss();
        }
    }

    /**
     * Because this is left empty and does not call super, Back cannot finish the activity before
     * the message is sent.
     */
    @Override
    public void onBackPressed() {
        // 加载期间不允许返回
    }

    public class DexLoadTask extends AsyncTask<Void, Integer, Void> {

        private DexLoadTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                messenger.send(Message.obtain());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (mProgessDialog != null && mProgessDialog.isShowing()) {
                mProgessDialog.dismiss();
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
