/*
 * Abstract banner with chat and view-news buttons plus two tappable text lines. One line only
 * reports an addcalendar tap; the other reports and then calls enablePushNotification. bindContent
 * finds the views, wires click listeners and builds the linked texts. Each tap reports user action
 * 2502 with a button name before acting. The notification line shows only while notifications are
 * disabled, checked at binding and on every show. Several actions cast the context to Activity, so
 * the context must be one.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;

public abstract class ChatBannerHolder extends TacitActionBaseView
        implements View.OnClickListener {

    public YdTextView chatButton;
    public YdTextView viewNewsButton;
    public YdTextView calendarText;
    public YdTextView notificationText;

    public ChatBannerHolder(Context context) {
        super(context);
    }

    @Override
    public int getActionType() {
        return 1;
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The chat button opens a TacitQuestionView and then closes this banner.
        if (id == R.id.btnChat) {
            new UserActionReporter.Builder(2502)
                    .setReportType(getReportType())
                    .setPageId(getPageId())
                    .addParam("button", "chat")
                    .report();
            TacitQuestionView questionView = new TacitQuestionView(this.getContext(), true);
            questionView.show();
            dismiss();
        } else if (id == R.id.viewNews){
            new UserActionReporter.Builder(2502)
                    .setReportType(getReportType())
                    .setPageId(getPageId())
                    .addParam("button", "view_news")
                    .report();
            // The view-news button switches to the home tab of NavibarHomeActivity, then dismisses
            // the banner.
            NavibarHomeActivity.launchHomeTab((Activity) getContext());
            dismiss();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        // Rechecked on every show so a setting changed after binding, for example through the
        // notification link, is reflected. This relies on bindContent having set notificationText.
        notificationText.setVisibility(NotificationSettingsHelper.isNotificationEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindContent(View contentView) {
        super.bindContent(contentView);
        chatButton = contentView.findViewById(R.id.btnChat);
        viewNewsButton = contentView.findViewById(R.id.viewNews);
        // Both buttons route to this class's onClick, which tells them apart by view id after
        // calling super.onClick.
        chatButton.setOnClickListener(this);
        viewNewsButton.setOnClickListener(this);
        calendarText = contentView.findViewById(R.id.text1);
        notificationText = contentView.findViewById(R.id.text2);
        // Each line joins a leading title and an appended link text, combined by createStyledText
        // with the tacit_link color.
        String leadingTextCalendar = ResourceUtil.getString(R.string.tacit_question_title1);
        String link_text1 = ResourceUtil.getString(R.string.tacit_question_text1_append);
        String leadingTextNotification = ResourceUtil.getString(R.string.tacit_notification_title2);
        String link_text2 = ResourceUtil.getString(R.string.tacit_notification_text2_append);
        // Sets the color drawn behind a link while it is pressed, the same on both lines.
        calendarText.setHighlightColor(getContext().getResources().getColor(2131101221));
        notificationText.setHighlightColor(getContext().getResources().getColor(2131101221));
        calendarText.
                setText(NotificationSettingsHelper.createStyledText(leadingTextCalendar,
                        link_text1,
                        new NoUnderlineClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Tapping the calendar link only reports the addcalendar event.
                                new UserActionReporter.Builder(2502)
                                        .setReportType(getReportType())
                                        .setPageId(getPageId())
                                        .addParam("button", "addcalendar")
                                        .report();

                            }
                        }, ResourceUtil.getColor(R.color.tacit_link), 0));
        notificationText.
                setText(NotificationSettingsHelper.createStyledText(leadingTextNotification,
                        link_text2,
                        new NoUnderlineClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                new UserActionReporter.Builder(2502)
                                        .setReportType(getReportType())
                                        .setPageId(getPageId())
                                        .addParam("button", "opennotification")
                                        .report();
                                // After reporting, calls enablePushNotification with the context
                                // cast to Activity.
                                NotificationSettingsHelper.enablePushNotification(((Activity) getContext()));
                            }
                        }, ResourceUtil.getColor(R.color.tacit_link), 0));
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it the
        // links stay plain text.
        calendarText.setMovementMethod(LinkMovementMethod.getInstance());
        notificationText.setMovementMethod(LinkMovementMethod.getInstance());
        notificationText.setVisibility(NotificationSettingsHelper.isNotificationEnabled() ? View.GONE : View.VISIBLE);
    }
}
