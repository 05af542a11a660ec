/*
 * Shows the followed-items list for the account given by the "utk" extra, hosting a
 * FollowedItemListFragment in this activity. launchActivity puts utk, need_entrances and
 * need_clickmore into the Intent, and onCreate reads them back through parseIntent and
 * initToolbar. The toolbar's more button opens a web page and then submits a report tagged with
 * this screen's page id.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListFragment;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.Report;

public class MyFollowedActivity extends HipuBaseAppCompatActivity {

    private FollowedItemListFragment mContentFrgament;
    private String utk;
    /**
     * Both fields are filled only by parseIntent, so they hold null and false until it runs.
     */
    private boolean needEntrances;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559429);
        // Must run before initToolbar and before the list is created, because both read utk and
        // needEntrances.
        parseIntent();
        initToolbar();

        mContentFrgament = FollowedItemListFragment.newInstance(utk, needEntrances);
        // commitNow attaches the list synchronously, so it is in place when onCreate returns;
        // allowing state loss keeps the add from throwing if state was already saved. BaseActivity
        // saves no instance state here, so no earlier list is restored and every create adds one.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mContentFrgament)
                .commitNowAllowingStateLoss();
    }

    private void parseIntent() {
        // Missing extras leave needEntrances false and utk null.
        needEntrances = getIntent()
                .getBooleanExtra("need_entrances", false);
        utk = getIntent()
                .getStringExtra("utk");
    }

    private void initToolbar() {
        boolean needClickMore = getIntent().getBooleanExtra(
                "need_clickmore", false);
        View moreView = findViewById(R.id.menu_more);
        // need_clickmore only decides visibility; the click listener is attached either way. GONE
        // also frees the button's layout space.
        if (needClickMore) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMore();
            }
        });

        TextView titleView = findViewById(R.id.toolbar_title);
        // The title text depends on whether AccountUtils.isMine reports utk as the current
        // account's.
        if (AccountUtils.isMine(utk)) {
            titleView.setText(2131886756);
        } else {
            titleView.setText(2131886757);
        }
    }

    public void onBackClicked(View v) {
        // Makes the toolbar back control behave like the system back key.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from another screen clears the
        // flag again.
        CacheUtil.setInYidianhaoChannel(false);
    }

    private void onClickMore() {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                .url("http://m.portal.example/mp/discover")
                .toolbarType("top")
                .title("一点号"));
        // The report is submitted after the web page launch is requested.
        logClickMoreEvent();
    }

    private void logClickMoreEvent() {
        // Goes through getPageEnumId, so the event carries page id 86 from this class.
        new Report.Builder(501)
                .page(getPageEnumId())
                .card(63)
                .submit();
    }

    /**
     * need_entrances is a boxed Boolean; null throws NullPointerException when it is unboxed for
     * the other overload. needClickMore defaults to false.
     */
    public static void launchActivity(@NonNull Context context, @NonNull String utk, Boolean need_entrances) {
        launchActivity(context, utk, need_entrances, false);
    }

    public static void launchActivity(@NonNull Context context, @NonNull String utk, boolean need_entrances, boolean needClickMore) {
        // The extra keys must match those read in parseIntent and initToolbar.
        Intent intent = new Intent(context, MyFollowedActivity.class);
        intent.putExtra("utk", utk);
        intent.putExtra("need_entrances", need_entrances);
        intent.putExtra("need_clickmore", needClickMore);
        context.startActivity(intent);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560328;
    }

    @Override
    public int getPageEnumId() {
        return 86;
    }
}
