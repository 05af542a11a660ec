/*
 * Shows the page for a single talk topic: a collapsing header with the talk's image, title and
 * summary, and below it a TalkFeedFragment that loads the feed. The static helpers put a TalkInfo
 * into the intent under EXTRA_TALK_INFO, and onCreate reads it back to fill the header and to give
 * the fragment its talk id. The fragment's presenter later sends fresher TalkInfo through a
 * listener, which updates the header again. An app bar offset listener fades the image and summary
 * and slides the title toward the back button as the header collapses.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.ugcvideo.mediainfo.ShortVideoTalkInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.TalkFeedShareDataAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ObjectUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * The page of Talk info
 */
public class TalkFeedActivity extends HipuBaseAppCompatActivity {
    /**
     * Intent key for the TalkInfo, which must be Serializable because onCreate reads it with
     * getSerializableExtra.
     */
    public static final String EXTRA_TALK_INFO = "talk_info";

    /**
     * Header data now shown; updateTalkInfo replaces it and the publish and share handlers read
     * its id, name, summary and image.
     */
    private TalkInfo mTalkInfo;

    private AppBarLayout mAppBarLayout;

    /**
     * Assigned only in configStatusBar; the offset listener reads its measured and minimum heights
     * to get the collapse range.
     */
    private View mHeaderLayout;
    private View mBackView;
    private View mShareView;
    private View mPublishView;

    private TextView mSummaryTextView;
    private TextView mTitleTextView;
    private YdNetworkImageView mBackgroundImageView;
    private YdNetworkImageView mImageView;
    /**
     * Last app bar offset seen, so repeated callbacks with the same offset skip the layout work.
     */
    private int mCurrentOffset;

    @Nullable
    public static Intent createIntent(Context context, int talkId, String talkName) {
        // Returns null rather than an intent for a missing or non-positive id, so callers must
        // check the result.
        if (talkId <= 0) return null;

        Intent intent = new Intent(context, TalkFeedActivity.class);
        TalkInfo talkInfo = new TalkInfo();
        talkInfo.talkId = talkId;
        talkInfo.name = talkName;
        intent.putExtra(EXTRA_TALK_INFO, talkInfo);
        return intent;
    }

    /**
     * Builds a TalkInfo with only the id, so the name stays unset until the presenter sends a full
     * one.
     */
    public static void launch(Context context, int talkId) {
        TalkInfo talkInfo = new TalkInfo();
        talkInfo.talkId = talkId;
        launch(context, talkInfo);
    }

    public static void launch(Context context, int talkId, String talkName) {
        TalkInfo talkInfo = new TalkInfo();
        talkInfo.talkId = talkId;
        talkInfo.name = talkName;
        launch(context, talkInfo);
    }

    public static void launch(Context context, TalkInfo talkInfo) {
        // Does nothing for a null info or an id of zero or below, matching the check in
        // createIntent.
        if (talkInfo == null || talkInfo.talkId <= 0) {
            return;
        }

        Intent intent = new Intent(context, TalkFeedActivity.class);
        intent.putExtra(EXTRA_TALK_INFO, talkInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_feed);
        setStatusBarTextColor(true);

        // initView must run first, because updateTalkInfo writes into the views it looks up.
        initView();

        TalkInfo talkInfo = (TalkInfo) getIntent().getSerializableExtra(EXTRA_TALK_INFO);
        updateTalkInfo(talkInfo);

        // The fragment only gets the id; the full talk data comes back later through the listener
        // set below.
        TalkFeedFragment fragment = TalkFeedFragment.newInstance(mTalkInfo.talkId);
        fragment.setOnTalkInfoUpdateListener(new TalkFeedPresenter.OnTalkInfoUpdateListener() {
            @Override
            public void onTalkInfoUpdate(TalkInfo talkInfo) {
                // update header data.
                updateTalkInfo(talkInfo);
            }
        });

        // commitAllowingStateLoss does not throw when the state has already been saved; the add is
        // just not kept in that state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateTalkInfo(TalkInfo talkInfo) {
        // Skips all work when the incoming info equals the current one, so repeated updates with
        // the same data do not reload both images.
        if (ObjectUtils.equals(mTalkInfo, talkInfo)) {
            return;
        }

        mTalkInfo = talkInfo;
        mBackgroundImageView.withImageUrl(mTalkInfo.image).withImageSize(0).withDirectUrl(true)
                .withBlurEffect(20).build();
        mImageView.withImageUrl(mTalkInfo.image).withImageSize(0).withDirectUrl(true).build();

        if (TextUtils.isEmpty(mTalkInfo.name)) {
            mTitleTextView.setText("");
        } else {
            mTitleTextView.setText(mTalkInfo.name);
        }
        mSummaryTextView.setText(mTalkInfo.summary);

        // Publish and share appear only when the id is nonzero, the name is not empty and the
        // device runs Lollipop or later; for example, a page opened through launch(context,
        // talkId) keeps both hidden until the presenter supplies a name.
        if (mTalkInfo.talkId != 0 && !TextUtils.isEmpty(mTalkInfo.name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPublishView.setVisibility(View.VISIBLE);
            mShareView.setVisibility(View.VISIBLE);
        } else {
            mPublishView.setVisibility(View.GONE);
            mShareView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mPublishView = findViewById(R.id.ll_publish);
        mPublishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the login check runs before the click debounce, so a user who is
                // not logged in gets the prompt every time.
                if (!GlobalDataCache.getInstance().hasAccount()) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.need_login), false);
                    return;
                }

                if (TimeUtil.isFastClick(1000)) {
                    return;
                }

                // Without header data the UGC flow still starts, with id 0 and an empty name.
                String talkName = "";
                int talkId = 0;
                if (mTalkInfo != null) {
                    talkId = mTalkInfo.talkId;
                    talkName = mTalkInfo.name;
                }
                ShortVideoTalkInfo shortVideoTalkInfo = new ShortVideoTalkInfo(talkId, talkName);
                shortVideoTalkInfo.setAction("micro_talk");

                new UgcPlugin.Builder((Activity) v.getContext(), CommonUgcReceiverActivity.class)
                        .shortVideoTalkInfo(shortVideoTalkInfo)
                        .start();
            }
        });

        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        mBackgroundImageView = (YdNetworkImageView) findViewById(R.id.iv_bg);
        mImageView = (YdNetworkImageView) findViewById(R.id.iv_head);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mSummaryTextView = (TextView) findViewById(R.id.tv_summary);

        mBackView = findViewById(R.id.btn_back);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mShareView = findViewById(R.id.iv_channel_header_menu);
        mShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareFragment fragment = ShareFragment.newInstance(
                        new ShareFragment.ArgumentBuilder()
                                .shareDataAdapter(new TalkFeedShareDataAdapter(mTalkInfo.talkId, mTalkInfo.name, mTalkInfo.summary, mTalkInfo.image))
                );
                fragment.show(getSupportFragmentManager(), ShareFragment.class.getSimpleName());
            }
        });

        // Only on devices where the status bar can be translucent does the header grow under it
        // and mHeaderLayout get set.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            configStatusBar();
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mCurrentOffset == verticalOffset) {
                    return;
                }

                mCurrentOffset = verticalOffset;
                float totalOffset = -mCurrentOffset;
                // Collapse range is the header's full height minus its collapsed height; for
                // example, 600 and 200 give 400, and an offset of -60 gives a rate of 0.15.
                float totalRange = mHeaderLayout.getMeasuredHeight() - mHeaderLayout.getMinimumHeight();

                float rate = totalOffset / totalRange;

                float max = 0.3f; // 30% collapsed when image turns fully transparent

                // The rate is capped at 0.3 and scaled into 0..1; a rate of 0.15 gives an alpha of
                // 0.5, and any rate from 0.3 up gives 0. The Math.max keeps alpha at most 1 if the
                // rate is negative.
                float alpha = 1 - Math.max(0, Math.min(rate, max) / max);
                mImageView.setAlpha(alpha);
                mSummaryTextView.setAlpha(alpha);

                // At a rate of 1 the title has moved left by the gap between the back button's
                // right edge and its own left edge, so it sits next to the button.
                float targetWidth = mTitleTextView.getLeft() - mBackView.getRight();
                float targetX = -targetWidth * rate;
                mTitleTextView.setTranslationX(targetX);

                // Vertical distance that centres the title on the back button; for example, a
                // title top of 300, back top of 100, back height of 48 and title height of 28 give
                // 200 - 10 = 190.
                float targetHeight = (mTitleTextView.getTop() - mBackView.getTop()) -
                        ((mBackView.getMeasuredHeight() - mTitleTextView.getMeasuredHeight()) / 2f);
                // Subtracting mCurrentOffset, which is negative, cancels the app bar scroll so the
                // title stays pinned, and the rate term then lifts it toward the back button.
                float targetY = -rate * targetHeight - mCurrentOffset;
                mTitleTextView.setTranslationY(targetY);
            }
        });
    }

    private void configStatusBar() {
        mHeaderLayout = findViewById(R.id.cl_layout);

        ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) mHeaderLayout.getLayoutParams();
        // The header grows by the status bar height and so does its collapsed minimum, so even
        // fully collapsed it still clears the status bar.
        headerParams.height += SystemBarUtils.getStatusBarHeight();
        mHeaderLayout.setLayoutParams(headerParams);
        mHeaderLayout.setMinimumHeight(mHeaderLayout.getMinimumHeight() + SystemBarUtils.getStatusBarHeight());

        ViewGroup.MarginLayoutParams backParams = (ViewGroup.MarginLayoutParams) mBackView.getLayoutParams();
        // Back and share move down by the same amount so they stay below the status bar inside the
        // taller header.
        backParams.topMargin += SystemBarUtils.getStatusBarHeight();
        mBackView.setLayoutParams(backParams);

        ViewGroup.MarginLayoutParams shareParams = (ViewGroup.MarginLayoutParams) mShareView.getLayoutParams();
        shareParams.topMargin += SystemBarUtils.getStatusBarHeight();
        mShareView.setLayoutParams(shareParams);
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // The activity handles the translucent status bar itself through configStatusBar.
        return false;
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean allowSwipeEdge() {
        return true;
    }

}
