/*
 * Hosts the city-picker screen. launch checks the caller and the city name, stores the current
 * city name, id and request-city-only flag as intent extras, and starts this activity. onCreate
 * sets the layout and calls CityDbUtil.createDatabase. It then reads those extras in initFragment
 * to build a CityFragment placed in content_fragment. initToolbar runs last because it reads the
 * cityName field that initFragment fills. Back and swipe-back both call onBackPressed.
 */
package com.wellatro.news.ui.settings.city.presentation;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellatro.news.db.CityDbUtil;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;

public class NewCityActivity extends HipuBasedCommentActivity {

    /**
     * Extra key shared by launch and initFragment. A missing value reads as false.
     */
    public static final String EXTRA_REQUEST_CITY_ONLY = "requestCityOnly";

    private String cityName;
    private String cityId;

    public static void launch(Activity activity, String cityName, String cityId) {
        launch(activity, cityName, cityId, false);
    }

    /**
     * A null or finishing activity aborts silently, so no intent is sent from a closing screen.
     */
    public static void launch(Activity activity, String cityName, String cityId, boolean requestCityOnly) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // An empty or null city name also stops the launch, while a null city id is passed through
        // as is.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }

        Intent intent = new Intent(activity, NewCityActivity.class);
        intent.putExtra("current_city", cityName);
        intent.putExtra("current_cid", cityId);
        intent.putExtra(EXTRA_REQUEST_CITY_ONLY, requestCityOnly);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_city);
        // Runs before the fragment transaction, so whatever setup it does comes before
        // CityFragment is created.
        CityDbUtil.createDatabase();

        Fragment fragment = initFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_fragment, fragment)
                .commitAllowingStateLoss();
        initToolbar();
    }

    private Fragment initFragment() {
        Intent intent = getIntent();

        cityName = intent.getStringExtra("current_city");
        cityId = intent.getStringExtra("current_cid");
        // Defaults to false, which is what the three-argument launch stores as well.
        boolean requestCityOnly = intent.getBooleanExtra(EXTRA_REQUEST_CITY_ONLY, false);
        return CityFragment.newInstance(cityName, cityId, requestCityOnly);
    }

    private void initToolbar() {
        // Falls back to the req_id_hint string when no city name arrived. Otherwise the curr_city
        // string, a space and the name are joined, so "X" gives that label followed by " X".
        String title = TextUtils.isEmpty(cityName) ? getString(R.string.req_id_hint) :
                getString(R.string.curr_city) + " " + cityName;
        setToolbarTitleText(title);
    }

    @Override
    public boolean allowSwipeEdge() {
        return true;
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public String getActionSrc() {
        // Returns null, so this screen reports no action source.
        return null;
    }

    @Override
    public void onSwipeBack() {
        onBackPressed();
    }
}
