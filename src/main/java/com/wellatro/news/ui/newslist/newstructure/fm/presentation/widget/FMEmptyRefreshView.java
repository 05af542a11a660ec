/*
 * A Chinese-labelled empty/error view for the FM section that inflates its own layout and shows an
 * error text and image. A presenter drives it through IRefreshEmptyView. For fetch-failure
 * exceptions, show() takes the tip text and retry flag from the exception and falls back to the
 * default message when the tip is empty. Any other throwable just fades the view in with whatever
 * text was last set. The lifecycle callbacks are empty.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.wellatro.news.R;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.util.TextUtils;

/**
 * FM 云听的 RefreshView
 */
public class FMEmptyRefreshView extends FrameLayout implements IRefreshEmptyViewPresenter.IRefreshEmptyView {
    public ImageView mEmptyImageView;
    public TextView  mEmptyTextView;
    public String    mErrorStr;
    public String    mDefaultErrorStr;       // 默认错误提示
    /**
     * -1 is the "no image" sentinel, and setErrorImg leaves the ImageView untouched when it gets
     * it.
     */
    @DrawableRes
    public int       mErrorImg = -1;

    /**
     * Starts true in init and is replaced by the exception's own flag each time show() receives a
     * fetch-failure exception.
     */
    public boolean   canRetry;

    public FMEmptyRefreshView(Context context) {
        super(context);
        init();
    }

    public FMEmptyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FMEmptyRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this after super. Field initializers have already run by then,
     * so mErrorStr is null and mErrorImg is -1. The two setter calls only store those values,
     * because the setters skip null text and -1 images and leave the layout's defaults visible.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fm_fragment_error_view, this, true);
        mEmptyImageView = (ImageView) findViewById(R.id.empty_img);
        mEmptyTextView = (TextView) findViewById(R.id.empty_text);
        setErrorStr(mErrorStr);
        setErrorImg(mErrorImg);
        canRetry = true;
    }

    @Override
    public void setErrorStr(String errorStr) {
        mErrorStr = errorStr;
        if (mEmptyTextView != null && errorStr != null) {
            mEmptyTextView.setText(errorStr);
        }
    }

    /**
     * Nothing is displayed here; show() uses this value only when a fetch-failure exception
     * carries an empty tip.
     */
    public void setDefaultErrorStr(String errorStr) {
        mDefaultErrorStr = errorStr;
    }

    @Override
    public void setErrorImg(int resId) {
        mErrorImg = resId;
        if (mEmptyImageView != null && resId != -1) {
            mEmptyImageView.setImageResource(resId);
        }
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public Context context() {
        return getContext();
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
    public void show(Throwable e) {
        if (e instanceof BaseFetchDataFailException) {
            BaseFetchDataFailException fetchException = (BaseFetchDataFailException) e;
            // With an empty tip and no default set, setErrorStr gets null, and the old text
            // remains.
            if (!TextUtils.isEmpty(fetchException.contentTip())) {
                setErrorStr(fetchException.contentTip());
            } else {
                setErrorStr(mDefaultErrorStr);
            }
            canRetry = fetchException.canRetry();
        }
        AnimationUtil.doFadeInAnimation(this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }

    @Override
    public boolean isShowing() {
        // True only for VISIBLE; both INVISIBLE and GONE count as not showing.
        return getVisibility() == VISIBLE;
    }

    @Override
    public View getView() {
        return this;
    }

}
