/*
 * Shows a full program list screen for a MiguFullProgramData passed in by launch under the
 * "miguFullProgramData" key. onCreate reads that object back and hands it to a
 * MiguFullProgramListFragment under the same key. The toolbar gets a fixed title and a back arrow.
 * A current-time strip stays hidden until onFetchSuccess reports a non-empty card list; it then
 * shows the data's description in a bundled font.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.nightmode.widget.YdView;

import java.util.List;

public class MiguFullProgramListActivity extends HipuBaseAppCompatActivity {
    private MiguFullProgramData miguFullProgramData;
    private Toolbar mToolbar;
    private TextView mTitleView;
    private TextView mCurrentTime;
    private View mCurrentTimeContainer;
    private Typeface typeface;
    private YdView bottomLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migu_full_program_list);
        // initWidget runs before the fragment is added, so the views and typeface that
        // onFetchSuccess touches are assigned first.
        initWidget();
        miguFullProgramData = (MiguFullProgramData) getIntent().getSerializableExtra("miguFullProgramData");
        Bundle bundle = new Bundle();
        // The key must match the one MiguFullProgramListFragment reads; a fresh bundle is built
        // rather than passing the intent extras on.
        bundle.putSerializable("miguFullProgramData", miguFullProgramData);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of possibly losing the transaction on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_list_container, MiguFullProgramListFragment.newInstance(bundle)).commitAllowingStateLoss();

    }

    private void initWidget() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack(view);
            }
        });
        mTitleView = findViewById(R.id.titleView);
        bottomLine = findViewById(R.id.bottomLine);
        bottomLine.setVisibility(View.VISIBLE);
        mTitleView.setText("节目单");
        mCurrentTime = findViewById(R.id.current_time);
        mCurrentTimeContainer = findViewById(R.id.current_time_container);
        // Hidden from the start; only onFetchSuccess makes it visible.
        mCurrentTimeContainer.setVisibility(View.GONE);
    }

    public void onFetchSuccess(List<Card> response) {
        // Null and empty lists both hide the strip: a list of 0 cards leaves it GONE, while a list
        // of 3 cards shows it with the description.
        if (response == null || response.size() == 0) {
            mCurrentTimeContainer.setVisibility(View.GONE);
        } else {
            mCurrentTimeContainer.setVisibility(View.VISIBLE);
            mCurrentTime.setText(miguFullProgramData.description);
            mCurrentTime.setTypeface(typeface);
        }
    }

    @Override
    public void onBack(View view) {
        this.onBackPressed();
    }

    public static void launch(Context context, MiguFullProgramData miguFullProgramData) {
        Intent intent = new Intent(context, MiguFullProgramListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("miguFullProgramData", miguFullProgramData);
        // Uses the same "miguFullProgramData" key that onCreate reads with getSerializableExtra.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.yd_migu_tv_toolbar;
    }
}
