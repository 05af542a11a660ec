/*
 * Shows a bottom-sheet panel over an article screen where the reader picks one of four font sizes,
 * switches night mode, opens the dislike or detailed feedback screens, or refreshes the host.
 * newInstance puts the card, push id and push flag into the arguments, and onCreateView reads them
 * back. onViewCreated takes the document id, channel id and source type from the host activity's
 * intent, sends every control to onClick, and draws the current size and night-mode icon. A size
 * pick goes through updateFont, which saves the level, redraws the buttons and broadcasts the
 * change. A night-mode receiver, registered in onViewCreated and removed in onDestroyView,
 * repaints the panel.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class FontDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Both feedback screens are started through the host activity with this one request code, so
     * the host's result handler gets either of them under the same value.
     */
    public static final int REQUEST_FEEDBACK = 202;

    /**
     * These keys are written by newInstance and read by initData, so both sides must use the same
     * constants.
     */
    private static final String KEY_CARD = "KEY_CARD";
    private static final String KEY_PUSH_ID = "KEY_PUSH_ID";
    private static final String KEY_FROM_PUSH = "KEY_FROM_PUSH";

    private View root;
    private TextView vSmallFont, vMidFont, vBigFont, vSuperbigFont;
    private TextView vFinish;
    private View vNoInterest;
    private View vDetailReport;
    private View vRefresh;
    /**
     * This is the font level now in effect, from 0 for small to 3 for largest. updateFont compares
     * against it to skip a repeated pick, then sets it to the new level after a change.
     */
    private int mOldFontSize;
    /**
     * Holds the level of the last tapped button; it is set just before updateFont runs.
     */
    private int mNewFontSize;
    private ImageView vNightModeToggle;
    private Activity activity;
    private BroadcastReceiver nightModeReceiver;
    /**
     * mDocId, mChannelId and mSourceType come from the host activity's intent, not from the
     * fragment arguments, and are passed on to the feedback screens.
     */
    private String mDocId;
    private String mChannelId;
    private int mSourceType;
    private boolean isFromPush;
    private Card mCard;
    private String pushId;


    /**
     * The inputs go into the arguments bundle, so getArguments() returns them again when the
     * system recreates the fragment.
     */
    public static FontDialogFragment newInstance(Card card, String pushId, boolean isFromPush) {
        FontDialogFragment dialogFragment = new FontDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CARD, card);
        args.putString(KEY_PUSH_ID, pushId);
        args.putBoolean(KEY_FROM_PUSH, isFromPush);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        initData();
        return inflater.inflate(2131559911, container, false);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments, mCard and pushId stay null and isFromPush stays false. The feedback
        // buttons then keep their layout visibility, and reports carry no push marker.
        if (arguments == null) {
            return;
        }
        mCard = (Card) arguments.getSerializable(KEY_CARD);
        pushId = arguments.getString(KEY_PUSH_ID);
        isFromPush = arguments.getBoolean(KEY_FROM_PUSH);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOldFontSize = FontUtil.getFontSize();
        root = view;

        vNightModeToggle = view.findViewById(2131364944);

        vSmallFont = root.findViewById(2131367050);
        vMidFont = root.findViewById(2131367051);
        vBigFont = root.findViewById(2131367052);
        vSuperbigFont = root.findViewById(2131367053);

        vNoInterest = root.findViewById(2131364949);
        vDetailReport = root.findViewById(2131363105);
        vRefresh = root.findViewById(2131365491);

        vFinish = root.findViewById(2131363519);
        //小屏幕调整字体大小
        if (DensityUtil.getScreenWidth() < 481) {
            TextView normal_mode = root.findViewById(2131363607);
            normal_mode.setText(ResourceUtil.getString(2131886762));
        }
        // A true "close" extra on the host intent finishes the host at once. The early return then
        // skips reading the ids, the page report, the receiver registration and the click wiring.
        Intent intent = activity.getIntent();
        boolean shouldClose = intent.getBooleanExtra("close", false);
        if (shouldClose) {
            activity.finish();
            return;
        }
        mDocId = intent.getStringExtra("docid");
        mChannelId = intent.getStringExtra("channelid");
        mSourceType = intent.getIntExtra("source_type", 0);

        YdReportHelper.reportEnterPage(29, null);

        // Button colors depend on the night-mode flag, so a theme change repaints the panel and
        // redraws the size buttons. mOldFontSize holds the current level because updateFont copies
        // each new level into it.
        nightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(activity, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NightModeUtil.applyThemeAnim(root, activity.getTheme(), false);
                updateFontUI(mOldFontSize);
            }
        });

        // When newsFeedBackFobidden is set on the card, both feedback entries are hidden;
        // otherwise both are shown.
        if (mCard != null) {
            vNoInterest.setVisibility(mCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
            vDetailReport.setVisibility(mCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
        vNightModeToggle.setOnClickListener(this);

        vSmallFont.setOnClickListener(this);
        vMidFont.setOnClickListener(this);
        vBigFont.setOnClickListener(this);
        vSuperbigFont.setOnClickListener(this);

        vNoInterest.setOnClickListener(this);
        vDetailReport.setOnClickListener(this);
        vFinish.setOnClickListener(this);
        // The refresh view is wired only when the layout contains it, while the other views are
        // used without a null check.
        if (vRefresh != null) {
            vRefresh.setOnClickListener(this);
        }

        updateFontUI(mOldFontSize);
        NightModeConfig mgr = NightModeConfig.getInstance();
        updateNightMode(mgr.getNightMode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the receiver registered in onViewCreated, so it does not outlive the view
        // it repaints.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(activity, nightModeReceiver);
        nightModeReceiver = null;
    }

    @Override
    public void onClick(View view) {
        // Each case matches an id looked up in onViewCreated; any other id is ignored.
        switch (view.getId()) {
            case 2131364944:
                onClickToggle();
                break;

            case 2131367050:
                onClickSmall();
                break;

            case 2131367051:
                onClickMiddle();
                break;

            case 2131367052:
                onClickLarge();
                break;
            case 2131367053:
                onClickSLarge();
                break;

            case 2131364949:
                noInterestReport(view);
                break;

            case 2131363105:
                detailReport(view);
                break;

            case 2131365491:
                onRefresh(view);
                break;
            case 2131363519:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Each size handler stores the tapped level and then passes the same value to updateFont, so
     * the check there and the saved value agree.
     */
    private void onClickSmall() {
        mNewFontSize = 0;
        updateFont(0);
    }

    private void onClickMiddle() {
        mNewFontSize = 1;
        updateFont(1);
    }


    private void onClickLarge() {
        mNewFontSize = 2;
        updateFont(2);
    }

    private void onClickSLarge() {
        mNewFontSize = 3;
        updateFont(3);
    }


    /**
     * A tap on the size already in use does nothing. Otherwise the buttons are redrawn, the level
     * is applied and saved under "font_size", mOldFontSize catches up, and a local broadcast
     * reports the change. Example: stored level 1, tap the largest button. Since 3 differs from 1,
     * level 3 is saved and broadcast, and a second tap on that button returns early.
     */
    private void updateFont(int newFont) {
        if (mNewFontSize == mOldFontSize) {
            return;
        }

        updateFontUI(mNewFontSize);
        FontUtil.setFontSize(newFont);
        // 存储新的字体大小 write to settings sp
        SettingsUtil.writeInt("font_size", newFont);
        mOldFontSize = mNewFontSize;

        Intent intent = new Intent();
        intent.setAction("com.jalrelia.wellatro.news_activity.font_size_changed");
        LocalBroadcastManager.getInstance(ContextUtil.getContext()).sendBroadcast(intent);
    }

    /**
     * For a level from 0 to 3, exactly one button is marked active; any other value leaves all
     * four inactive.
     */
    private void updateFontUI(int newFont) {
        updateSingleFont(vSmallFont, newFont == 0);
        updateSingleFont(vMidFont, newFont == 1);
        updateSingleFont(vBigFont, newFont == 2);
        updateSingleFont(vSuperbigFont, newFont == 3);

    }

    /**
     * The first and last buttons have their own backgrounds, and the two middle buttons share one.
     * When getNightMode() is true, active and inactive buttons use the same text color and differ
     * only by background. Active buttons keep the same background in both modes.
     */
    private void updateSingleFont(TextView view, boolean active) {
        Resources res = root.getResources();
        int vid = view.getId();
        boolean is_daytime = NightModeConfig.getInstance().getNightMode();
        if (active) {
            if (vid == 2131367050) {
                view.setBackgroundResource(2131231072);
            } else if (vid == 2131367053) {
                view.setBackgroundResource(2131231078);
            } else {
                view.setBackgroundResource(2131231075);
            }
            if (is_daytime) {
                //夜间模式
                view.setTextColor(res.getColor(2131101231));
            } else {
                //白天模式
                view.setTextColor(res.getColor(2131100930));
            }
        } else {
            if (is_daytime) {
                if (vid == 2131367050) {
                    //夜间模式
                    view.setBackgroundResource(2131231073);
                } else if (vid == 2131367053) {
                    view.setBackgroundResource(2131231079);
                } else {
                    view.setBackgroundResource(2131231076);
                }
                //夜间模式
                view.setTextColor(res.getColor(2131101231));
            } else {
                //白天模式
                if (vid == 2131367050) {
                    view.setBackgroundResource(2131231071);
                } else if (vid == 2131367053) {
                    view.setBackgroundResource(2131231077);
                } else {
                    view.setBackgroundResource(2131231074);
                }
                view.setTextColor(res.getColor(2131101230));
            }
        }
    }

    /**
     * The icon is redrawn only when switchNightMode returns true.
     */
    private void onClickToggle() {
        if (NightModeUtil.switchNightMode()) {
            NightModeConfig mgr = NightModeConfig.getInstance();
            updateNightMode(mgr.getNightMode());
        }
    }

    /**
     * The toggle is looked up again from root, by the same id as vNightModeToggle. The parameter
     * gets getNightMode(), as at both call sites.
     */
    private void updateNightMode(boolean dayMode) {
        ImageView toggle = root.findViewById(2131364944);
        if (dayMode) {
            //夜间模式
            toggle.setImageResource(2131233937);
        } else {
            //白天模式
            toggle.setImageResource(2131233936);
        }
    }

    /**
     * feedback
     */
    private void noInterestReport(View view) {
        // Starts the dislike screen for a result under REQUEST_FEEDBACK, with the ids from the
        // host intent and the push id. The card goes in as a Serializable extra and may be null.
        Intent intent = new Intent(activity, DislikeActivity.class);
        intent.putExtra("docid", mDocId);
        intent.putExtra("channelid", mChannelId);
        intent.putExtra("source_type", mSourceType);
        intent.putExtra("pushId", pushId);
        intent.putExtra("feedback_at_bottom", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", mCard);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_FEEDBACK);

        // Event 3054 on page 29 carries click_source=from_push only when the panel was opened from
        // a push.
        Report.Builder builder = new Report.Builder(3054).page(29).docId(mDocId);
        if (isFromPush) {
            ContentValues values = new ContentValues();
            values.put("click_source", "from_push");
            builder.extraParams(values);
        }
        builder.submit();
        ReportProxy.logEvent(view.getContext(), "clickDislikeInDoc");
    }

    /**
     * Works like noInterestReport, but sends no source type or push id and reports event 3065.
     * Both methods log the same analytics event name.
     */
    private void detailReport(View view) {
        Intent intent = new Intent(activity, DocFeedbackActivity.class);
        intent.putExtra("docid", mDocId);
        intent.putExtra("channelid", mChannelId);
        intent.putExtra("feedback_at_bottom", true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", mCard);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_FEEDBACK);

        new Report.Builder(3065).page(29).docId(mDocId).submit();
        ReportProxy.logEvent(view.getContext(), "clickDislikeInDoc");
    }

    /**
     * Reports event 3232 and dismisses the panel first. The host refreshes only if it is a
     * HipuBasedCommentActivity; otherwise the tap just closes the panel.
     */
    public void onRefresh(View view) {
        new Report.Builder(3232).submit();
        dismiss();
        if (activity instanceof HipuBasedCommentActivity) {
            ((HipuBasedCommentActivity) activity).onRefresh(view);
        }
    }
}
