/*
 * Runs a three-step phone-number change inside one container and swaps in a fragment for each step
 * through moveTo. The activity holds the old phone, the new phone and the image captcha as shared
 * state. Step fragments write these values through the setters, and moveTo reads them when it
 * builds the next fragment. Each value must therefore be set before moving to the step that needs
 * it. Every onCreate restarts the flow at the old-number verification step.
 */
package com.wellatro.news.ui.settings.wemedialogin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.account.R;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep1Fragment;
import com.wellatro.news.ui.settings.wemedialogin.fragment.NewMobileStep2Fragment;
import com.wellatro.news.ui.settings.wemedialogin.fragment.OldMobileVerifyFragment;

// 修改手机号 activity
public class WeMediaChangeMobileActivity extends HipuBaseAppCompatActivity {
    public static final int STATE_OLD_MOBILE = 0;
    public static final int STATE_NEW_STEP1 = 1;
    public static final int STATE_NEW_STEP2 = 2;

    private String oldPhone;
    private String newPhone;
    private String imageCaptcha;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WeMediaChangeMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wemedia_change_mobile);

        moveTo(STATE_OLD_MOBILE);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Builds the fragment for the given state from the current field values and replaces whatever
     * the container holds. An unknown state creates no fragment, so the screen stays as it is.
     * commitAllowingStateLoss lets the swap go through even after the activity state has been
     * saved, but then the change is not kept across a restore.
     */
    public void moveTo(int state) {
        BaseFragment fragment = null;
        switch (state) {
            case STATE_OLD_MOBILE:
                fragment = new OldMobileVerifyFragment();
                setToolbarTitleText("更换手机号");
                break;

            case STATE_NEW_STEP1:
                fragment = NewMobileStep1Fragment.create(oldPhone);
                setToolbarTitleText("更换手机号");
                break;

            case STATE_NEW_STEP2:
                fragment = NewMobileStep2Fragment.create(oldPhone, newPhone, imageCaptcha);
                setToolbarTitleText("绑定手机号");
                break;
            default:
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setImageCaptcha(String imageCaptcha) {
        this.imageCaptcha = imageCaptcha;
    }
}
