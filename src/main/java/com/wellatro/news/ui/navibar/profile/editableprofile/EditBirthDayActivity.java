/*
 * Lets the active account choose a birthday from a date-only wheel picker shown inside the page,
 * and sends the choice to the server through UserInfoApi. onCreate builds and shows the picker.
 * The toolbar's right button calls returnData, which hands the selected date to onTimeSelect; that
 * callback formats it as yyyy-MM-dd and calls processInfo. An unchanged date just closes the page.
 * Otherwise a progress layer is shown and a "birthday" update is dispatched; on success the
 * listener saves the server's returned value into the account, posts an
 * AccountInformationChangeEvent and finishes. mProcessing blocks repeat taps while a request is in
 * flight.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.profile.data.api.UserInfoApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * item 修改生日
 */
public class EditBirthDayActivity extends HipuBaseAppCompatActivity{
    private static final String TAG = "EditBirthDayActivity";
    private FrameLayout mFrgamentLayout;
    private ViewGroup mProgressLayout;
    /**
     * Set by the right button and cleared by hideProgress or success; while it is true, further
     * right-button taps are ignored.
     */
    private boolean mProcessing;
    /**
     * The account's stored birthday, read in initDataPicker; comparing against it skips a no-op
     * request and decides whether the server value is saved.
     */
    private String mOldBirthDay = "";
    private String mCurrentBirthDay = "";
    private TimePickerView pvTime;
    private boolean isNight;
    public HipuAccount account;
    /**
     * One pattern serves both to parse the stored birthday and to format the picker's output, so
     * the strings exchanged look like "1995-07-04".
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * There are two failure levels: a transport failure shows a generic prompt, and an API-level
     * failure shows the server's error text. In both cases the page stays open for another try.
     * Only full success reaches notifyDataChange.
     */
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Runs first, so the overlay and mProcessing are cleared whatever the outcome.
            hideProgress();
            UserInfoApi api = (UserInfoApi) task;
            if(api.getResult().isSuccessful()) {
                if(api.getAPIResult().isSuccessful()) {
                    notifyDataChange(api);
                } else {
                    CustomizedToastUtil.showEditInfoErrorToast(api.getAPIResult().getErrorString());
                }
            } else {
                CustomizedToastUtil.showPrompt(2131887361, false);
            }
        }
    };


    /**
     * Nothing starts from an activity that is finishing. A non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity at all.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, EditBirthDayActivity.class);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559308);
        setToolbarTitleText(ResourceUtil.getString(2131886583));
        setToolbarRightButtonText(ResourceUtil.getString(2131887678));
        setToolbarRightButtonTextColor(ResourceUtil.getColor(2131101119));
        mFrgamentLayout = findViewById(R.id.ll_content);
        mFrgamentLayout.setVisibility(View.VISIBLE);
        mProgressLayout = (ViewGroup) this.findViewById(R.id.Y_Pop_BG_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrgamentLayout.getLayoutParams();
        // Adds 30 px to the top margin of the frame that later hosts the picker.
        params.setMargins(params.leftMargin, params.topMargin + 30, params.rightMargin, params.bottomMargin);

        isNight = NightModeConfig.getInstance().getNightMode();
        // initDataPicker reads account.birthday without a null check, so an active account is a
        // precondition here.
        account = GlobalDataCache.getInstance().getActiveAccount();
        initDataPicker();


    }



    private void initDataPicker() {

        Calendar date = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1900 and the earliest selectable
        // day.
        startDate.set(1900, 0, 1);
        try {
            // Formatting and then reparsing drops the time of day, so the range ends at midnight
            // of today as derived from TimeUtil's server time. On ParseException, endDate keeps
            // the current local instant.
            endDate.setTime(format.parse(format.format(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mOldBirthDay = account.birthday;
        // SimpleDateFormat is lenient by default, so "2000-1-1" parses as 1 January 2000 and is
        // the initial selection when no birthday is stored.
        String defaultData = "2000-1-1";

        if(!TextUtils.isEmpty(mOldBirthDay)){
            defaultData = mOldBirthDay;
        }

        // If the stored value cannot be parsed, date keeps the current instant, so the picker
        // opens on today.
        try {
            date.setTime(format.parse(defaultData));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Invoked when pvTime.returnData() runs from the right button, not on every wheel scroll.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mCurrentBirthDay = format.format(date);
                processInfo();
            }
        })
                .setLayoutRes(2131559994, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{true, true, true,false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(isNight ? ResourceUtil.getColor(2131101239) : ResourceUtil.getColor(2131101238))
                .setContentTextSize(20)
                .setDividerColor(ResourceUtil.getColor(isNight ? 2131100165 : 2131100161))
                .setTextColorCenter(isNight ? ResourceUtil.getColor(2131101239) : ResourceUtil.getColor(2131101238))
                .setTextColorOut(ResourceUtil.getColor(2131101150))
                .setDate(date)
                .setDecorView(mFrgamentLayout)
                .setBgColor(ResourceUtil.getColor(isNight ? 2131100931 : 2131100930))
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .build()
                .setKeyBackCancelable(false);
        pvTime.show();
    }

    private void hideProgress() {
        mProgressLayout.setVisibility(View.INVISIBLE);
        mProcessing = false;
    }


    /**
     * equalsIgnoreCase treats an identical date as no change and closes without a toast. Otherwise
     * the request is dispatched and mApiListener handles completion.
     */
    private void processInfo() {
        if(mCurrentBirthDay.equalsIgnoreCase(mOldBirthDay)) {
            success(false);
            return;
        }

        mProgressLayout.setVisibility(View.VISIBLE);
        UserInfoApi api = new UserInfoApi(mApiListener);
        api.setUpdateParams("birthday", mCurrentBirthDay);
        api.dispatch();
    }

    /**
     * notifyDataChange passes the negated coin flag, so this text toast appears only when the
     * response carries no coin flag. onBack finishes the activity before the flag is reset.
     */
    private void success(boolean showToast) {
        if(showToast) {
            CustomizedToastUtil.showPrompt("生日更新成功",true);
        }
        onBack(null);
        mProcessing = false;
    }

    /**
     * Uses the birthday the server echoes back, not the picked one. For example, with old
     * "1990-05-01" and a response of "1991-02-03", the account is saved and the event is posted.
     * An empty response leaves the account untouched, but the page still closes.
     */
    private void notifyDataChange(UserInfoApi api) {
        mCurrentBirthDay = api.birthday;
        boolean bSuccess = api.coinItem.coinflag;

        if(account != null) {
            if (!TextUtils.isEmpty(mCurrentBirthDay) && !mCurrentBirthDay.equalsIgnoreCase(mOldBirthDay)) {
                account.birthday = mCurrentBirthDay;
                account.saveAccount();

                EventBus.getDefault().post(
                        new AccountInformationChangeEvent(bSuccess, api.coinItem.coinNum));
            }
        }

        success(!bSuccess);
    }

    @Override
    public void onRightButtonClicked(View view) {
        super.onRightButtonClicked(view);
        if (mProcessing) {
            return;
        }
        // Set before returnData, because the selection callback may start a request synchronously.
        mProcessing = true;
        pvTime.returnData();
    }

    @Override
    public void onBack(View view) {
        // Calls finish explicitly, so both the toolbar back button and the success path close the
        // page.
        super.onBack(view);
        this.finish();
    }

}
