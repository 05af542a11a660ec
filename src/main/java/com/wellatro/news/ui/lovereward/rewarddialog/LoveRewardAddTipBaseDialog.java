/*
 * Extends the reward dialog with two action buttons and two tappable lines: one line reports an
 * add-to-calendar tap, the other reports the tap and opens the push settings. initView runs the
 * parent setup first, so the reward request is already under way before this class binds its
 * buttons and builds the clickable spans. The reminder line is hidden while push is enabled, and
 * this is checked again on each show. Both buttons submit a 2502 click report, open their target
 * and dismiss this dialog.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.ui.widget.ContentClickableSpan;
import com.wellatro.news.ui.lovereward.util.LoveCommentUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

/**
 * Description: 打开红包之后的弹窗基类 - 可添加日程的弹窗
 */
public abstract class LoveRewardAddTipBaseDialog extends LoveRewardAccountBaseDialog implements View.OnClickListener {
    public YdTextView mChatButton, mReadButton;
    public YdTextView mAddCalendar, mOpenReminder;

    public LoveRewardAddTipBaseDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View mRootView) {
        // Must run first: it binds the cash views and starts the reward request before this class
        // adds its own views.
        super.initView(mRootView);
        mChatButton = mRootView.findViewById(R.id.warning);
        mReadButton = mRootView.findViewById(R.id.yes_button);
        mChatButton.setOnClickListener(this);
        mReadButton.setOnClickListener(this);

        mAddCalendar = mRootView.findViewById(R.id.add_calendar);
        mOpenReminder = mRootView.findViewById(R.id.open_reminder);

        String calendarString = ResourceUtil.getString(R.string.add_calendar_title);
        String calendarActionString = ResourceUtil.getString(R.string.add_calendar_action);
        String pushString = ResourceUtil.getString(R.string.open_reminder_title);
        String pushActionString = ResourceUtil.getString(R.string.open_reminder_action);

        mAddCalendar.setHighlightColor(getContext().getResources().getColor(2131101248));
        mOpenReminder.setHighlightColor(getContext().getResources().getColor(2131101248));
        // The action part of each line is a ContentClickableSpan; the calendar span only submits a
        // report and starts no other action.
        mAddCalendar.setText(LoveCommentUtil.getSpanText(calendarString, calendarActionString, new ContentClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "addcalendar")
                        .submit();

            }
        }, ResourceUtil.getColor(R.color.text_common_t1), 0));

        mOpenReminder.setText(LoveCommentUtil.getSpanText(pushString, pushActionString, new ContentClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "opennotification")
                        .submit();

                // Casts the context to Activity, so the dialog must be created with an Activity
                // context.
                LoveCommentUtil.openPush((Activity) getContext());
            }
        }, ResourceUtil.getColor(R.color.text_common_t1), 0));

        // LinkMovementMethod lets the clickable spans receive taps; without it the action text
        // would still render but would not respond.
        mAddCalendar.setMovementMethod(LinkMovementMethod.getInstance());
        mOpenReminder.setMovementMethod(LinkMovementMethod.getInstance());
        mOpenReminder.setVisibility(LoveCommentUtil.isPushEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public synchronized void show() {
        super.show();
        // Checked again on every show, so a push permission granted after the views were built
        // hides the line.
        mOpenReminder.setVisibility(LoveCommentUtil.isPushEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The parent chain handles the total text and the close button first. This switch then
        // acts only on its own two ids, and any other id falls to the empty default.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.warning: {
                new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "chat")
                        .submit();

                // The questions dialog is shown before this one is dismissed, so the two briefly
                // overlap.
                new LoveRewardQuestionsListDialog(getContext(), true).show();
                dismiss();
            }
            break;
            case R.id.yes_button: {
                new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "view_news")
                        .submit();
                NavibarHomeActivity.launchHomeTab((Activity) getContext());
                dismiss();
            }
            break;
            default:
        }
    }

    @Override
    public int getAction() {
        // The action code sent with the reward request in receiveAward.
        return 1;
    }

    @Override
    public View getChildContentView(LayoutInflater inflater) {
        // Returning null makes LoveRewardBaseDialog.initViews skip both adding a child view and
        // calling initView. Subclasses must therefore override this for the buttons, the spans and
        // the reward request to be set up at all.
        return null;
    }
}
