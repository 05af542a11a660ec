package com.wellatro.news.ui.settings.block;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.settings.block.fragment.BlockManagementFragment;

/**
 * Hosts the block management tabs (blocked keywords and users) opened from the settings.
 */
public class BlockManagementActivity extends HipuBaseAppCompatActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BlockManagementActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar-and-content layout of SettingsActivity.
        setContentView(2131560240);
        setToolbarTitleText("屏蔽管理");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new BlockManagementFragment()).commitNowAllowingStateLoss();
    }
}
