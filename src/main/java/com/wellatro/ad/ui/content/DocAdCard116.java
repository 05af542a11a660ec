package com.wellatro.ad.ui.content;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.ReserveDelegate;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;

/**
 * Sign-up card: the activity's icon and name, and a form for name and phone number that sends a
 * reserve for the ad.
 */
public class DocAdCard116 extends DocAdBaseCard implements INightModeObserver {

    public final YdNetworkImageView mActivityIcon;
    public final TextView mActivityName;
    public final EditText mNameInput;
    public final EditText mPhoneInput;
    public final Button mSignUp;
    public final ReserveDelegate mReserveDelegate;

    public DocAdCard116(View itemView) {
        super(itemView);
        mActivityIcon = itemView.findViewById(R.id.activityIcon);
        mActivityName = itemView.findViewById(R.id.activityName);
        mNameInput = itemView.findViewById(R.id.inputName);
        mPhoneInput = itemView.findViewById(R.id.inputPhone);
        mSignUp = itemView.findViewById(R.id.signUp);
        mReserveDelegate = new ReserveDelegate(mNameInput, mPhoneInput);

        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mReserveDelegate.changeStatus(v, hasFocus);
            }
        };
        mNameInput.setOnFocusChangeListener(focusListener);
        mPhoneInput.setOnFocusChangeListener(focusListener);
        mSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignUp(v);
            }
        });
    }

    public final void onSignUp(View v) {
        hideKeyboard();
        if (mReserveDelegate.checkCanSignUp()) {
            String name = mNameInput.getText().toString().trim();
            String phone = mPhoneInput.getText().toString().trim();
            getAdHelper(mAdCard).eventReserve(name, phone, v.getContext(), getClickData());
            CustomizedToastUtil.showPrompt(R.string.ad_submit_success, true);
            mReserveDelegate.resetStatus();
        } else {
            mReserveDelegate.errorTipWhenSignUp();
        }
    }

    public final void hideKeyboard() {
        Context context = itemView.getContext();
        if (context instanceof Activity) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        if (mAdCard != null && mAdCard.getAid() != advertisementCard.getAid()) {
            mReserveDelegate.resetStatus();
        }
        super.onBind(advertisementCard, channelId);
        if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
            mActivityName.setText(mAdCard.huodongButtonName);
        }
        if (!TextUtils.isEmpty(mAdCard.huodongButtonDesc)) {
            mSignUp.setText(mAdCard.huodongButtonDesc);
        }
    }

    @Override
    public void loadImage() {
        AdViewHolderImageUtil.setImageUrl(mActivityIcon, mAdCard.huodongIconUrl, 4);
    }

    /** Follows night mode changes while the card is shown. */
    public void receiveNightModeChangeEvent() {
        NightModeObservable.getInstance().register(this);
    }

    public void unReceiveNightModeChangeEvent() {
        NightModeObservable.getInstance().unregister(this);
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        mReserveDelegate.receivedNightModeChange();
    }
}
