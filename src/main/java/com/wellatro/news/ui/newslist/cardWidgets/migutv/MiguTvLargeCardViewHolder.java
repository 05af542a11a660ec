/*
 * Renders the large MiguTv live card: the title, live status badge, online count, play time and a
 * bottom panel, on top of the video zone filled by the base class. Binding hands each live widget
 * to the action helper and then places the time and count texts once the badge has been laid out.
 * Taps on the title or the video open the card and report the open, and font size changes rescale
 * the title.
 */
package com.wellatro.news.ui.newslist.cardWidgets.migutv;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

/**
 * Migu large view holder
 */
public class MiguTvLargeCardViewHolder extends MiguTvBaseCardViewHolder<MiguTvCard>
        implements FontUtil.OnFontSizeChangeListener {
    /**
     * 5dp converted to pixels once, when the class loads; for example, at density 2 it is 10px.
     */
    public static final int MARGIN_LEFT = DensityUtil.dp2px(5.0f);
    public final IBottomPanelView<MiguTvCard> bottomPanelView;

    public final TextView livePeople;//在线人数
    public final ReadStateTitleView mNewsTitle;
    public View mMiguStatusBg;//直播状态背景
    public YdNetworkImageView mMiguLiveLogo;//直播图标
    public TextView mMiguStatusTxt;//直播状态
    public TextView mMiguPlayTime;//直播开始时间或下次直播时间

    /**
     * Title size in dp before any font scaling; 0 means it has not been captured yet.
     */
    @Dimension(unit = Dimension.DP)
    public float originCommentSize;

    public MiguTvLargeCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_migu_tv_large_new);
        bottomPanelView = (IBottomPanelView<MiguTvCard>) findViewById(R.id.bottom_panel_view);
        livePeople = (TextView) findViewById(R.id.tv_migu_live_people);
        mNewsTitle = (ReadStateTitleView) findViewById(R.id.tv_title);
        mNewsTitle.setOnClickListener(this);
        mMiguStatusBg = findViewById(R.id.view_migu_status_bg);
        mMiguLiveLogo = (YdNetworkImageView) findViewById(R.id.migu_live_logo);
        mMiguStatusTxt = (TextView) findViewById(R.id.tv_migu_live_status);
        mMiguPlayTime = (TextView) findViewById(R.id.tv_migu_play_time);

        // Narrow screens, under 481px wide, get a smaller 16.5sp title.
        if (DensityUtil.getScreenWidth() < 481) {
            mNewsTitle.setTextSize(16.5f);
        }
    }

    @Override
    public void showItemData() {
        // An empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(mCard.title)) {
            mNewsTitle.setText(mCard.title);
        }
        if (card instanceof MiguTvCard) {
            actionHelper.processMiguLogo(mMiguLiveLogo, card);
            actionHelper.processMiguStatusTxt(mMiguStatusTxt, card);
            actionHelper.processMiguBg(mMiguStatusBg, card);
            actionHelper.processMiguOnlinePeople(livePeople, card);//在线人数
            actionHelper.processMiguPlayTime(mMiguPlayTime, card);//直播开始或下次播放的时间
        }
        // The badge width is only known after layout, so this one-shot listener removes itself on
        // the first pass. It then places the play time and the online count 5dp left of the
        // badge's right edge; a 120px badge at density 2 gives a 110px left margin. A new listener
        // is added on every bind, and both texts share one params object.
        mMiguStatusBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMiguStatusBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mMiguStatusBg.getWidth();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = width - MARGIN_LEFT;
                mMiguPlayTime.setLayoutParams(params);
                livePeople.setLayoutParams(params);
            }
        });

        mNewsTitle.onBindData(card);

        bottomPanelView.onBindData(mCard, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.video_image:
            case R.id.video_play_button:
            case R.id.multiple_image_function_view:
                // Marks the title as read before opening the card and reporting the open.
                setTitleColor(mNewsTitle, true);
                actionHelper.openDoc(mCard);
                actionHelper.reportOpenDoc(mCard);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFontSizeChange() {
        // Captured only on the first change, by converting the current pixel size to dp, so later
        // calls scale from the original size instead of compounding.
        if (originCommentSize == 0) {
            originCommentSize = DensityUtil.px2dp(mNewsTitle.getTextSize());
        }
        mNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }
}
