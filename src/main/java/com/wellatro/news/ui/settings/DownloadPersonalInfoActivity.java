/*
 * Shows the signed-in account's nickname, avatar value, introduction and masked phone number as
 * labelled rows, and lets the user save that panel as an image. onCreate wires two clicks: the
 * download button calls saveInfo, which draws layoutPersonalExample into a bitmap and hands it to
 * FileUtils for the system gallery, and the example view opens DownloadPersonalExampleActivity.
 * With no active account the rows keep the text from the layout.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FileUtils;

public class DownloadPersonalInfoActivity extends HipuBaseAppCompatActivity {
    private LinearLayout layoutPersonalExample;
    private View tvPersonalExample;
    private Button btnPersonalDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558453);
        setToolbarTitleText(getString(2131886580));
        setToolbarTitleSize(50);

        layoutPersonalExample = findViewById(2131364379);

        btnPersonalDownload = findViewById(2131362445);
        btnPersonalDownload.setOnClickListener(v -> {
            saveInfo();
        });

        tvPersonalExample = findViewById(2131366937);
        tvPersonalExample.setOnClickListener(v -> {
            DownloadPersonalExampleActivity.launch(this);
        });

        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null) {
            TextView tvPersonalNickName = findViewById(2131366941);
            TextView tvPersonalAvatarIntroduction = findViewById(2131366938);
            TextView tvPersonalUserIntroduction = findViewById(2131366939);
            TextView tvPersonalPhoneNumber = findViewById(2131366940);

            tvPersonalNickName.setText("用户名   " + account.nickname);
            tvPersonalAvatarIntroduction.setText("头像       " + account.profileImage);
            tvPersonalUserIntroduction.setText("简介       " + account.introduction);
            // An empty or null masked number shows 无 (none) after the label instead of a blank.
            if (!TextUtils.isEmpty(account.maskmobile)) {
                tvPersonalPhoneNumber.setText("手机号   " + account.maskmobile);
            } else {
                tvPersonalPhoneNumber.setText("手机号   无");
            }
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    private void saveInfo() {
        // The bitmap takes the layout's current laid-out size; a zero width or height makes
        // createBitmap throw, and the catch then ends the method without the saved prompt.
        try {
            Bitmap bitmap = Bitmap.createBitmap(layoutPersonalExample.getWidth(), layoutPersonalExample.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layoutPersonalExample.draw(canvas);

            FileUtils.saveImageToSystemGallery(bitmap);
            CustomizedToastUtil.showPrompt("个人信息图片已保存至您的手机相册", true);
            // Recycled once the save call has returned, which frees the pixel memory of this
            // one-off capture.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null context or for an activity that is already finishing; otherwise
     * starts this screen.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, DownloadPersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }
}
