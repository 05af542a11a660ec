/*
 * Screen listing ad app downloads in a vertical RecyclerView. onCreate builds a
 * DownloadManagerAdapter and hands it the list from AdDownloadUtil.getValidProfileAdList once, so
 * the list is not reloaded on resume. Back navigation leaves with a slide-down exit animation.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.download;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class DownloadManagerActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private RecyclerView downloadRecyclerView;
    private DownloadManagerAdapter downloadViewHolderAdapter;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_put_advertisement);

        findViewById(R.id.btn_back).setOnClickListener(this);
        downloadRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        downloadViewHolderAdapter = new DownloadManagerAdapter();
        downloadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        downloadRecyclerView.setAdapter(downloadViewHolderAdapter);

        // load all validated ProfileAdList
        downloadViewHolderAdapter.bindData(AdDownloadUtil.getValidProfileAdList(this));

    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the default transition with no enter animation and a slide-down exit after the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_down);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBack(v);
        }
    }

    /**
     * Gives the base activity title_bar_ad_upload as the toolbar layout.
     */
    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.title_bar_ad_upload;
    }

}
