/*
 * Base for the light mobile-bind tip panel. It inflates one fixed layout, binds its tip texts, two
 * buttons, a close icon and a progress overlay, and turns clicks into three abstract hooks.
 * Subclasses fill the public text views and implement onClose, onClickLeftButton and
 * onClickRightButton. showLoadingDialog and dismissLoadingDialog toggle the overlay.
 */
package com.wellatro.news.ui.settings.bindMobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.R;
import com.wellatro.news.ui.BaseFragment;

public abstract class LightBindBaseTipFragment extends BaseFragment implements View.OnClickListener {
    public TextView mBindTip1;
    public TextView mBindAccount;
    public TextView mBindTip2;
    public TextView mLeftButton;
    public TextView mRightButton;
    public View mCloseButton;
    /**
     * Null until initWidgets runs, which is why both loading methods check it before use.
     */
    private FrameLayout progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.light_mobile_bind_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets are bound only once the view exists, so the public fields are usable from this
        // point on in a subclass that calls super first.
        initWidgets(view);
    }

    public void initWidgets(View root){
        mCloseButton = root.findViewById(R.id.ImageClose);
        mCloseButton.setOnClickListener(this);

        mBindTip1 = root.findViewById(R.id.bind_tip1);
        mBindAccount = root.findViewById(R.id.bind_account);
        mBindTip2 = root.findViewById(R.id.bind_tip2);
        mLeftButton = root.findViewById(R.id.left_button);
        mLeftButton.setOnClickListener(this);
        mRightButton = root.findViewById(R.id.right_button);
        mRightButton.setOnClickListener(this);
        progressBar = root.findViewById(R.id.progressBar_layout);
        // Starts with the overlay hidden, whatever the layout declares.
        dismissLoadingDialog();
    }

    public void showLoadingDialog() {
        dismissLoadingDialog();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoadingDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three ids given listeners in initWidgets are handled; any other id is ignored.
        int id = v.getId();
        if (id == R.id.ImageClose){
            onClose();
        } else if (id == R.id.left_button){
            onClickLeftButton();
        } else if (id == R.id.right_button){
            onClickRightButton();
        }
    }

    public abstract void onClose();
    public abstract void onClickLeftButton();
    public abstract void onClickRightButton();
}
