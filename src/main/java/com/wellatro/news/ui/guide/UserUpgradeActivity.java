/*
 * Shows a welcome guide screen made of one Miui9GuideFragment. It is launched for a result with
 * request code 10001 and sends view reports on creation. The back key reports the exit, sets
 * RESULT_OK and finishes.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.account.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.newuser.Miui9GuideFragment;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class UserUpgradeActivity extends HipuBaseAppCompatActivity {

    private static final String TAG = UserUpgradeActivity.class.getSimpleName();

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, UserUpgradeActivity.class);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_upgrade);

        // Adds the fragment with commitNowAllowingStateLoss; an IllegalStateException is only
        // logged, so the screen stays open without the fragment and the view reports are still
        // sent.
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new Miui9GuideFragment())
                    .commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage() + "");
        }

        new Report.Builder(3158).submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "A_WelcomePageView");
    }

    @Override
    public void onBackPressed() {
        new Report.Builder(1906).page(130).extraParams("back_type","system_back").submit();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getPageEnumId() {
        return 0;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }
}
