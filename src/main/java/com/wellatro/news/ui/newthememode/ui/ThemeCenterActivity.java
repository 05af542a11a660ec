/*
 * Hosts ThemeCenterFragment full screen under a back button. launch starts it with a transition,
 * and onCreate inflates the layout, pushes the back button below the status bar and swaps the
 * fragment in synchronously. As the fragment's host it offers no bottom bar and ignores show
 * requests.
 */
package com.wellatro.news.ui.newthememode.ui;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.util.DensityUtil;

@SuppressLint("Registered")
public class ThemeCenterActivity extends HipuBaseAppCompatActivity implements AppBaseFragment.HostActivityRequirement, View.OnClickListener {

    public static void launch(@NonNull Activity activity) {
        Intent intent = new Intent(activity, ThemeCenterActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772094, 2130772107);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560314);
        ImageView mBackImageView = findViewById(R.id.back_view);
        mBackImageView.setOnClickListener(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBackImageView.getLayoutParams();
        // The top margin grows by the status bar height plus 10 dp; for example, a 24 px bar, 30
        // px for 10 dp and a 0 margin give 54 px.
        params.setMargins(params.leftMargin, params.topMargin + SystemBarUtils.getStatusBarHeight() + DensityUtil.dp2px(10.0f), params.rightMargin, params.bottomMargin);
        // commitNow runs the replace before onCreate returns, so the fragment's view exists right
        // away, and replace keeps one fragment in the container.
        ThemeCenterFragment themeCenterFragment = ThemeCenterFragment.getInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.simple_fragment, themeCenterFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_view) {
            onBackPressed();
        }
    }

    /**
     * Base translucent-bar handling is turned off; the status bar offset is applied to the back
     * button in onCreate instead.
     */
    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    /**
     * This host has no bottom bar, so it returns null and show requests do nothing.
     */
    @Override
    public View getBottomBarAsView() {
        return null;
    }

    @Override
    public void showBottomBar(boolean isVisible) {

    }

}
