/*
 * Shows the settings "About" screen: a version line, a hidden account-info line, and rows that
 * each open another page. onCreate wires every row to onClick and the version text to onLongClick.
 * onClick maps each row id to one opener method. Each opener either starts AboutDetailActivity
 * with an action string, or starts HipuWebViewActivity with a "url" extra chosen by the current
 * network state. Web pages slide in with push_right_in/push_left_out, and going back slides this
 * screen out with push_right_out.
 */
package com.wellatro.news.ui.settings.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;

public class AboutActivity extends HipuBaseAppCompatActivity implements
        View.OnClickListener, View.OnLongClickListener {

    /**
     * Hidden until the first long press on the version line fills it in and makes it visible.
     */
    private TextView uidInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setToolbarTitleText(getString(R.string.title_of_about));
        uidInfo = (TextView) findViewById(R.id.about_uid_info);
        // Only the version line gets a long-click listener, and it leads to showUidInfo through
        // onLongClick.
        findViewById(R.id.about_version_info).setOnLongClickListener(this);
        findViewById(R.id.focus_us_view).setOnClickListener(this);
        findViewById(R.id.contact_us_view).setOnClickListener(this);
        findViewById(R.id.usage_license_view).setOnClickListener(this);
        findViewById(R.id.product_privacy_view).setOnClickListener(this);
        findViewById(R.id.comment_promise_view).setOnClickListener(this);
        findViewById(R.id.algorithm_mechanism_view).setOnClickListener(this);
        findViewById(R.id.sdk_list_view).setOnClickListener(this);
        findViewById(R.id.service_license_view).setOnClickListener(this);

        TextView versionInfo = (TextView) findViewById(R.id.about_version_info);
        // Fills the placeholder in version_with_code with a fixed version text rather than one
        // read from the package.
        versionInfo.setText(getString(R.string.version_with_code, "7.5.1.0"));

        getCoverContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each of the eight rows registered in onCreate has a case here; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.usage_license_view:
                openUsageLicensePage();
                break;
            case R.id.product_privacy_view:
                openPrivacyDeclarePage();
                break;
            case R.id.contact_us_view:
                openContactUsPage();
                break;
            case R.id.focus_us_view:
                openFocusUsPage();
                break;
            case R.id.comment_promise_view:
                openCommentPromisePage();
                break;
            case R.id.sdk_list_view:
                openSDKPage();
                break;
            case R.id.algorithm_mechanism_view:
                openAlgorithmMechanismPage();
                break;
            case R.id.service_license_view:
                openServiceLicensePage();
                break;
            default:
                break;
        }
    }

    private void openAlgorithmMechanismPage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            intent.putExtra("url", "https://www.newsapp.example/algorithm_describe");
        } else {
            intent.putExtra("url", "https://www.newsapp.example/algorithm_describe");
        }
        startActivity(intent);
        // Called right after startActivity so the new page slides in from the right while this one
        // slides out to the left.
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void openFocusUsPage() {
        // The contact and follow pages are local layouts, so they go through AboutDetailActivity
        // with an action key instead of a url.
        AboutDetailActivity.launch(AboutActivity.this, AboutDetailActivity.FOCUS_US);
    }

    private void openContactUsPage() {
        AboutDetailActivity.launch(AboutActivity.this, AboutDetailActivity.CONTACT_US);
    }

    private void openUsageLicensePage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            intent.putExtra("url", "http://www.newsapp.example/landing_agreement");
        } else {
            intent.putExtra("url", "http://www.newsapp.example/landing_agreement");
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void openPrivacyDeclarePage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        // The offline and online cases pass different privacy page addresses; HipuWebViewActivity
        // receives whichever one was chosen under the "url" key.
        if (!NetworkUtil.isNetworkAvailable()) {
            intent.putExtra("url", "http://www.newsapp.example/landing_privacy");
        } else {
            intent.putExtra("url", "https://www.newsapp.example/mb_landing_privacy");
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void openCommentPromisePage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        // When offline, only a prompt is shown and no "url" extra is set; the web activity is
        // still started on the following lines.
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(R.string.commentResponsibilityBookFailed, false);
        } else {
            intent.putExtra("url", "http://m.newsapp.example/client/docs/comment_criterion");
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void openSDKPage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        // Same offline handling as openCommentPromisePage, with the same prompt string.
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(R.string.commentResponsibilityBookFailed, false);
        } else {
            intent.putExtra("url", "https://www.newsapp.example/thirdparty_sdk");
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void openServiceLicensePage() {
        Intent intent = new Intent(AboutActivity.this, HipuWebViewActivity.class);
        // Same offline handling and prompt as the two pages above; online it passes the service
        // license address.
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(R.string.commentResponsibilityBookFailed, false);
        } else {
            intent.putExtra("url",
                    "https://atlas.newsapp.example/app/hybrid-pages/religiouse-service-license");
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no click follows it; any other view returns
        // false.
        switch (v.getId()){
            case R.id.about_version_info:
                return showUidInfo();
            default:
                break;
        }
        return false;
    }

    private boolean showUidInfo() {
        // A second long press changes nothing but still reports the event as handled.
        if(uidInfo.getVisibility() == View.VISIBLE) {
            return true;
        }
        uidInfo.setVisibility(View.VISIBLE);
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Shows the active account's userid followed by fixed build tag text; it is set only once
        // per activity instance.
        uidInfo.setText(" UID:" + account.userid + " Git:d7a41e055b\nbuilder 2026-08-21 15:13:07");
        return true;
    }

    @Override
    public void onBack(View v) {
        // Routes this back callback through onBackPressed so it gets the same exit animation.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 means the screen underneath appears without animation while this
        // one slides out to the right.
        this.overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    public int getPageEnumId() {
        return 12;
    }
}
