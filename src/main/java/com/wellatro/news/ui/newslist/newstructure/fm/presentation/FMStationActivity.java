/*
 * Hosts the FM station screens. launch packs a page source ordinal, a classification id and a
 * classification name into the intent extras. onCreate reads them back to choose what fills
 * station_content_frame and what the toolbar title shows: MY_STATIONS and CLASSIFICATION_STATIONS
 * get an FMStationFragment, and FM_CATEGORY gets an FMCategoryFragment. The same bundle becomes
 * the chosen fragment's arguments, and getPageEnumId reads it again to report a page id.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;

/**
 * FM电台详情页
 */
public class FMStationActivity extends BaseRefreshPageActivity {
    /**
     * Bundle keys shared with FMStationFragment, which reads PAGE_SOURCE and CLASSIFICATION_ID
     * from its own arguments.
     */
    public static final String PAGE_SOURCE = "page_source";
    public static final String CLASSIFICATION_ID = "classification_id";
    public static final String CLASSIFICATION_NAME = "classification_name";

    private Bundle mBundle;
    private Toolbar mToolbar;
    private TextView mTitleView;

    /**
     * Callers pass ordinal() of these constants as the from argument of launch. Reordering them
     * changes the stored ints and so which screen opens.
     */
    public enum ItemType {
        MY_STATIONS,
        CLASSIFICATION_STATIONS,
        FM_CATEGORY;
        /**
         * A cached copy of values(), because each values() call builds a new array.
         */
        public static final ItemType[] values = values();
    }

    /**
     * Maps the page source to a page id. A null bundle, which is the case before onCreate, gives
     * 0. FM_CATEGORY gives 301, and every other source, MY_STATIONS and CLASSIFICATION_STATIONS
     * included, gives 300.
     */
    @Override
    public int getPageEnumId() {
        int pageId = 0;
        if (mBundle == null) {
            pageId = 0;
        } else {
            if (mBundle.getInt(PAGE_SOURCE) == ItemType.MY_STATIONS.ordinal()) {
                pageId = 300;
            } else if (mBundle.getInt(PAGE_SOURCE) == ItemType.FM_CATEGORY.ordinal()) {
                pageId = 301;
            } else {
                pageId = 300;
            }
        }
        return pageId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_station);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleView = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack(v);
            }
        });

        // Kept in a field because getPageEnumId reads it after onCreate.
        mBundle = getIntent().getExtras();
        // getInt returns 0 for a missing key, the same as MY_STATIONS.ordinal(), so a bundle
        // without PAGE_SOURCE opens the station list. A source matching no constant adds no
        // fragment and leaves the title unset.
        if (mBundle.getInt(PAGE_SOURCE) == ItemType.MY_STATIONS.ordinal() || mBundle.getInt(PAGE_SOURCE) == ItemType.CLASSIFICATION_STATIONS.ordinal()) {
            FMStationFragment mFMStationFragment = FMStationFragment.newInstance(mBundle);
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.station_content_frame, mFMStationFragment).commitAllowingStateLoss();
            // MY_STATIONS shows a fixed title, while CLASSIFICATION_STATIONS shows the name passed
            // to launch.
            mTitleView.setText(mBundle.getInt(PAGE_SOURCE) == ItemType.MY_STATIONS.ordinal() ? "我的电台" : mBundle.getString(CLASSIFICATION_NAME));
        } else if (mBundle.getInt(PAGE_SOURCE) == ItemType.FM_CATEGORY.ordinal()) {
            FMCategoryFragment mFMCategoryFragment = FMCategoryFragment.newInstance(mBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.station_content_frame, mFMCategoryFragment).commitAllowingStateLoss();
            mTitleView.setText(getString(R.string.fm_category_name));
        }
    }

    /**
     * Passes empty strings for the id and the name, which suits MY_STATIONS and FM_CATEGORY
     * because neither shows CLASSIFICATION_NAME as its title.
     */
    public static void launch(Context context, int from) {
        launch(context, from, "", "");
    }

    public static void launch(Context context, int from, String subType, String subTypeName) {
        Intent i = new Intent(context, FMStationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_SOURCE, from);
        bundle.putString(CLASSIFICATION_ID, subType);
        bundle.putString(CLASSIFICATION_NAME, subTypeName);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.custom_toolbar_layout;
    }
}
