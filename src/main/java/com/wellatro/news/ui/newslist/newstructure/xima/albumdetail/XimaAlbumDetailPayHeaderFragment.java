/*
 * Fills the header of a paid album's detail screen with its title, summary, blurred and small
 * covers, play count, price, track count and source label. onCreateView inflates the layout and
 * binds the views. onViewCreated adjusts for a translucent status bar, then reads the serialized
 * XimaAlbumDetailGetDataEvent from the arguments under "event" and passes it to initData;
 * refreshHeader runs initData again with new data. Unlike the free header, it sends no requests
 * and does not register with EventBus.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 付费专辑详情的头部,处理头图模糊、播放量、价格、集数和来源
 */
public class XimaAlbumDetailPayHeaderFragment extends BaseFragment {
    /**
     * Arguments captured in onCreateView and read in onViewCreated; null when none were set.
     */
    private Bundle mBundle;

    private YdConstraintLayout rootView;          // 整个背景
    private YdNetworkImageView coverImage;      // 封面
    private YdNetworkImageView smallCoverImage; // 小封面
    private YdLinearLayout playNumberLayout;       // 播放数目背景,没有播放量时隐藏
    private View playNumberGradientBackgroundView; //灰色数字背景
    private YdTextView playNum;                 //播放数目
    private YdImageView listenerIcon;     //耳机icon
    private YdImageView recordImage;      // 唱片图标
    private YdTextView summary;           // 描述
    private YdTextView title;             // 标题
    private YdTextView source;            // 内容来源
    private YdTextView price;             // 价格
    private YdTextView contentNum;   // 集数

    /**
     * The bundle should carry the data event under "event"; without it initData returns early and
     * the header stays unfilled.
     */
    public static XimaAlbumDetailPayHeaderFragment newInstance(Bundle bundle) {
        XimaAlbumDetailPayHeaderFragment fragment = new XimaAlbumDetailPayHeaderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only inflates and binds the views; data arrives in onViewCreated, and nothing is registered
     * that would need releasing later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.fragment_xima_albumdetail_pay_header_view);

        mBundle = getArguments();

        initView(view);
        return view;
    }

    private void initView(View view) {
        listenerIcon = view.findViewById(R.id.video_singal_listener);
        listenerIcon.setColorFilter(Color.WHITE);
        rootView = view.findViewById(R.id.root_layout_constraint);
        coverImage = view.findViewById(R.id.cover_img);
        smallCoverImage = view.findViewById(R.id.small_cover_img);
        playNumberLayout = view.findViewById(R.id.play_number_layout);
        playNumberGradientBackgroundView = view.findViewById(R.id.play_number_gradient_background);
        playNum = view.findViewById(R.id.play_number_tv);
        recordImage = view.findViewById(R.id.small_record_img);

        title = view.findViewById(R.id.title);
        summary = view.findViewById(R.id.ximaAlbumDetailSummary);
        source = view.findViewById(R.id.ximaAlbumDetailSource);
        price = view.findViewById(R.id.xima_album_price);
        contentNum = view.findViewById(R.id.xima_album_content_num);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root grows by the status bar height and the small cover moves down by the same
        // amount, so the cover stays clear of the bar. The casts require a FrameLayout parent for
        // the root and a ConstraintLayout parent for the cover.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            int statusHeight = SystemBarUtils.getStatusBarHeight();
            FrameLayout.LayoutParams rootparams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            rootparams.height += statusHeight;
            rootView.setLayoutParams(rootparams);

            ConstraintLayout.LayoutParams scparams = (ConstraintLayout.LayoutParams) smallCoverImage.getLayoutParams();
            scparams.topMargin += statusHeight;
            smallCoverImage.setLayoutParams(scparams);
        }

        if (mBundle != null) {
            XimaAlbumDetailGetDataEvent xmEvent = (XimaAlbumDetailGetDataEvent) mBundle.getSerializable("event");
            initData(xmEvent);
        }
    }

    /**
     * Returns on a null event, so a missing "event" argument leaves the views as inflated.
     */
    private void initData(final XimaAlbumDetailGetDataEvent xmEvent) {
        if (xmEvent == null) {
            return;
        }

        title.setText(xmEvent.title);

        // Deferred until the title is laid out: one line lets the summary use three lines, while
        // more lines or a null layout keep it to one. An empty summary shows placeholder text.
        title.post(new Runnable() {
            @Override
            public void run() {
                Layout l = title.getLayout();
                if (l != null && l.getLineCount() <= 1) {
                    summary.setSingleLine(false);
                    summary.setMaxLines(3);
                } else {
                    summary.setSingleLine(true);
                }

                summary.setText(TextUtils.isEmpty(xmEvent.summary) ? "专辑暂无简介" : xmEvent.summary);
            }
        });


        coverImage.withImageUrl(xmEvent.coverImage).withBlurEffect(60, 24).build();
        smallCoverImage.withImageUrl(xmEvent.coverImage).build();

        // Zero or negative play counts hide both the number and its background.
        if (xmEvent.playTimes <= 0) {
            playNumberGradientBackgroundView.setVisibility(View.GONE);
            playNumberLayout.setVisibility(View.GONE);
        } else {
            playNum.setText(PlayUtil.getPlayCount(xmEvent.playTimes));
            playNumberGradientBackgroundView.setVisibility(View.VISIBLE);
            playNumberLayout.setVisibility(View.VISIBLE);
        }

        // The values are joined without formatting, so a price of 9.9 shows as "¥9.9元" and a track
        // count of 20 as "共20集".
        price.setText("¥" + xmEvent.price + "元");
        contentNum.setText("共" + xmEvent.trackCount + "集");

        String sourceName;
        // An empty source, or the fixed name in any case, falls back to the default label.
        if (!TextUtils.isEmpty(xmEvent.source) && !"ximalaya".equalsIgnoreCase(xmEvent.source)) {
            sourceName = xmEvent.source;
        } else {
            sourceName = "喜马拉雅FM";
        }
        source.setText("内容来自" + sourceName);

    }

    /**
     * Must be called after onCreateView has bound the views.
     */
    public void refreshHeader(XimaAlbumDetailGetDataEvent xmEvent) {
        initData(xmEvent);
    }
}
