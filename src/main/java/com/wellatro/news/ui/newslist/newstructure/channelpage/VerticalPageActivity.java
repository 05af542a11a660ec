/*
 * Shows a vertical list fragment on its own page. The static launcher stores the VerticalData in
 * the intent under "vertical_data". onCreate reads it back under that key, builds the fragment
 * from it, adds it to the list container and sets the toolbar title to its name.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;

public class VerticalPageActivity extends BaseRefreshPageActivity {

    public static void launch(Activity activity,VerticalData verticalData) {
        Intent intent = new Intent(activity, VerticalPageActivity.class);
        intent.putExtra("vertical_data", verticalData);
        activity.startActivity(intent);
    }

    @Override
    public void onBack(View view) {
        super.onBack(view);
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_channe_page);
        // The video player layout is handed to the superclass before the fragment is added.
        initVideoComponent(findViewById(R.id.videoPlayerLayout));
        // This expects the launcher to have set the extra, since its name is read for the title
        // below.
        VerticalData serializableExtra = (VerticalData) getIntent().getSerializableExtra("vertical_data");
        VerticalFragment verticalFragment = VerticalFragment.newInstance(serializableExtra);
        // The add is committed even if the activity state was already saved, so it may not be
        // restored afterwards.
        getSupportFragmentManager().beginTransaction().add(R.id.listcontent,verticalFragment).commitAllowingStateLoss();
        setToolbarTitleText(serializableExtra.verticalName);
    }
}
