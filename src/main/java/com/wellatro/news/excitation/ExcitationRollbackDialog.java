/*
 * Modal dialog that invites the user to an excitation activity page and reports its exposure and
 * each button tap along with login and participation status. The constructor inflates the layout
 * and wires both buttons through setDialog, then submits the exposure report. If setVideoType was
 * called before show and a video is playing, show pauses that type's presenter and cancel resumes
 * it. The participate path ends in dismiss, which does not go through cancel, so a paused video
 * stays paused while the web page opens.
 */
package com.wellatro.news.excitation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.BaseVideoPresenter;

public class ExcitationRollbackDialog extends Dialog implements View.OnClickListener {

    public ImageView mCloseBtn;
    public VideoPresenterFactory.VIDEO_TYPE mVideoType;
    /**
     * Set only when show paused a video; cancel reads it to decide whether to resume.
     */
    public boolean isManual;
    public FrameLayout contentView;
    /**
     * Chooses the activity_status value in every report this dialog submits.
     */
    public boolean mParticipate;

    public ExcitationRollbackDialog(@NonNull Activity context, int themeResId, long time, boolean participate) {
        super(context, themeResId);
        mParticipate = participate;
        setDialog(context);
        // The exposure report is sent on construction, not on show.
        new Report.Builder(2501)
                .page(34)
                .card(6624)
                .eventId("YD_O_1637721464157")
                .extraParams("login_status", GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? "not_login" : "login")
                .extraParams("activity_status", participate ? "participated" : "not_participated")
                .submit();
    }

    public void setVideoType(VideoPresenterFactory.VIDEO_TYPE mVideoType) {
        this.mVideoType = mVideoType;
    }

    /**
     * Runs when the dialog is first created for showing. It stretches the window to full width,
     * sizes its height to the content, centers it and dims the area behind to 0.8.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }

    /**
     * Views must exist before listeners attach, so setContentView comes before the findViewById
     * calls and setClickListener comes last. Touches outside the dialog do not close it.
     */
    public final void setDialog(Activity activity) {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_excitation_rollback_dialog);
        setOwnerActivity(activity);
        mCloseBtn = findViewById(R.id.close);
        contentView = findViewById(R.id.go_to_participate);
        setDate();
        setClickListener();
    }

    public final void setDate() {
    }


    public final void setClickListener() {
        mCloseBtn.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void show() {
        // The dialog is shown first. The pause is tried only when a video is playing and a type
        // was supplied, and any failure while pausing is logged without affecting the dialog.
        super.show();
        try {
            if (VideoManager.getInstance().isVideoPlaying() && mVideoType != null) {
                isManual = true;
                ((BaseVideoPresenter) VideoManager.getInstance().getPresenter(mVideoType)).doPause();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from closing the window are caught and ignored, so a failing dismiss does not
        // reach the caller.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void cancel() {
        // Resumes only a video this dialog paused. A back press and the close button both arrive
        // here, but the participate button does not.
        if (isManual) {
            ((BaseVideoPresenter) VideoManager.getInstance().getPresenter(mVideoType)).doResume();
        }
        super.cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Close button: report the close action, then cancel so that any paused video resumes.
        if (viewId == R.id.close) {
            new Report.Builder(2502)
                    .page(34)
                    .card(6624)
                    .eventId("YD_O_1637722963038")
                    .actionId("close")
                    .extraParams("login_status", GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? "not_login" : "login")
                    .extraParams("activity_status", mParticipate ? "participated" : "not_participated")
                    .submit();
            cancel();
        } else if (viewId == R.id.go_to_participate) {
            // Participate button: open the task page in the in-app web view started from the
            // dialog's owner activity, report the open action, then dismiss without resuming
            // video.
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getOwnerActivity())
                    .url(UpdateFlagsUtil.getInstance().getTaskPageUrlWithPush())
                    .toolbarType("excitation")
                    .fullScreenBackBtnGone(true)
                    .title("")
            );
            new Report.Builder(2502)
                    .page(34)
                    .card(6624)
                    .eventId("YD_O_1637722963038")
                    .actionId("open")
                    .extraParams("activity_status", mParticipate ? "participated" : "not_participated")
                    .extraParams("login_status", GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? "not_login" : "login")
                    .submit();
            dismiss();
        }
    }
}
