/*
 * Shows an information-only account-deletion screen. It fills the shared ClearAccountContentTip
 * with its own title and content strings and offers a close button that finishes the activity.
 * Unlike ClearAccountActivity, it sends no request and has no agreement checkbox.
 */
package com.wellatro.news.ui.settings.clearAccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.account.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ResourceUtil;

public class WemediaClearAccountActivity extends HipuBaseAppCompatActivity  {
    private ClearAccountContentTip clearAccountContentTip;
    private TextView close;

    /**
     * Uses the same guards as ClearAccountActivity.launch: a null context or a finishing Activity
     * makes this a no-op.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Intent intent = new Intent(context, WemediaClearAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_wemedia_account_layout);
        setToolbarTitleText(getString(R.string.clear_account_tip));
        initWidgets();
    }

    private void initWidgets() {
        close = findViewById(R.id.close_page);
        // The close button only finishes the activity, while the toolbar back button goes through
        // onBack to onBackPressed instead.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        clearAccountContentTip = findViewById(R.id.clear_account_tip);
        clearAccountContentTip.setData(ResourceUtil.getString(R.string.wemedia_clear_account_tip_title), ResourceUtil.getString(R.string.wemedia_clear_account_tip_content));
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

}
