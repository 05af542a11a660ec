/*
 * Binds an EpidemicCard to a card whose view ids come from subclass getters, so one binding flow
 * serves several layouts. The constructor looks up views by those ids; the subtitle, news image
 * and tag views are looked up only when their getter returns something other than -1, and they
 * stay null otherwise. onBindViewHolder stores the card and related data in fields that the bind
 * helpers and onClick read later. It then binds the title, background, epidemic data and optional
 * views, and ends with the subclass hook onBindData. A click on the bottom data view opens the
 * card's bottomTabClickUrl in a web view activity, and subclasses add their own click targets.
 */
package com.wellatro.news.ui.newslist.cardWidgets.epidemic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.EpidemicCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.thor.util.CollectionUtil;

public abstract class EpidemicBaseViewHolder extends BaseViewHolderWithExtraData<EpidemicCard, ActionHelperRelatedData> implements View.OnClickListener {
    /**
     * Holds the card from the last bind. It is null until onBindViewHolder first runs, and every
     * bind helper and onClick dereference it.
     */
    public EpidemicCard card;
    public ActionHelperRelatedData relatedData;
    /**
     * One helper per holder. It receives the related data on each bind, and subclasses call it to
     * open the sub-card's document.
     */
    public NewsBaseCardViewHelper<Card> actionHelper = new NewsBaseCardViewHelper<>();
    public YdNetworkImageView backgroundView;
    public ReadStateTitleView mainTitleView;
    public TextView subTitleView; //有则显示，没有则不显示
    public YdNetworkImageView newsImageView; //有则显示，没有则不显示
    public TextView tagView;
    public EpidemicBottomDataView bottomDataView;

    /**
     * The abstract id getters are called here, inside the superclass constructor and before any
     * subclass field initializer runs, so overrides must return constants and must not read
     * subclass fields.
     */
    public EpidemicBaseViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        backgroundView = findViewById(getCardBackgroundViewId());
        mainTitleView = findViewById(getMainTitleViewId());
        bottomDataView = findViewById(getBottomDataViewId());
        // -1 is the sentinel for a layout without this optional view. Only the subtitle, news
        // image and tag ids are checked this way; the background, title and bottom ids are used
        // unconditionally.
        if (getSubTitleViewId() != -1) {
            subTitleView = findViewById(getSubTitleViewId());
        }
        if (getNewsImageViewId() != -1) {
            newsImageView = findViewById(getNewsImageViewId());
        }
        if (getTagViewId() != -1) {
            tagView = findViewById(getTagViewId());
        }
        // Both divider colours are the same partially transparent white.
        mainTitleView.setDividerColor(Color.parseColor("#34ffffff"), Color.parseColor("#34ffffff"));
        // Only the bottom data view gets a listener here; subclasses register their own views, and
        // their onClick overrides fall back to this class.
        bottomDataView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(EpidemicCard card, ActionHelperRelatedData relatedData) {
        this.card = card;
        this.relatedData = relatedData;
        // Related data is pushed into the helper before any binding, so clicks handled later use
        // the current refresh data.
        actionHelper.updateRelatedData(relatedData);
        onBindMainTitleView();
        onBindBackgroundView();
        if (bottomDataView != null) {
            onBindEpidemicData(card);
        }
        if (subTitleView != null) {
            onBindSubTitleView();
        }
        if (tagView != null) {
            onBindTagView();
        }
        if (newsImageView != null) {
            onBindNewsImageView();
        }
        // Runs last so a subclass can adjust whatever the default binding set.
        onBindData();
    }

    public void onBindMainTitleView() {
        // The title is hidden when the card's hyperlink list is reported empty; otherwise the
        // title view binds itself from the whole card.
        if (CollectionUtil.isListEmpty(card.getHyperLinks())) {
            mainTitleView.setVisibility(View.GONE);
        } else {
            mainTitleView.setVisibility(View.VISIBLE);
            mainTitleView.onBindData(card);
        }
    }

    /**
     * Builds day and night top-to-bottom gradient placeholders that share the same top colour and
     * end in white or dark gray. Each is screen-width by 154dp with 3dp corners and is shown while
     * card.backgroundImage loads. The loaded image is stretched with FIT_XY.
     */
    public void onBindBackgroundView() {
        int[] colors = new int[]{Color.parseColor("#75afd4"), Color.parseColor("#ffffff")};
        int[] nightColors = new int[]{Color.parseColor("#75afd4"), Color.parseColor("#333333")};
        GradientDrawable normalDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        GradientDrawable nightDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, nightColors);
        normalDrawable.setCornerRadius(DensityUtil.dp2px(3f));
        nightDrawable.setCornerRadius(DensityUtil.dp2px(3f));
        normalDrawable.setSize(DensityUtil.getScreenWidth(), DensityUtil.dp2px(154f));
        nightDrawable.setSize(DensityUtil.getScreenWidth(), DensityUtil.dp2px(154f));
        backgroundView.withImageUrl(card.backgroundImage)
                .withDirectUrl(false)
                .withPlaceHolderImageDrawable(normalDrawable)
                .withPlaceHolderImageNightDrawable(nightDrawable)
                .withPlaceHolderBackground(2131101401)
                .withPlaceHolderBackgroundNight(2131099813)
                .withPlaceHolderScaleType(ImageView.ScaleType.MATRIX)
                .withImageSize(7)
                .withResponseScaleType(ImageView.ScaleType.FIT_XY)
                .build();
    }

    /**
     * Final, so every subclass shows the bottom data only when canShowEpidemic is true. The
     * chained setters each handle an empty title, time or list on their own.
     */
    public final void onBindEpidemicData(EpidemicCard card) {
        if (card.canShowEpidemic()) {
            bottomDataView.setVisibility(View.VISIBLE);
            bottomDataView.setTitle(card.dataTitle)
                    .setUpdateTime(card.deadline)
                    .setData(card.epidemicDatalist);
        } else {
            bottomDataView.setVisibility(View.GONE);
        }
    }

    public void onBindSubTitleView() {
        subTitleView.setText(card.subCard.title);
    }

    /**
     * The tag and subtitle share space. A non-empty tagTitle shows the tag and limits the subtitle
     * to 2 lines; an empty one hides the tag and allows 3. A missing tag text or background colour
     * falls back to 0x00000000, which is fully transparent.
     */
    public void onBindTagView() {
        if (!TextUtils.isEmpty(card.tagTitle)) {
            tagView.setText(card.tagTitle);
            int textColor;
            if (!TextUtils.isEmpty(card.tagColor)) {
                textColor = Color.parseColor(card.tagColor);
                tagView.setTextColor(textColor);
            } else {
                textColor = 0x00000000;
                tagView.setTextColor(textColor);
            }
            int backgroundColor;
            if (!TextUtils.isEmpty(card.tagBackgroundColor)) {
                backgroundColor = Color.parseColor(card.tagBackgroundColor);
            } else {
                backgroundColor = 0x00000000;
            }
            // The cast requires the layout to give the tag a GradientDrawable background. mutate()
            // gives this view its own drawable state, so setColor does not change other views
            // inflated from the same resource.
            GradientDrawable gradientDrawable = (GradientDrawable) tagView.getBackground();
            gradientDrawable.mutate();
            gradientDrawable.setColor(backgroundColor);
            gradientDrawable.setCornerRadius(DensityUtil.dp2px(2f));
            tagView.setVisibility(View.VISIBLE);
            subTitleView.setMaxLines(2);
            // Draws the video icon to the left of the tag text, or clears it so a recycled holder
            // does not keep an old icon.
            if (card.showVideoIcon) {
                tagView.setCompoundDrawablesWithIntrinsicBounds(2131234023, 0, 0, 0);
            } else {
                tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            tagView.setVisibility(View.GONE);
            subTitleView.setMaxLines(3);
        }
    }

    /**
     * Default binding with no image size; both shown subclasses override it to add one.
     */
    public void onBindNewsImageView() {
        newsImageView.withImageUrl(card.subCard.image)
                .withDirectUrl(false)
                .build();
    }

    /**
     * Subclasses return -1 from the subtitle, news image and tag getters to mark those views
     * absent.
     */
    @IdRes
    public abstract int getCardBackgroundViewId();

    @IdRes
    public abstract int getMainTitleViewId();

    @IdRes
    public abstract int getSubTitleViewId();

    @IdRes
    public abstract int getNewsImageViewId();

    @IdRes
    public abstract int getTagViewId();

    @IdRes
    public abstract int getBottomDataViewId();

    /**
     * Called at the end of every onBindViewHolder, after all default binding.
     */
    public abstract void onBindData();

    @Override
    public void onClick(View v) {
        // Acts only for the bottom data view and only when the card supplies a non-empty click
        // URL; any other view does nothing here.
        if (v == bottomDataView && !TextUtils.isEmpty(card.bottomTabClickUrl)) {
            HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(getContext()).url(card.bottomTabClickUrl);
            HipuWebViewActivity.launch(intentBuilder.build());
        }
    }
}
