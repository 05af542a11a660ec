/*
 * Shows a bottom sheet for one insight card that lets the user send negative feedback on the
 * card's theme and shows whether that theme is subscribed. newInstance puts the card in the
 * fragment arguments, onCreate copies its theme name and id into fields, and onViewCreated binds
 * the views and styles the toggle button from the card's themeSubscribed flag. onClick routes
 * taps. The feedback path calls the listener, logs an online report and dismisses. changeStatus
 * flips the flag, updates the shared subscription manager, reports, notifies the listener and
 * dismisses. The button fields are only bound in onViewCreated, so updateTipStatus and
 * changeStatus depend on that having run.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.feedback.InsightBottomDialogActionListener;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdProgressBar;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;

import java.util.concurrent.atomic.AtomicBoolean;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

@Deprecated
public class InsightBottomDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    private InsightBottomDialogActionListener listener;
    private YdTextView themeNameText;
    private YdTextView themeTipButton;
    private YdProgressBar progressBar;
    private YdTextView badFeedbackButton;
    private InsightCard card;
    /**
     * Stays 0, and themeName stays null, when the arguments or the card are missing.
     */
    private int themeId;
    private String themeName;
    /**
     * Set by subscribe with compareAndSet, so a second tap is ignored while it is true.
     */
    private AtomicBoolean isSubScribing = new AtomicBoolean(false);

    public void setListener(InsightBottomDialogActionListener listener) {
        this.listener = listener;
    }

    public static InsightBottomDialogFragment newInstance(InsightCard card) {
        Bundle bundle = new Bundle();
        // The card goes into the arguments bundle so the framework can rebuild the fragment with
        // it. The "card" key must match the one read in onCreate.
        bundle.putSerializable("card", card);
        InsightBottomDialogFragment fragment = new InsightBottomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            card = (InsightCard) arguments.getSerializable("card");
            // If no card was passed, the fields keep their defaults, and later steps guard on card
            // being null.
            if (card != null) {
                themeName = card.theme;
                themeId = card.themeId;
            }
        }
    }

    @Override
    public boolean allowDismissWhenActionDown() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View v = inflater.inflate(R.layout.new_insight_bottom_widget_layout, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View rootView) {
        themeNameText = (YdTextView) rootView.findViewById(R.id.insight_widget_theme_name);
        themeTipButton = (YdTextView) rootView.findViewById(R.id.insight_widget_theme_detail);
        progressBar = (YdProgressBar) rootView.findViewById(R.id.insight_theme_subscribe_progress_bar);
        badFeedbackButton = (YdTextView) rootView.findViewById(R.id.insight_widget_bad_feedback);
        progressBar.setVisibility(View.GONE);
        // themeName is null when no card was given, and String.format then prints the text "null"
        // in the title.
        themeNameText.setText(String.format(ResourceUtil.getString(R.string.card_insight_theme_title_tip), themeName));
        themeTipButton.setOnClickListener(this);
        badFeedbackButton.setOnClickListener(this);
        // Without a card the button keeps its layout styling. Only a themeSubscribed value of 1
        // counts as subscribed.
        if (card != null) {
            boolean setValue = card.themeSubscribed == 1;
            updateTipStatus(setValue);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature must run before any content is added to the window, which is why it
            // is done here rather than after the view is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);  //去掉Dialog的标题
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //透明背景
            dialog.getWindow().setDimAmount(0.5f);// 调节背景变暗程度
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Feedback order is toast, listener callback, report action 5, then dismissal.
            // dismissAllowingStateLoss avoids an exception if the host has already saved its
            // state.
            case R.id.insight_widget_bad_feedback:
                CustomizedToastUtil.showPrompt(R.string.insight_bad_feedback_tip, true);
                if (listener != null) {
                    listener.dofeedback(themeId);
                }
                onlineReport(5);
                dismissAllowingStateLoss();
                break;
            case R.id.insight_widget_theme_detail:
                subscribe();
                break;
        }
    }

    private void subscribe() {
        // compareAndSet lets only the caller that moves the flag from false to true go on.
        if (!isSubScribing.compareAndSet(false, true)) {
            return;
        }
    }

    private int getDesiredSubscribeState() {
        // Maps 0 to 1 and every other value to 0, so an unexpected value such as 2 becomes 0,
        // meaning unsubscribed.
        return card.themeSubscribed == 0 ? 1 : 0;
    }

    /**
     * Flips the card's flag in place, restyles the button and tells the
     * InsightChannelSubDataManager singleton about the new state. It then reports 54 for subscribe
     * or 55 for unsubscribe, shows the matching toast, notifies the listener and closes the sheet.
     * It reads card without a null check, so it needs a card.
     */
    private void changeStatus() {
        card.themeSubscribed = getDesiredSubscribeState();
        boolean setValue = card.themeSubscribed == 1;
        updateTipStatus(setValue);
        InsightChannelSubDataManager.INSTANCE.subThemeId(themeId, setValue);
        if (setValue) {
            onlineReport(54);
            CustomizedToastUtil.showPromptWithoutImage(ResourceUtil.getString(R.string.insight_theme_subscribe_success_tips));
        } else {
            onlineReport(55);
            CustomizedToastUtil.showPromptWithoutImage(ResourceUtil.getString(R.string.insight_theme_cancel_subscribe_success_tips));
        }
        if (listener != null) {
            listener.doNotify(themeId, setValue);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Text, colour, background and leading icon are always set together, so the button never shows
     * a mix of the two states.
     */
    private void updateTipStatus(boolean isSubTheme) {
        if (isSubTheme) {
            themeTipButton.setText(ResourceUtil.getString(R.string.insight_has_subscribe_theme_btn));
            themeTipButton.setTextColor(ResourceUtil.getColor(R.color.color_primary_blue));
            themeTipButton.setBackground(ResourceUtil.getDrawable(R.drawable.new_insight_theme_has_sub));
            themeTipButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.new_insight_theme_has_sub_icon), null, null, null);
        } else {
            themeTipButton.setText(ResourceUtil.getString(R.string.insight_sub_theme_btn));
            themeTipButton.setTextColor(ResourceUtil.getColor(R.color.color_primary_red));
            themeTipButton.setBackground(ResourceUtil.getDrawable(R.drawable.new_insight_theme_button_bg));
            themeTipButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.new_insight_theme_not_sub_icon), null, null, null);
        }
    }

    private void onlineReport(int actionMethod) {
        // Nothing is reported without a card, because every field of the report comes from it.
        if (card == null) {
            return;
        }
        // The card's transInfo goes in under the "jsonstring" key, and the entity carries the
        // card's impression id. The action code from the caller is combined with the channelFromId
        // read through the Card type, a fixed source of 25 and page 1.
        OnlineAlgoMeta onlineAlgoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                .transInfo("jsonstring", card.transInfo)
                .build();
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .algoMeta(onlineAlgoMeta)
                .impid(card.impId)
                .build();
        new OnlineReport.Builder(actionMethod)
                .onlineEntity(onlineEntity)
                .fromId(((Card) card).channelFromId)
                .actionSrc(25)
                .page(1)
                .submit();
    }
}
