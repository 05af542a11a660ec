/*
 * Bottom-sheet dialog that lets the user pick a countdown of hours plus five-minute steps and
 * reports it in seconds. onViewCreated finds the cancel and finish texts and the two pickers. It
 * then has initNumberPicker label the pickers, seed them at 0 hours and minute index 1, and keep
 * mHourValue and mMinuteValue in step with picker changes. Finish turns those two indices into
 * seconds, passes the result to the CustomizedTimerAction given to newInstance, and dismisses;
 * cancel only dismisses. The change listeners never leave both values at zero, so a confirmed
 * timer is at least 300 seconds.
 */
package com.wellatro.news.extensions.ximalaya;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class XimalayaCustomizedTimerFragment extends BaseBottomSheetDialogFragment {
    private CustomizedTimerNumberPicker mHourPicker;
    private CustomizedTimerNumberPicker mMinutePicker;
    private YdTextView mCancel;
    private YdTextView mFinish;
    /**
     * These are picker indices, not time units: mHourValue is hours 0–23, and mMinuteValue is a
     * step index 0–11 that counts five-minute steps.
     */
    private int mHourValue;
    private int mMinuteValue;
    /**
     * Receives the chosen duration; it is set only by newInstance and is checked for null before
     * use.
     */
    private CustomizedTimerAction mTimerAction;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ximalaya_customized_timer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel = view.findViewById(R.id.tv_cancel);
        mFinish = view.findViewById(R.id.tv_finish);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimerAction != null) {
                    // The minute index counts five-minute steps, so hour 1 with index 3 gives
                    // (1*60 + 3*5)*60 = 4500 seconds, and the default 0 with 1 gives 300.
                    mTimerAction.setTimerCmd((mHourValue * 60 + mMinuteValue * 5) * 60);
                }
                dismiss();
            }
        });
        mHourPicker = view.findViewById(R.id.number_picker_hour);
        mMinutePicker = view.findViewById(R.id.number_picker_minute);
        initNumberPicker();
    }

    public static XimalayaCustomizedTimerFragment newInstance(CustomizedTimerAction timerAction) {
        XimalayaCustomizedTimerFragment timerFragment = new XimalayaCustomizedTimerFragment();
        timerFragment.mTimerAction = timerAction;
        return timerFragment;
    }

    private void initNumberPicker() {
        final String[] hourValues = {"0小时", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时",
                "10小时", "11小时", "12小时", "13小时", "14小时", "15小时", "16小时", "17小时", "18小时", "19小时",
                "20小时", "21小时", "22小时", "23小时"};
        mHourPicker.setDisplayedValues(hourValues);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);

        // Twelve labels map index i to i*5 minutes, which matches the factor of 5 applied on
        // finish.
        final String[] minuteValues = {"0分钟", "5分钟", "10分钟", "15分钟", "20分钟", "25分钟", "30分钟", "35分钟", "40分钟", "45分钟", "50分钟", "55分钟"};
        mMinutePicker.setDisplayedValues(minuteValues);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(11);

        // The change listeners are registered only below, so the fields must be seeded by hand to
        // match the initial picker positions.
        mHourPicker.setValue(0);
        mHourValue = 0;
        mMinutePicker.setValue(1);
        mMinuteValue = 1;

        mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHourValue = newVal;
                // Moving hours to 0 while the minute index is 0 would mean a zero-length timer, so
                // the minute picker and field are pushed to index 1, i.e. 5 minutes.
                if (mHourValue == 0 && mMinuteValue == 0) {
                    mMinuteValue = 1;
                    mMinutePicker.setValue(1);
                }
            }
        });
        mMinutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMinuteValue = newVal;
                // This is the same guard from the minute side: scrolling minutes to 0 while hours
                // are 0 snaps back to 5 minutes.
                if (mHourValue == 0 && mMinuteValue == 0) {
                    mMinuteValue = 1;
                    mMinutePicker.setValue(1);
                }
            }
        });

        // The divider colour is chosen once from the night-mode setting when the pickers are set
        // up, and both pickers share it.
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int dividerColor = getResources().getColor(isNightMode ? R.color.night_mode_remove_ad_text_color : R.color.day_mode_tips_bg_color);
        mMinutePicker.setNumberPickerDividerColor(dividerColor);
        mHourPicker.setNumberPickerDividerColor(dividerColor);
    }

    public interface CustomizedTimerAction
    {
        /**
         * Receives the total duration in seconds, always a multiple of 300.
         */
        void setTimerCmd(int sec);
    }
}
