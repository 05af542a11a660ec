/*
 * A frame layout used as the empty or error state of a refreshable list, holding an image and a
 * text label. init inflates the content, finds both views and reapplies the stored error text and
 * image. show takes the text and the retry flag from a fetch-failure exception when that exception
 * carries a non-empty tip, then fades the view in; hide fades it out. The lifecycle callbacks have
 * empty bodies.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.util.TextUtils;

public class MiguEmptyRefreshView extends YdFrameLayout
        implements IRefreshEmptyViewPresenter.IRefreshEmptyView {


    /**
     * The value -1 means no image has been chosen, and setErrorImg leaves the image view alone for
     * it.
     */
    @DrawableRes
    public int mErrorImg = -1;
	public String mErrorStr;
	public ImageView mEmptyImageView;
	public TextView mEmptyTextView;
	/**
	 * Set to true in init; show overwrites it only when the exception supplies a non-empty tip.
	 */
	public boolean canRetry;

	public MiguEmptyRefreshView(Context context) {
		super(context);
		init();
	}

	public MiguEmptyRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MiguEmptyRefreshView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public final void init() {
		LayoutInflater.from(getContext()).inflate(2131560096, this, true);
		mEmptyImageView = (ImageView) findViewById(2131363335);
		mEmptyTextView = (TextView) findViewById(2131363339);
		setBackgroundAttr(2130969778);
		// Both setters guard against null and -1, so with the default field values these calls
		// leave the inflated views unchanged.
		setErrorStr(mErrorStr);
		setErrorImg(mErrorImg);
		canRetry = true;
	}

	@Override
	public void setErrorStr(String errorStr) {
		mErrorStr = errorStr;
		// A null string updates only the field; the label keeps its previous text.
		if (mEmptyTextView != null && errorStr != null) {
			mEmptyTextView.setText(errorStr);
		}
	}

	@Override
	public void setErrorImg(int resId) {
		mErrorImg = resId;
		// The test uses the stored field, so passing -1 keeps whatever image is already shown.
		if (mEmptyImageView != null && mErrorImg != -1) {
			mEmptyImageView.setImageResource(resId);
		}
	}

	public void setCanRetry(boolean canRetry) {
		this.canRetry = canRetry;
	}

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void show(Throwable throwable) {
        if (throwable instanceof BaseFetchDataFailException) {
            BaseFetchDataFailException e = (BaseFetchDataFailException) throwable;
            // The text and canRetry change only together with a non-empty tip; other throwables,
            // and exceptions without a tip, keep the previous values but still fade the view in.
            if (!TextUtils.isEmpty(e.contentTip())) {
                setErrorStr(e.contentTip());
                canRetry = e.canRetry();
            }
        }
        AnimationUtil.doFadeInAnimation(this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
