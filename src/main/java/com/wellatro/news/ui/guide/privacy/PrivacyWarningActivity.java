/*
 * Shows the privacy dialog and reports the outcome through the Messenger passed in the "MESSENGER"
 * extra. Either dialog button sends message 1, closes the screen after 500 ms and ends the process
 * 5000 ms later. An uncaught exception instead sends message 0 and closes at once without ending
 * the process.
 */
package com.wellatro.news.ui.guide.privacy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.wellatro.news.ui.guide.newuser.PrivacyDialog;

public class PrivacyWarningActivity extends AppCompatActivity implements
        Thread.UncaughtExceptionHandler {

    public static final int DELAY_FINISH_TIME = 5000;
    private Messenger mMessenger;
    private PrivacyDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that an exception during creation already reaches
        // uncaughtException, which reports code 0 once mMessenger has been read.
        Thread.setDefaultUncaughtExceptionHandler(this);
        super.onCreate(savedInstanceState);
        mMessenger = getIntent().getParcelableExtra("MESSENGER");
        iniDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void iniDialog() {
        mDialog = PrivacyDialog.newInstance();
        // Both buttons report the same code 1, so the receiver of the message cannot tell which
        // one was pressed.
        mDialog.setDialogListener(new PrivacyDialog.DialogListener() {
            @Override
            public void onBtnLeftClick() {
                onFinish(1);
            }

            @Override
            public void onBtnRightClick() {
                onFinish(1);
            }
        });
        mDialog.show(this);
    }


    private void showNetworkConnectionWarning() {
        Fragment dialog = mDialog;
        // Shows the dialog again only when it exists and is not currently visible, which avoids
        // showing it twice.
        if (null != dialog && !dialog.isVisible()) {
            mDialog.show(this);
        }
    }


    /**
     * Code 0 finishes immediately. Any other code finishes after 500 ms and also schedules the
     * process exit through delayFinish.
     */
    private void onFinish(int whatCode) {
        try {
            Message message = Message.obtain();
            message.what = whatCode;
            mMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (whatCode == 0) {
                finish();
                overridePendingTransition(0, 0);
                // returning here also swallows any pending exception
                return;
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }, 500);
                delayFinish();
            }
        }
    }

    private void delayFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, DELAY_FINISH_TIME);
    }

    @Override
    public void onDestroy() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mMessenger != null) {
            onFinish(0);
        }
    }
}
