/*
 * Binds a quick-news card that pairs a title and summary with a video thumbnail, a time label and
 * a bottom bar of labels, comment and share. The constructor looks up the child views and
 * registers for night mode changes. showItemData fills them from the card, and it runs again on
 * each night mode change so the colors follow the theme. A click on the item reports the click and
 * then opens the video through actionHelper. Before that, the docid and video URL are filled from
 * the card's action parameters and video source list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.chameleon.parser.view.DashLineView;
import com.wellatro.news.R;
import com.wellatro.news.data.VideoSource;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.NewsItemBottom;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.QuickNewsTextViewGroup;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseViewHolder;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.EnhanceImgUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.video.VideoManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickNewsVideoCardViewHolder extends VideoLiveBaseViewHolder<QuickNewsCard> implements FeedUiController.ISupportPaddingAdjustment, INightModeObserver {

    public QuickNewsCardViewHelper quickNewsCardViewHelper = new QuickNewsCardViewHelper();

    public View itemView;
    public DashLineView time_line;
    public QuickNewsTextViewGroup quick_news_text;
    public YdTextView quick_news_title;
    public TextView timeView;
    public NewsItemBottom newsItemBottom;

    /**
     * The thumbnail starts with no stroke and no corner radius. showItemData later sets a 4dp
     * radius.
     */
    public QuickNewsVideoCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_video_kuaixun_live1, VideoLiveCardViewActionHelper.createFrom());
        mVideoImage.withStrokeWidth(0);
        mVideoImage.withRadius(0);

        itemView = findViewById(R.id.news_item);
        time_line = (DashLineView) findViewById(R.id.time_line);
        quick_news_text = (QuickNewsTextViewGroup) findViewById(R.id.quick_news_text);
        quick_news_title = (YdTextView) findViewById(R.id.quick_news_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        newsItemBottom = (NewsItemBottom) findViewById(R.id.item_news_bottom);

        // Clicks on the whole item go through onClick below, which tells them apart from other
        // clicks by view id.
        itemView.setOnClickListener(this);

        time_line.setAlpha(0.7f);

        // Registered with the night mode observable so that onNightModeChange can rebind the card.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void showItemData() {
        mVideoPlayButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.media_video_play_ic_));
        if (mCard != null) {
            // The summary text is clickable only when the card has both an action and action
            // parameters.
            quick_news_text.setViewClickable(!TextUtils.isEmpty(card.action) && !TextUtils.isEmpty(card.actionParams));
            if (!TextUtils.isEmpty(card.textColor)) {
                // A card-supplied color is used for both title and summary. R.color.text21 is
                // passed to getIntColor as the fallback.
                int textColor = ColorUtil.getIntColor(card.textColor, R.color.text21);
                quick_news_title.setTextColor(textColor);
                quick_news_text.setViewTextColor(textColor);
            } else {
                quick_news_title.setTextColorAttr(R.attr.ch);
                // Without a card color, the title uses a theme attribute and the summary uses a
                // fixed grey chosen by night mode.
                quick_news_text.setViewTextColor(Color.parseColor(NightModeConfig.getInstance().getNightMode() ? "#919191" : "#5a5a5a"));
            }
            quick_news_text.setValue(card.summary_content);
            quick_news_title.setText(card.summary_title);
            // Takes the five characters that sit eight places from the end. A value ending in
            // "12:34:56" shows "12:34". The date must be at least 8 characters long, or substring
            // throws.
            String time = card.date.substring(card.date.length() - 8, card.date.length() - 3);
            timeView.setText(time);
            newsItemBottom.setClickable(!TextUtils.isEmpty(card.action) && !TextUtils.isEmpty(card.actionParams));
            newsItemBottom.updateData(mCard);
        }
        if (mCard == null) {
            return;
        }
        String videoUrl = mCard.videoUrl;
        // If this card's video is already playing, the cover mask is hidden right away, as it is
        // when playback starts.
        if (VideoManager.getInstance().isVideoDocPlaying(videoUrl, true)) {
            beginPlaying();
        }

        mVideoTitle.setVisibility(View.GONE);
        mTitleBackground.setVisibility(View.GONE);
        // The thumbnail is loaded through the enhance transformer and then given a 4dp radius.
        mVideoImage.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(mCard.image), 5, false);
        mVideoImage.withRadius(DensityUtil.dp2px(4));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_video_kuaixun_live1;
    }

    @Override
    public void onClick(View v) {
        // A click that forbidClick rejects does nothing.
        if (forbidClick()) {
            return;
        }
        if (v.getId() == R.id.news_item) {
            // The click is reported only when the action helper has refresh data to supply the
            // unique id.
            if (actionHelper.getRefreshData() != null) {
                CardClickReporter.getInstance().reportClickEvent(actionHelper.getRefreshData().uniqueId, card);
            }
            onClickTitle();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickTitle() {
        if (!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(View.VISIBLE);
            // The thumbnail is made visible and reloaded at a fixed 960 by 540 size before the
            // video opens.
            mVideoImage.setCustomizedImageSize(960, 540);
            mVideoImage.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(mCard.image), 5, false);
        }
        try {
            // Both docid and id are taken from the "docid" key of actionParams. If the JSON cannot
            // be parsed, both keep their previous values.
            JSONObject json = new JSONObject(mCard.actionParams);
            mCard.docid = json.optString("docid");
            mCard.id = json.optString("docid");
        } catch (JSONException e) {
        }
        List<VideoSource> videoSources = mCard.videoUrls;
        // With no direct video URL, the first entry of videoUrls is used.
        if (TextUtils.isEmpty(mCard.videoUrl) && videoSources != null && videoSources.size() > 0) {
            mCard.videoUrl = videoSources.get(0).url;
        }
        actionHelper.clickTitle(mCard, this, (mCard==null ? 1 : mCard.getPlayPosition()), false);
    }

    @Override
    public void beginPlaying() {
        // Playback hides the mask by making it invisible, so it still keeps its place in the
        // layout.
        mVideoImageMask.setVisibility(View.INVISIBLE);
    }

    /**
     * No padding changes are made for this card type.
     */
    @Override
    public void adjustCardViewPadding() {}

    /**
     * card view 绑定到 window 的时候的回调
     */
    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        showItemData();
    }
}
