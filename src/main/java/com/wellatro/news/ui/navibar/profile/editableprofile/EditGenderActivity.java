/*
 * Shows one row per gender value and marks the account's current value with the row's right-side
 * image. Tapping a row sends that value as the "sex" field through UserInfoApi. selectGender does
 * double duty: onCreate calls it only to render the stored value, and taps call it to start a
 * request. An unchanged choice just closes the page. Otherwise the listener saves the server's
 * returned value into the account, posts an AccountInformationChangeEvent and finishes.
 * mProcessing keeps a second tap from starting another request.
 */
package com.wellatro.news.ui.navibar.profile.editableprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑性别
 */
public class EditGenderActivity extends HipuBaseAppCompatActivity implements View.OnClickListener{
    /**
     * These strings serve both as row labels and as the exact values sent to the server and
     * compared with account.gender.
     */
    public static final String MAN = "男";
    public static final String WOMEN = "女";
    private EditProfileLineView mEditManView;
    private EditProfileLineView mEditWomenView;
    private ViewGroup mPropgressLayout;
    private boolean mProcessing;
    /**
     * May be null or empty. When it is null, equalsIgnoreCase returns false, so any tapped choice
     * is sent.
     */
    private String mOldGender;
    private String mCurrentGender = "";
    private HipuAccount account;

    /**
     * Unlike the birthday page, a transport failure shows nothing here; hideProgress still reopens
     * the rows for another tap.
     */
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            hideProgress();
            UserInfoApi api = (UserInfoApi) task;
            if(api.getResult().isSuccessful()) {
                if(api.getAPIResult().isSuccessful()) {
                    notifyDataChange(api);
                } else {
                    CustomizedToastUtil.showEditInfoErrorToast(api.getAPIResult().getErrorString());
                }
            }
        }
    };

    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, EditGenderActivity.class);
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
        setContentView(2131559309);
        setToolbarTitleText(getString(2131886586));

        mEditManView = (EditProfileLineView) findViewById(R.id.gender_man);
        mEditWomenView = (EditProfileLineView) findViewById(R.id.gender_wamon);
        mPropgressLayout = (ViewGroup) this.findViewById(R.id.Y_Pop_BG_layout);

        mEditManView.showDivider(false)
        .setName(MAN)
        .invisibleValueArea()
        .setRightImage(ResourceUtil.getDrawable(2131232108))
        .showRightImage(false)
        .setOnClickListener(this);

        mEditWomenView.setName(WOMEN)
        .invisibleValueArea()
        .setRightImage(ResourceUtil.getDrawable(2131232108))
        .showRightImage(false)
        .setOnClickListener(this);


        // account.gender is read without a null check, so an active account is required.
        account = GlobalDataCache.getInstance().getActiveAccount();
        mOldGender = account.gender;
        mPropgressLayout.setVisibility(View.INVISIBLE);
        // With bManual false, this marks the stored value without sending anything. For example, a
        // stored WOMEN value gives isMan false, so only the women row shows the image.
        selectGender(mOldGender, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gender_man:
                selectGender(MAN, true);
                break;
            case R.id.gender_wamon:
                selectGender(WOMEN, true);
                break;
        }
    }


    /**
     * Returns at once while a request is pending. An empty gender clears both marks and leaves
     * mCurrentGender as it was. Any non-empty value other than MAN marks the women row.
     */
    private void selectGender(String gender, boolean bManual) {
        if (mProcessing) {
            return;
        }
        mProcessing = true;

        if (TextUtils.isEmpty(gender)) {
            mEditManView.showRightImage(false);
            mEditWomenView.showRightImage(false);
        } else {
            mCurrentGender = gender;
            boolean isMan = MAN.equalsIgnoreCase(gender);
            mEditManView.showRightImage(isMan);
            mEditWomenView.showRightImage(!isMan);
        }
        // A request is made only for taps with a known gender. The initial render releases
        // mProcessing immediately.
        if (bManual && !TextUtils.isEmpty(mCurrentGender)) {
            processInfo();
        } else {
            mProcessing = false;
        }
    }

    private void hideProgress() {
        mPropgressLayout.setVisibility(View.INVISIBLE);
        mProcessing = false;
    }

    private void processInfo() {
        // Tapping the already-stored value closes the page without a request or a toast.
        if(mCurrentGender.equalsIgnoreCase(mOldGender)) {
            success(false);
            return;
        }

        mPropgressLayout.setVisibility(View.VISIBLE);
        UserInfoApi api = new UserInfoApi(mApiListener);
        api.setUpdateParams("sex", mCurrentGender);
        api.dispatch();
    }

    /**
     * notifyDataChange passes the negated coin flag, so this toast appears only without a coin
     * flag. onBack finishes the page.
     */
    private void success(boolean showToast) {
        if(showToast) {
            CustomizedToastUtil.showPrompt("性别更新成功",true);
        }
        onBack(null);
        mProcessing = false;
    }

    /**
     * Trusts the server's echoed gender. The account is saved and the event posted only if that
     * value is non-empty and differs from mOldGender; the page closes either way.
     */
    private void notifyDataChange(UserInfoApi api) {
        mCurrentGender = api.gender;
        boolean bSuccess = api.coinItem.coinflag;

        if(account != null) {
            if (!TextUtils.isEmpty(mCurrentGender) && !mCurrentGender.equalsIgnoreCase(mOldGender)) {
                account.gender = mCurrentGender;
                account.saveAccount();
                EventBus.getDefault().post(
                        new AccountInformationChangeEvent(bSuccess, api.coinItem.coinNum));
            }
        }
        success(!bSuccess);
    }

    @Override
    public void onBack(View view) {
        super.onBack(view);
        this.finish();
    }

}
