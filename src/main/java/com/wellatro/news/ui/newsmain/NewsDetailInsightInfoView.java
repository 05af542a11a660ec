/*
 * Shows a theme info block for a video card on a detail page and links it to an insight detail
 * page and a subscribe action. onBind first filters the card: anything that is not a
 * VideoLiveCard, or that either isEmbed or isKuaishou reports as true, hides the view. Otherwise
 * it fills the title, description, tag image and subscribe button from the card's
 * insightThemeBean, then registers click handling. A tap on the view or its inner row opens the
 * detail page through InsightViewHelper. Subscribe taps in either button state go to the
 * SubscribeListener, which is called without a null check, so setSubscribeListener has to run
 * before the button can be tapped.
 */
package com.wellatro.news.ui.newsmain;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdProgressInsightButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.widgets.button.YdSubscribeButtonWithSolidBackgroundInsight;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 资讯详情页资讯卡
 *
 */
public class NewsDetailInsightInfoView extends FrameLayout implements View.OnClickListener {
    public YdTextView mTitle;
    public YdTextView mDesc;
    public YdNetworkImageView mTag;
    public YdSubscribeButtonWithSolidBackgroundInsight subscribeButton;
    /**
     * Last card accepted by onBind; onClick reads its theme bean and attribution fields from here.
     */
    public VideoLiveCard mCard;
    public YdLinearLayout linearLayout;
    public NewsDetailInsightInfoView.SubscribeListener subscribeInsight;

    public NewsDetailInsightInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NewsDetailInsightInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailInsightInfoView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById lookups below resolve inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_insight_info_view, this);
        mTitle = findViewById(R.id.theme_title);
        mDesc = findViewById(R.id.theme_desc);
        mTag = findViewById(R.id.theme_tag);
        subscribeButton = findViewById(R.id.subscribe_insight);
        linearLayout = findViewById(R.id.theme_ll);
    }

    public void onBind(Card card) {
        if (!(card instanceof VideoLiveCard)) {
            setVisibility(GONE);
            return;
        }
        mCard = (VideoLiveCard) card;
        if (isEmbed(mCard) || isKuaishou(mCard)) {
            setVisibility(GONE);
            return;
        }
        // These two early returns leave visibility and text exactly as a previous bind left them.
        if (card.insightThemeBean == null) return;
        // Returns only when both name and description are empty; one non-empty text is enough to
        // show the block.
        if (TextUtils.isEmpty(card.insightThemeBean.getThemeName()) && TextUtils.isEmpty(card.insightThemeBean.getThemeDesc()))
            return;
        setVisibility(VISIBLE);
        mTitle.setText(mCard.insightThemeBean.getThemeName());
        mDesc.setText(mCard.insightThemeBean.getThemeDesc());
        // With no tag URL the image is hidden; this method has no branch that makes it visible
        // again.
        if (!TextUtils.isEmpty(mCard.insightThemeBean.getTagImage())) {
            mTag.withImage(mCard.insightThemeBean.getTagImage()).withDirectUrl(true).build();
        } else {
            mTag.setVisibility(GONE);
        }
        // 0 shows the button and 1 hides it while keeping its space; any other value leaves the
        // button as it was.
        if (mCard.insightThemeBean.getSubscribed() == 0) {
            subscribeButton.setVisibility(VISIBLE);
        } else if (mCard.insightThemeBean.getSubscribed() == 1) {
            subscribeButton.setVisibility(INVISIBLE);
        }
        linearLayout.setOnClickListener(this);
        // Both states call the same callback, so the listener has to work out whether this tap
        // subscribes or unsubscribes.
        subscribeButton.setOnButtonClickListener(new YdProgressInsightButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                subscribeInsight.onClickSubscribe();
            }

            @Override
            public void onClickInUnSelectedState(View v) {
                subscribeInsight.onClickSubscribe();
            }
        });
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rebind to a card without a theme bean keeps the old listeners.
        if (mCard.insightThemeBean == null) {
            return;
        }
        // Builds a placeholder insight card and copies channelFromId and transInfo from the bound
        // card, so the opened page gets the same channel and tracking data. The theme URL, 26 and
        // "detailPageCrad" are passed to the helper as they are.
        InsightViewHelper helper = new InsightViewHelper();
        InsightCard card = helper.fakeInsightCard();
        if (mCard != null) {
            card.channelFromId = mCard.channelFromId;
            card.transInfo = mCard.transInfo;
        }
        helper.goToInsightDetail(getContext(), card, mCard.insightThemeBean.getThemeUrl(), 26, card.channelFromId, "detailPageCrad");
    }

    public void setSubscribeButtonVisibility(boolean isShow) {
        // INVISIBLE rather than GONE, so hiding the button does not shift the rest of the row.
        subscribeButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public YdSubscribeButtonWithSolidBackgroundInsight getSubscribeButton() {
        return subscribeButton;
    }

    /**
     * Both checks include the instanceof test, so any other card type gives false instead of
     * failing the cast.
     */
    public final boolean isEmbed(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isSpecialSize();
    }

    public final boolean isKuaishou(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isKuaishou();
    }

    public interface SubscribeListener {
        void onClickSubscribe();
    }

    public void setSubscribeListener(NewsDetailInsightInfoView.SubscribeListener subscribeInsight) {
        this.subscribeInsight = subscribeInsight;
    }
}
