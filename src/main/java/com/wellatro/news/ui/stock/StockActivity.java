/*
 * Hosts the stock screen under a custom toolbar with a title and a search icon. onCreate reads the
 * channel id and name from the launching intent, inflates the layout, then wires the toolbar
 * widgets. launchActivity is the static entry point that packs those extras. The search icon opens
 * the stock search activity, and night mode changes set the icon again.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.preference.NightModeConfig;

public class StockActivity extends HipuBaseAppCompatActivity{
    private Toolbar mToolbar;
    private ImageView mRightImageView;
    private TextView mTitleView;
    private String mChannelId;
    private String mChannelName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set, and widgets are wired only after
        // setContentView, because findViewById needs the inflated layout.
        getData();
        setContentView(R.layout.activity_stock);
        initWidget();
        launchStockFragment();
    }

    private void initWidget() {
        mTitleView = findViewById(R.id.title);
        mRightImageView = findViewById(R.id.right_text);
        mTitleView.setText(getString(R.string.stock));
        setSearchIcon(NightModeConfig.getInstance().getNightMode());
        mRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().findFragmentById(R.id.stocks_fragment);
                SearchStockChannelActivity.launchSearchActivity(StockActivity.this, null, "StockActivity", null, null, false, 2);
            }
        });
        mToolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(mToolbar);
        // The built-in action bar title is hidden because the title TextView set above shows the
        // screen name.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon behaves like the system back key.
                onBackPressed();
            }
        });
    }

    private void setSearchIcon(boolean nightMode) {
        mRightImageView.setImageResource(R.drawable.ic_toolbar_search_normal);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.stocks_title_toolbar_layout;
    }

    /**
     * Leaves both fields null when there is no intent or it carries no extras.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mChannelId = extras.getString("channelid");
                mChannelName = extras.getString("channelname");
            }
        }
    }

    private void launchStockFragment() {
    }

    public static void launchActivity(Context context, Channel channel) {
        // The channel must be non-null because its fields are read here. getData reads back only
        // channelid and channelname.
        Intent intent = new Intent(context, StockActivity.class);
        intent.putExtra("channelid", channel.fromId);
        intent.putExtra("channelname", channel.name);
        intent.putExtra("source_type", 29);
        intent.putExtra("group_from_id", "g181");
        context.startActivity(intent);
    }

    @Override
    public void onNightModeChanged(boolean nightMode) {
        // The base class handles the change first, then the search icon is set again.
        super.onNightModeChanged(nightMode);
        setSearchIcon(nightMode);
    }
}
