/*
 * Abstract frame for theme cards shown as RecyclerView holders, typed on the topic card and its
 * action helper. The constructor finds the header and divider, listens for header clicks, and
 * creates the grid adapter before any subclass setup runs. onBindViewHolder runs the superclass
 * bind, skips cards that fail the card's own size check, stores the card, gives the card and the
 * adapter to the action helper, and then calls _showItemData. Exposure is recorded through
 * CardExposeReporter using the refresh data, the holder's layout position and the bound card. The
 * GIF and bad-feedback helpers match the standalone card view.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

/**
 * 专题上面框架，下面分地方去写
 */
public abstract class ThemeSpecialBaseViewHolder extends BaseItemViewHolderWithExtraData<ThemeSpecialTopicCard, ThemeSpecialTopicActionHelper> implements View.OnClickListener {
    public ThemeSepcialHeaderView header;
    public View middleDivider;

    public ThemeSpecialTopicCard mCardData;

    /**
     * Read once, when the holder is constructed.
     */
    public boolean mbNightMode = NightModeConfig.getInstance().getNightMode();
    public ThemeSpecialHorizontalScrollAdapter adapter;


    public ThemeSpecialBaseViewHolder(ViewGroup viewGroup, int layoutResId, ThemeSpecialTopicActionHelper helper) {
        super(viewGroup, layoutResId, helper);
        // Runs inside the constructor, so subclass constructors can already use header and
        // adapter.
        initWidgets();
    }

    /**
     * 初始化
     */
    public final void initWidgets() {
        header = (ThemeSepcialHeaderView) findViewById(R.id.header);
        middleDivider = findViewById(R.id.middle_divider);
        // Only the header gets this listener here. Subclasses register their own views.
        header.setOnClickListener(this);
        adapter = new ThemeSpecialHorizontalScrollAdapter(getContext());
    }

    @Override
    public void onBindViewHolder(ThemeSpecialTopicCard themeSpecialTopicCard, ActionHelperRelatedData relatedData) {
        // The superclass bind runs even for cards that fail the check. Those cards leave mCardData
        // and the display unchanged.
        super.onBindViewHolder(themeSpecialTopicCard, relatedData);
        if (checkSizeInValid(themeSpecialTopicCard)) {
            return;
        }
        mCardData = themeSpecialTopicCard;
        actionHelper.setThemeSpecialTopicCard(mCardData);
        // The helper receives the adapter again on every bind, along with the current card.
        actionHelper.setThemeSpecialHorizontalScrollAdapter(adapter);
        showItemData();
    }

    public final boolean checkSizeInValid(@NonNull final ThemeSpecialTopicCard cardData) {
        // The validity rule belongs to the card class, unlike the standalone view, which checks
        // display types itself.
        return cardData.checkSizeInValid();
    }

    /**
     * 控件显示数据
     */
    public void showItemData() {
        // No divider toggling happens here. middleDivider is only looked up.
        _showItemData();
    }

    public abstract void _showItemData();

    public ThemeSepcialHeaderView.IFeedBackListener mFeedBackListener = new ThemeSepcialHeaderView.IFeedBackListener() {
        @Override
        public void onClickBadFeedback(View anchor) {
            clickFeedBack(anchor);
        }
    };

    /**
     * 点击卡片
     */
    @Override
    public void onClick(View v) {
        // A click on the header opens the first content entry as position 0.
        actionHelper.launchChannelOrVideo(getContext(), mCardData.contentList.get(0), null, 0, 300);
    }

    /**
     * 展示 gif图
     */
    public void showGif(YdGifView gifView, String gifUrl, int imageWidth, int imageHeight) {
        // Configures the size, center-crop thumbnail and URL, and starts the GIF only when
        // autoPlay allows it.
        gifView.withWidthAndHeight(imageWidth, imageHeight);
        gifView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);
        gifView.setUrl(gifUrl, 5, false);
        gifView.withShowThumb(false);
        gifView.withShowLoadingProcess(false);

        if (autoPlay()) {
            gifView.build();
        }

        YdNetworkImageView thumb = gifView.getGifThumb();
        // For a null or empty URL, the thumbnail is sized, shown and given that URL, and the GIF
        // image is hidden.
        if (TextUtils.isEmpty(gifUrl)) {
            if (thumb != null) {
                thumb.setCustomizedImageSize(imageWidth, imageHeight);
                thumb.setImageUrl(gifUrl, 5, false);
                thumb.setVisibility(View.VISIBLE);
                if (gifView.getGifImage() != null) {
                    gifView.getGifImage().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 允许播放
     */
    public final boolean autoPlay() {
        // Requires a "wifi" network type (ignoring case) and ImageUtil.loadingImage of at most 1.
        return "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())
                && ImageUtil.loadingImage <= 1;
    }

    public void clickFeedBack(View anchor) {
        if (anchor == null) {
            return;
        }
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mCardData, anchor,
                new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason reason) {
                        // actionHelper is used without a null check here, unlike the card view's
                        // mHelper check.
                        actionHelper.dislikeItem(mCardData, reason);
                    }
                });
    }

    /**
     * 曝光
     */
    public void storageCardExposeOnlineInfo(RecyclerView.LayoutManager layoutManager) {
        // Reports all of mCardData.contentList against the given layout manager. It needs a card
        // that is already bound and relatedData from the superclass.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, layoutManager, getLayoutPosition(), mCardData, mCardData.contentList);
    }

    /**
     * 曝光
     */
    public void storageCardExposeOnlineInfo(List<Card> cardList) {
        // Same report, but for a list chosen by the caller instead of reading visibility from a
        // layout manager.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, getLayoutPosition(), mCardData, cardList);
    }
}
