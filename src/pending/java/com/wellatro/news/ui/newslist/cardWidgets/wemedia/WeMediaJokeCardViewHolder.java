/*
 * Binds a joke card into a list row. The summary text is shown or hidden and tinted by read state
 * and night mode, and the optional image is sized to the screen's short side minus padding. Taps
 * on the image, the more button and the bottom panel are all forwarded to the shared actionHelper.
 * initWidgets runs once in the constructor and must come before any bind, because onBindViewHolder
 * and updateImageSize use the views and sizes it caches. Each bind stores the card in this class
 * and in actionHelper before setting the listeners that act on it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;

import unnamed.ResourceUtils;
import unnamed.CardView2;
import unnamed.CardActionPresenter;
import unnamed.ThemeManager2;
import unnamed.NightModeManager;
import unnamed.ResultCallback4;
import unnamed.CardView3;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import unnamed.ScreenUtils;
import unnamed.AccountManager2;
import unnamed.CardBindingData;

public class WeMediaJokeCardViewHolder extends BaseItemViewHolderWithExtraData<WeMediaJokeCard, CardActionPresenter<WeMediaJokeCard>> implements CardView2, View.OnClickListener {
    /**
     * This field shadows the inherited card; bind assigns it, while the bottom panel is bound with
     * super.card instead.
     */
    public WeMediaJokeCard card;
    /**
     * Subtracted on both sides of maxWidth to give the image width.
     */
    public int horizontalPadding;
    /**
     * The shorter of screen width and height, so the computed image width is the same in either
     * orientation.
     */
    public int maxWidth;
    public YdNetworkImageView coverImage;
    public ViewGroup imageContainer;
    public TextView captionView;
    public CardView3<WeMediaJokeCard> bottomPanel;
    public TextView summaryView;

    public WeMediaJokeCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_we_media_joke, new CardActionPresenter());
        actionHelper.attachView(this);
        initWidgets();
    }

    /**
     * Panel data must be set before handlePanelAction so the action sees the entry the bottom
     * panel reported; the panel's onResult calls this with the whole row as the view.
     */
    public final void dispatchPanelAction(View view, CardBindingData data) {
        actionHelper.setPanelData(data);
        actionHelper.handlePanelAction(view);
    }

    @Override
    public void onBindViewHolder(WeMediaJokeCard card, ActionHelperRelatedData advertisementDelegate) {
        super.onBindViewHolder(card, advertisementDelegate);
        this.card = card;
        actionHelper.setCard(this.card);
        if (summaryView != null) {
            if (!TextUtils.isEmpty(card.summary)) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(card.summary);
                // Sticky cards are checked by their stickied doc id rather than their own id, so
                // read state follows the underlying document.
                boolean isVisited = AccountManager2.getInstance().isDocVisited(this.card.isSticky() ? this.card.getStickiedDocId() : this.card.id);
                updateSummaryColor(summaryView, isVisited);
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }

        if (this.card instanceof WeMediaJokeCard) {
            // With no image, the container, picture and caption are hidden together so a reused
            // row does not keep the previous card's picture.
            if (TextUtils.isEmpty(card.image)) {
                imageContainer.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                captionView.setVisibility(View.GONE);
            } else {
                imageContainer.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                // The picture size comes from the card's map, keyed by the image URL.
                PictureSize option = card.pictureArrayMap.get(card.image);
                updateImageSize(card.image, option);
                // A new listener is set on each bind and replaces the one left from the row's
                // previous card.
                imageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionHelper.onImageClick();
                    }
                });
            }
        }

        bottomPanel.bindCard(super.card, true);
        // onComplete opens the card's more menu, the same as moreBtn; onResult passes the panel's
        // data on through dispatchPanelAction.
        bottomPanel.setBottomPanelAction(new ResultCallback4() {
            @Override
            public void onComplete() {
                actionHelper.onCardMoreClick();
            }

            @Override
            public void onResult(CardBindingData data) {
                dispatchPanelAction(itemView, data);
            }
        });
    }

    @Override
    public void release() {

    }

    /**
     * type is the read flag: read summaries get the faded colour and unread ones the normal body
     * colour, each with a night and a day variant.
     */
    public void updateSummaryColor(TextView textView, boolean type) {
        if (textView == null) {
            return;
        }
        //如果稿件已读
        if (type) {
            if (ThemeManager2.getInstance().isNightMode()) {
                textView.setTextColor(ResourceUtils.getColor(R.color.tt_white_title_85alpha));
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.white_title_25alpha));
            }
        } else {
            if (ThemeManager2.getInstance().isNightMode()) {
                textView.setTextColor(ResourceUtils.getColor(R.color.tt_list_body2));
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.list_body2));
            }
        }
    }

    public final void updateImageSize(String url, PictureSize size) {
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // The image spans maxWidth less padding on both sides; for example, maxWidth 1080 and
        // padding 30 give a width of 1080 - 60 = 1020.
        layoutParams.width = maxWidth - (horizontalPadding << 1);
        // Cut pictures are shown at a fixed 3:2 ratio, so width 1020 gives height 1020 / 1.5 =
        // 680, and the requested image size uses width / 1.5 the same way; the caption is shown
        // only in this case.
        if (size.isNeedCut()) {
            layoutParams.height = (int) (layoutParams.width / 1.5);
            coverImage.setLayoutParams(layoutParams);
            coverImage.setCustomizedImageSize(size.width, (int) (size.width / 1.5));
            coverImage.setImageUrl(url, 5, false);
            captionView.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the height keeps the picture's own ratio: 800x600 at width 1020 gives 1020
            // * 600 / 800 = 765; multiplying first stops integer division from cutting the ratio
            // down to 0 or 1.
            layoutParams.height = layoutParams.width * size.height / size.width;
            coverImage.setLayoutParams(layoutParams);
            coverImage.setCustomizedImageSize(size.width, size.height);
            coverImage.setImageUrl(url, 5, false);
            captionView.setVisibility(View.GONE);
        }
    }

    public final void initWidgets() {
        // Night mode picks card_margin_vertical and day mode card_margin_vertical_detail; the
        // value is read only once, here.
        horizontalPadding = (int) ResourceUtils.getDimension(NightModeManager.getInstance().isNightMode() ? R.dimen.card_margin_vertical : R.dimen.card_margin_vertical_detail);
        maxWidth = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        imageContainer = (ViewGroup) findViewById(R.id.image_container);
        coverImage = (YdNetworkImageView) findViewById(R.id.icon);
        captionView = (TextView) findViewById(R.id.caption);
        summaryView = ((TextView) findViewById(R.id.summary_headline));
        findViewById(R.id.moreBtn).setOnClickListener(this);
        View divider = findViewById(R.id.divider);
        // The layout may have no divider; when it does, the divider is hidden for this card.
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        bottomPanel = ((CardView3<WeMediaJokeCard>) findViewById(R.id.bottomPanel));
    }

    @Override
    public void onClick(View v) {
        // Only moreBtn registers this listener here, so any other id falls through.
        switch (v.getId()) {
            case R.id.moreBtn:
                actionHelper.onCardMoreClick();
                break;
        }
    }
}
