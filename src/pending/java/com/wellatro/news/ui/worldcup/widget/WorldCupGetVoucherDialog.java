/*
 * Dialog where a user enters a voucher code and has it verified. Confirm needs a non-guest account
 * and sends guests through login first. requestVoucher then sends the trimmed code in a
 * VerifyVoucherTask. A successful check opens the result web page, posts a sticky
 * WorldCupBaseEvent and closes the dialog. A failed check shows the error tip and shakes the
 * input. The rules button opens the rules page in the in-app web view.
 */
package com.wellatro.news.ui.worldcup.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.report.Report;
import com.wellatro.nightmode.widget.YdEditText;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.VerifyVoucherTask;
import unnamed.WorldCupBaseEvent;

@NBSInstrumented
public class WorldCupGetVoucherDialog extends Dialog implements View.OnClickListener {

    private YdEditText inputEdit;
    private YdTextView confirmButton;
    private YdTextView rulesButton;
    private ImageView closeButton;
    private Context context;
    /**
     * Hidden at start and shown after a failed check.
     */
    YdTextView wrongTips;

    public WorldCupGetVoucherDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        if (getWindow() != null) {
            // A transparent window lets only the layout's own background show.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Dims the screen behind the dialog with an amount of 0.8 on the 0 to 1 scale.
            getWindow().setDimAmount(0.8f);
        }
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_world_cup_get_voucher);
        inputEdit = (YdEditText) findViewById(R.id.etInput);
        confirmButton = (YdTextView) findViewById(R.id.tvConfirm);
        rulesButton = (YdTextView) findViewById(R.id.tvRules);
        closeButton = (ImageView) findViewById(R.id.ivClose);
        wrongTips = (YdTextView) findViewById(R.id.tvWrongTips);
        confirmButton.setOnClickListener(this);
        rulesButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // INVISIBLE keeps the tip's space reserved, so showing it later does not move the layout.
        wrongTips.setVisibility(View.INVISIBLE);
        new Report.Builder(2301)
                .page(17)
                .card(824)
                .submit();
    }

    /**
     * Fills the code field and places the cursor after the last character, ready for further
     * typing.
     */
    public void setInputText(String text) {
        inputEdit.setText(text);
        inputEdit.setSelection(inputEdit.getText().length());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvRules:
                openUrl("http://worldcup.app.example:7002/worldcup/rule");
                break;
            case R.id.tvConfirm:
                // Guests have to log in before the voucher can be requested
                if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                    // The login listener calls requestVoucher only on success. A cancelled login
                    // leaves the dialog open, and nothing is sent.
                    NormalLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                        @Override
                        public void onLoginCancel() {

                        }

                        @Override
                        public void onLoginSuccess(Intent intent) {
                            requestVoucher();
                        }
                    }, 0, NormalLoginPosition.WORLDCUP_GET_VOUCHER);
                } else {
                    requestVoucher();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts HipuWebViewActivity from the dialog's context with the address under the "url" extra.
     */
    void openUrl(String url) {
        Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    void requestVoucher() {
        VerifyVoucherTask voucherTask = new VerifyVoucherTask(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                VerifyVoucherTask voucherTask = (VerifyVoucherTask) task;
                // Both the request and the API response must succeed. Any other result is treated
                // as a wrong code.
                if (voucherTask.getResult().isSuccessful() && voucherTask.getAPIResult().isSuccessful()) {
                    openUrl("http://m.app.example/hybrid/main/world_cup_result");
                    // Posting it sticky means subscribers that register later still receive this
                    // event.
                    EventBus.getDefault().postSticky(new WorldCupBaseEvent());
                    dismiss();
                } else {
                    wrongTips.setVisibility(View.VISIBLE);
                    shakeInput();
                }
            }
        });
        // The code is read when the task is built, so for a guest it is the text present after
        // login. Trimming drops spaces around a pasted code.
        voucherTask.setCode(inputEdit.getText().toString().trim());
        voucherTask.dispatch();
    }

    void shakeInput() {
        // Moves the field between -3 and +3 pixels horizontally. Each pass takes 50 ms, and 3
        // repeats in REVERSE mode make 4 passes, about 200 ms in total.
        Animation trans = new TranslateAnimation(-3, 3, 0, 0);
        Interpolator interpolator = new OvershootInterpolator();
        trans.setInterpolator(interpolator);
        trans.setDuration(50);
        trans.setRepeatCount(3);
        trans.setRepeatMode(Animation.REVERSE);
        inputEdit.startAnimation(trans);
    }
}
