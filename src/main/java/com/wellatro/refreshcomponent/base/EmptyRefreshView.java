/*
 * Shows an empty-state panel with an image and a message, fading it in on show and out on hide.
 * The setters store the error text and image and push them to the inflated children only when
 * those exist and the value is set. show takes its message and retry flag from a
 * BaseFetchDataFailException that carries a non-empty tip; any other throwable keeps the earlier
 * message. The lifecycle callbacks are empty.
 */
package com.wellatro.refreshcomponent.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.refreshcomponent.R;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.util.TextUtils;

public class EmptyRefreshView extends FrameLayout implements IRefreshEmptyViewPresenter.IRefreshEmptyView {
    public ImageView mEmptyImageView;
    public TextView mEmptyTextView;
    @DrawableRes
    public int mErrorImg = -1;
    public String mErrorStr;

    /**
     * Starts true in init; setCanRetry or show can change it.
     */
    public boolean canRetry;

    public EmptyRefreshView(Context context) {
        super(context);
        init();
    }

    public EmptyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_newslist_empty_tip, this, true);
        mEmptyImageView = findViewById(R.id.empty_img);
        mEmptyTextView = findViewById(R.id.empty_tip);
        // At construction these fields still hold null and -1, so these calls change nothing on
        // screen; they only apply values set earlier.
        setErrorStr(mErrorStr);
        setErrorImg(mErrorImg);
        canRetry = true;
    }

    @Override
    public void setErrorStr(String errorStr) {
        mErrorStr = errorStr;
        // A null string is stored but leaves the previous text on screen.
        if (mEmptyTextView != null && errorStr != null) {
            mEmptyTextView.setText(errorStr);
        }
    }

    @Override
    public void setErrorImg(int drawableRes) {
        mErrorImg = drawableRes;
        if (mEmptyImageView != null && drawableRes != -1) {
            mEmptyImageView.setImageResource(drawableRes);
        }
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    public boolean canRetry() {
        return canRetry;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void show(Throwable throwable) {
        if (throwable instanceof BaseFetchDataFailException) {
            BaseFetchDataFailException fdfe = (BaseFetchDataFailException) throwable;
            // The retry flag changes only together with a non-empty tip, so an exception without a
            // tip leaves both as they were.
            if (!TextUtils.isEmpty(fdfe.contentTip())) {
                setErrorStr(fdfe.contentTip());
                canRetry = fdfe.canRetry();
            }
        }
        AnimationUtil.doFadeInAnimation(EmptyRefreshView.this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(EmptyRefreshView.this);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public View getView() {
        return this;
    }
}
