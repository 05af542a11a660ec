/*
 * Feed ad holder with a sign-up form: a large image, a title, name and phone inputs and a submit
 * button. A ReserveDelegate built over the two inputs tracks their state and validates them on
 * submit. The delegate is reset on every displayAdsData, and mReceiver passes night mode changes
 * to it. Focus changes update the delegate, and gaining focus also asks the feedback listener to
 * scroll the item into view. The receiver is registered in onAttach and unregistered in destroy,
 * so those two calls must pair up.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdToastUtil;
import com.wellatro.ad.util.ReserveDelegate;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public class AdCardViewHolder15 extends AdBaseViewHolder {
	public static final String TAG = AdCardViewHolder15.class.getSimpleName();
    public YdNetworkImageView mLargeImage;
    public EditText mNameInput;
    public EditText mPhoneInput;
    public Button mSignUp;
    public ReserveDelegate mDelegate;
    public View.OnFocusChangeListener mFocusChangeListener;

    public AdCardViewHolder15(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_15);
        mKeepDefaultTag = true;
        mLargeImage = (YdNetworkImageView) findViewById(R.id.large_image);


        float size2 = FontUtil.getAdjustFixedFontSize(13.0f);
        // 输入框
        mNameInput = (EditText) findViewById(R.id.inputName);
        mNameInput.setTextSize(size2);
        mPhoneInput = (EditText) findViewById(R.id.inputPhone);
        mPhoneInput.setTextSize(size2);
        // The delegate is created once here and kept across binds; displayAdsData only resets it.
        mDelegate = new ReserveDelegate(mNameInput, mPhoneInput);

        // 预约
        mSignUp = (Button) findViewById(R.id.signUp);
        mSignUp.setTextSize(size2);
        mSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	doViewNSReport();
                // The keyboard is hidden only when the context is an Activity, because the window
                // token comes from its decor view.
                if (getContext() != null && getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                }


                // The text is read before focus is cleared, so the values sent are what the inputs
                // held when the button was tapped.
                final String name = mNameInput.getText().toString();
                final String tel = mPhoneInput.getText().toString();
                mNameInput.clearFocus();
                mPhoneInput.clearFocus();
                // Only a passing check sends the reserve request and shows the success toast. A
                // failing check lets the delegate show its own error tip.
                if(mDelegate.checkCanSignUp()) {
                    getActionHelper(mAdCard).eventReserve(name, tel, v.getContext(), getClickData());
                    AdToastUtil.showSignUpSuccessToast();
                } else {
                    mDelegate.errorTipWhenSignUp();
                }
            }
        });
		mFocusChangeListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(mDelegate != null) {
					mDelegate.changeStatus(v, hasFocus);
				}
				if(hasFocus) { //获取焦点才滚动
					onInputFocusChanged();
				}
			}
		};
		mNameInput.setOnFocusChangeListener(mFocusChangeListener);
		mPhoneInput.setOnFocusChangeListener(mFocusChangeListener);
    }

    public final void onInputFocusChanged() {
    	if(mFocusChangeListener != null) {
    		// Passes the item's top so the listener can bring the input box into view.
    		// mFeedBackListener must already be set by this point.
    		mFeedBackListener.exposeAdInputBox(itemView.getTop(), 200l);
    	}
    }

    @Override
    public void displayAdsData() {
    	if(mDelegate != null) {
    		// Resetting first clears any status left over from an earlier bind.
    		mDelegate.resetStatus();
    	}
        // mAdCard must be a Card for these casts to succeed.
        if(TextUtils.isEmpty(((Card) mAdCard).title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(((Card) mAdCard).title);
        }
        if (!TextUtils.isEmpty(mAdCard.huodongButtonDesc)) {
            mSignUp.setText(mAdCard.huodongButtonDesc);
        }
        if (!TextUtils.isEmpty(mAdCard.getImageUrl())) {
            initImage(mLargeImage, mAdCard.getImageUrl(), 7);
        } else {
            mLargeImage.setVisibility(View.GONE);
        }
    }
    
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(mDelegate != null) {
				mDelegate.receivedNightModeChange();
			}
		}
	};
    
    @Override
    public void destroy() {
    	super.destroy();
    	NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mReceiver);
    }
    
    @Override
    public void onAttach() {
		super.onAttach();
		NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), mReceiver);
    }

}
