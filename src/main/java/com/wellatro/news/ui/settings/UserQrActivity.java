/*
 * Displays a QR code for the active account's profile link, along with the account's name and
 * avatar. onCreate fills the name, avatar and qrUrl through initUserInfo. It then encodes qrUrl
 * into a bitmap when QrUtils can encode and registers for account change events, which run
 * initUserInfo again. launchActivity checks encoding support before starting the screen.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生成二维码Activity
 */
public class UserQrActivity extends HipuBaseAppCompatActivity {


    /**
     * Prefix to which the active account's utk is appended to form qrUrl.
     */
    private static final String URL = "https://" + "mobile.news.example/client/profile?utk=";

    /**
     * Stays null when there is no active account, which makes onCreate stop before encoding.
     */
    private String qrUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560235);
        ImageView imageView = (ImageView) findViewById(R.id.code_image);
        setToolbarTitleText(getString(2131888263));
        // The layout background colour depends on night mode.
        if (NightModeConfig.getInstance().getNightMode()) {
            findViewById(R.id.mine_layout).setBackgroundColor(getResources().getColor(2131100171));
        } else {
            findViewById(R.id.mine_layout).setBackgroundColor(getResources().getColor(2131100170));
        }
        initUserInfo();
        if (TextUtils.isEmpty(qrUrl)) {
            // Returning here also skips the EventBus registration below.
            return;
        }
        try {
            // 生成二维码
            if (QrUtils.canEncode()) {
                // The bitmap size is 400dp converted to pixels for the current screen density.
                Bitmap qrcode = QrUtils.encode(qrUrl, DensityUtil.dp2px(400f));
                imageView.setImageBitmap(qrcode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            CustomizedToastUtil.showPrompt(getString(2131886995), false);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化个人信息
     */
    private void initUserInfo() {
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (hipuAccount == null) {
            return;
        }
        qrUrl = URL + hipuAccount.utk;
        TextView name = (TextView) findViewById(R.id.name);
        // Guests see a fixed string instead of a nickname.
        name.setText(hipuAccount.isGuestAccount() ? getString(2131888260) : hipuAccount.nickname);
        ImageView head = (ImageView) findViewById(R.id.mine_head_image);
        AccountUtils.setProfileImage(head);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountInformationChangeEvent event) {
        if (event == null) {
            return;
        }
        initUserInfo();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    public static void launchActivity(Activity context) {
        // Checked before launching, so this entry point opens the screen only when encoding is
        // supported; otherwise it shows a prompt.
        if (QrUtils.canEncode()) {
            context.startActivity(new Intent(context, UserQrActivity.class));
        } else {
            CustomizedToastUtil.showPrompt(2131888418, false);
        }

    }
}
