/*
 * A view that holds an error message and image resource for a refresh list's empty state, fading
 * itself in on show and out on hide. The setters always store their values but update the text and
 * image views only when those view fields are set, skipping an empty string or the -1 image
 * marker. The lifecycle callbacks from IRefreshEmptyView are empty, and isShowing reports plain
 * visibility.
 */
package com.wellatro.news.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.util.TextUtils;

public class CommonEmptyView extends FrameLayout implements IRefreshEmptyViewPresenter.IRefreshEmptyView {

    public String mErrorStr;

    /**
     * -1 marks that no image has been set, and setErrorImg skips applying it to the image view.
     */
    @DrawableRes
    public int mErrorImg = -1;


    public TextView mEmptyTextView;
    public ImageView mEmptyImageView;


    public CommonEmptyView(@NonNull Context context) {
        super(context);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void setErrorStr(String errorStr) {
        mErrorStr = errorStr;
        if (!TextUtils.isEmpty(errorStr) && mEmptyTextView != null) {
            mEmptyTextView.setText(errorStr);
        }


    }

    @Override
    public void setErrorImg(@DrawableRes int resId) {
        mErrorImg = resId;
        if (mErrorImg != -1 && mEmptyImageView != null) {
            mEmptyImageView.setImageResource(resId);
        }
    }

    @Override
    public void show(Throwable throwable) {
        // The throwable is ignored; every cause gets the same fade-in.
        AnimationUtil.doFadeInAnimation(this);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }

    @Override
    public boolean isShowing() {
        // Depends on the visibility AnimationUtil leaves behind. Only this view's own flag is
        // checked, so a view hidden by a parent still counts as showing.
        return getVisibility() == VISIBLE;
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
    public View getView() {
        return this;
    }
}
