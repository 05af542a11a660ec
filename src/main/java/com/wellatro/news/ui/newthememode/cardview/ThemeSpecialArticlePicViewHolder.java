/*
 * Shows the same two-subtitle, two-column theme card as a RecyclerView holder, built from the same
 * layout with its own action helper. The base constructor has already found the header and created
 * the adapter before initWidgets_2 runs, and binding reaches _showItemData through the base
 * onBindViewHolder. The holder also records which grid items were exposed: once 500 ms after
 * attach and again each time the inner grid stops scrolling. Night mode changes arrive as a
 * broadcast registered on attach and unregistered on detach, and each one hides or shows the
 * background image.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

/*
  精彩图文(N列图片+标题)
 */

public class ThemeSpecialArticlePicViewHolder extends ThemeSpecialBaseViewHolder {
    public YdRatioImageView mBgImageView;
    public TextView mSubTitleOne;
    public TextView mSubTitleTwo;

    public RecyclerView mRecyclerView;

    public ThemeSpecialFooterView mFooter;

    public ThemeSpecialArticlePicViewHolder(ViewGroup parent) {
        super(parent, R.layout.big_theme_special_two_card_view, ThemeSpecialTopicActionHelper.createFrom());
        // Runs after the super constructor, so the adapter used below already exists.
        initWidgets_2();
    }

    private void initWidgets_2() {

        // Looks up the same view ids as the standalone card view, because both inflate the same
        // layout.
        mBgImageView = (YdRatioImageView) findViewById(R.id.big_image);
        mSubTitleOne = (TextView) findViewById(R.id.sub_title_one);
        mSubTitleOne.setOnClickListener(this);
        mSubTitleTwo = (TextView) findViewById(R.id.sub_title_two);
        mSubTitleTwo.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.cardsTwoList);
        mFooter = (ThemeSpecialFooterView) findViewById(R.id.card_view_footer);
        mFooter.setOnClickListener(this);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2pxUsingDimenId(R.dimen.padding_style_medium), 0, 0));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Exposure is recorded only when scrolling reaches the idle state, not on each scroll
        // step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            // Adds nothing beyond the default scroll handling.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void _showItemData() {
        // A null or empty URL hides the image. Otherwise night mode decides visibility before the
        // URL is loaded.
        if (TextUtils.isEmpty(mCardData.mDisplayInfo.headerBgImage)) {
            mBgImageView.setVisibility(View.GONE);
        } else {
            // 背景图更新
            onNightModeChanged();
            mBgImageView.setImageUrl(mCardData.mDisplayInfo.headerBgImage, 0, false);
        }
        // Reads entries 0 and 1, so the bound card must hold at least two content entries.
        mSubTitleOne.setText(mCardData.contentList.get(0).title);
        mSubTitleTwo.setText(mCardData.contentList.get(1).title);

        // By this point the base onBindViewHolder has already given actionHelper this card and
        // this adapter.
        adapter.setData(mCardData, 2, 2, actionHelper);

        if (mFooter != null) {
            mFooter.setTipText(mCardData.mDisplayInfo.footerTitle, true);
        }
        header.
                setTitle(mCardData.mDisplayInfo.headerName, true).
                showFbButton(!mCardData.newsFeedBackFobidden, mFeedBackListener, mCardData).
                setMarqueeTextView(mCardData.themeInfo.slideWord, mCardData.themeInfo.slideIcon);
    }

    public final void onNightModeChanged() {
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        if (mBgImageView != null) {
            mBgImageView.setVisibility(isNight ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The field shares its name with the method above. Java keeps fields and methods apart, so
     * onReceive calls the method.
     */
    public final BroadcastReceiver onNightModeChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNightModeChanged();
        }
    };

    @Override
    public void onAttach() {
        super.onAttach();
        // The same receiver instance is passed to unregister in onDetach, which is what lets it be
        // removed again.
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), onNightModeChanged);
        // Posts the first exposure record to the grid's message queue to run 500 ms later, so it
        // reads the layout manager's state at that time rather than at attach.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mRecyclerView.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onDetach() {
        // Unregisters the receiver added in onAttach, so night mode broadcasts stop reaching a
        // detached holder.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), onNightModeChanged);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_title_one:
                // The index passed (0 or 1) is the position of the entry in contentList.
                actionHelper.launchChannelOrVideo(getContext(), mCardData.contentList.get(0),
                        null, 0, 300);
                break;
            case R.id.sub_title_two:
                actionHelper.launchChannelOrVideo(getContext(), mCardData.contentList.get(1),
                        null, 1, 300);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
