/*
 * Builds a news-card view like SingleImageWithDynamicBottomPanelView, adding a label text view
 * whose text, colours and rounded background come from the card's cardLabel on each bind. The
 * constructor inflates the child layout into this frame and finds the children, including the
 * label. initAttributes fills the tag fields from XML, and onFinishInflate applies them to the
 * center, corner-image and corner-text tags. onBindData resizes the image, styles or hides the
 * label and sets the title's line limit to match, binds the title and the
 * SingleImageDynamicPositionBottomPanelHelperNew panel, then hides the image frame or loads the
 * picture. While attached, the view subscribes to the default EventBus to resize the image on
 * configuration changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.SingleImageDynamicPositionBottomPanelHelperNew;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameters keep the card type shared by the dislike helper, the open-document helper
 * and the bottom-panel helper passed to onBindData.
 */
public class SingleImageWithDynamicBottomPanelViewNew<GenericCard extends Card, DislikeHelper extends IDislikeHelper<GenericCard>,
        OpenDocHelper extends IOpenDocHelper<GenericCard>> extends YdFrameLayout {
    public ReadStateTitleView titleView;
    public YdNetworkImageView newsImage;
    public View newsImageFrame;

    /* start of corner tag attributes */
    public ImageView centerImageTag;
    public int centerImageWidth;
    public int centerImageHeight;
    public Drawable centerImageDrawable;
    public boolean showCenterImageTag;

    /**
     * Tag visibility and styling fields, filled by initAttributes and applied in onFinishInflate.
     * They keep Java defaults when the one-argument constructor is used.
     */
    public boolean showCornerTextTag;
    public TextView cornerTextTag;
    public int textWidth;
    public int textHeight;
    public int textPaddingLeft;
    public int textPaddingTop;
    public int textPaddingRight;
    public int textPaddingBottom;
    public int textMarginRight;
    public int textMarginBottom;
    public int textSize;
    public int textColor;
    public Drawable textBackground;
    public String text;
    public int minTextWidth;
    public int minTextHeight;

    public boolean showCornerImageTag;
    public ImageView cornerImageTag;
    public int cornerImageWidth;
    public int cornerImageHeight;
    public Drawable cornerImageDrawable;
    public int cornerImageMarginRight;
    public int cornerImageMarginBottom;
    /* end of corner tag attributes */

    /* bottom panel helper */
    public SingleImageDynamicPositionBottomPanelHelperNew<GenericCard, DislikeHelper, OpenDocHelper> singleImageDynamicPositionBottomPanelHelper;
    /**
     * Found in initWidgets. It is shown, styled or hidden on every onBindData depending on whether
     * the card has a cardLabel.
     */
    public TextView labelTextView;

    public TextView getLabelTextView() {
        return labelTextView;
    }

    /**
     * Code-only construction: initAttributes is skipped, so tag sizes, margins and flags stay 0,
     * null or false.
     */
    public SingleImageWithDynamicBottomPanelViewNew(Context context) {
        super(context);
        initWidgets();
    }

    public SingleImageWithDynamicBottomPanelViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
        initAttributes(context, attrs, 0);
    }

    public SingleImageWithDynamicBottomPanelViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initWidgets() {
        // Inflates into this frame, so the lookups below, including label_text_view, must run
        // after it.
        LayoutInflater.from(getContext()).inflate(2131560251, this);
        newsImage = findViewById(R.id.news_image);
        newsImageFrame = findViewById(R.id.news_image_frame);
        titleView = findViewById(R.id.title_view);
        centerImageTag = findViewById(R.id.center_image_tag);
        cornerImageTag = findViewById(R.id.corner_image_tag);
        cornerTextTag = findViewById(R.id.corner_text_tag);
        labelTextView = findViewById(R.id.label_text_view);
        // Created last, with this view, and reused for every bind and for setBottomPanelFactory.
        singleImageDynamicPositionBottomPanelHelper = new SingleImageDynamicPositionBottomPanelHelperNew<>(this);
    }

    public void setBottomPanelFactory(IBottomPanelFactory<GenericCard> bottomPanelFactory) {
        singleImageDynamicPositionBottomPanelHelper.setBottomPanelFactory(bottomPanelFactory);
    }

    /**
     * Called after construction when this view comes from XML, so the attribute fields are ready.
     * Each tag's layout params must be FrameLayout.LayoutParams, or the cast throws.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 头条tag初始化
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerImageTag.getLayoutParams();
        layoutParams.width = centerImageWidth;
        layoutParams.height = centerImageHeight;
        centerImageTag.setLayoutParams(layoutParams);
        centerImageTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
        centerImageTag.setImageDrawable(centerImageDrawable);

        // Hidden tags use INVISIBLE, so they keep their measured space inside the frame.
        if (showCenterImageTag) {
            centerImageTag.setVisibility(View.VISIBLE);
        } else {
            centerImageTag.setVisibility(View.INVISIBLE);
        }

        // ImageTag初始化
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) cornerImageTag.getLayoutParams();
        imageParams.width = cornerImageWidth;
        imageParams.height = cornerImageHeight;
        imageParams.rightMargin = cornerImageMarginRight;
        imageParams.bottomMargin = cornerImageMarginBottom;
        cornerImageTag.setLayoutParams(imageParams);
        cornerImageTag.setImageDrawable(cornerImageDrawable);

        if (showCornerImageTag) {
            cornerImageTag.setVisibility(View.VISIBLE);
        } else {
            cornerImageTag.setVisibility(View.INVISIBLE);
        }

        // cornerTextTag 初始化
        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) cornerTextTag.getLayoutParams();
        textParams.width = textWidth;
        textParams.height = textHeight;
        textParams.rightMargin = textMarginRight;
        textParams.bottomMargin = textMarginBottom;
        cornerTextTag.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        cornerTextTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        cornerTextTag.setTextColor(textColor);
        cornerTextTag.setBackgroundDrawable(textBackground);
        cornerTextTag.setText(text);
        cornerTextTag.setMinWidth(minTextWidth);
        cornerTextTag.setMinHeight(minTextHeight);
        cornerTextTag.setGravity(Gravity.CENTER);

        if (showCornerTextTag) {
            cornerTextTag.setVisibility(View.VISIBLE);
        } else {
            cornerTextTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the same styleable as SingleImageWithDynamicBottomPanelView, by index. Missing sizes
     * fall back to WRAP_CONTENT (-2), missing margins and paddings to 0, missing drawables to
     * null, and the text colour to black.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .SingleImageWithDynamicBottomPanelView, defStyleAttr, 0);

        // 居中icon tag attributes
        centerImageWidth = typedArray.getDimensionPixelOffset(2, LayoutParams.WRAP_CONTENT);
        centerImageHeight = typedArray.getDimensionPixelOffset(0, LayoutParams.WRAP_CONTENT);
        centerImageDrawable = typedArray.getDrawable(1);
        showCenterImageTag = typedArray.getBoolean(22, false);

        // 角标icon tag attributes
        cornerImageWidth = typedArray.getDimensionPixelOffset(7, LayoutParams.WRAP_CONTENT);
        cornerImageHeight = typedArray.getDimensionPixelOffset(3, LayoutParams.WRAP_CONTENT);
        cornerImageMarginRight = typedArray.getDimensionPixelOffset(5, 0);
        cornerImageMarginBottom = typedArray.getDimensionPixelOffset(4, 0);
        showCornerImageTag = typedArray.getBoolean(23, false);
        cornerImageDrawable = typedArray.getDrawable(6);

        // cornerText attributes
        text = typedArray.getString(8);
        textWidth = typedArray.getDimensionPixelOffset(19, LayoutParams.WRAP_CONTENT);
        textHeight = typedArray.getDimensionPixelOffset(11, LayoutParams.WRAP_CONTENT);
        minTextWidth = typedArray.getDimensionPixelOffset(21, 0);
        minTextHeight = typedArray.getDimensionPixelOffset(20, 0);
        textPaddingTop = typedArray.getDimensionPixelOffset(17, 0);
        textPaddingRight = typedArray.getDimensionPixelOffset(16, 0);
        textPaddingLeft = typedArray.getDimensionPixelOffset(15, 0);
        textPaddingBottom = typedArray.getDimensionPixelOffset(14, 0);
        textMarginRight = typedArray.getDimensionPixelOffset(13, 0);
        textMarginBottom = typedArray.getDimensionPixelOffset(12, 0);
        // A missing size gives 10, which is used as raw pixels because onFinishInflate applies it
        // with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(18, 10);
        textColor = typedArray.getColor(10, Color.BLACK);
        textBackground = typedArray.getDrawable(9);
        showCornerTextTag = typedArray.getBoolean(24, false);

        // Recycle after the last read, because the array must not be touched afterwards.
        typedArray.recycle();
    }

    /**
     * Binding order matters: the label branch sets the title's max lines before
     * titleView.onBindData runs, and the bottom panel is bound before the picture is hidden or
     * loaded.
     */
    public void onBindData(GenericCard data, String originUrl,
                           DislikeHelper dislikeHelper,
                           OpenDocHelper openDocHelper) {
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImage, newsImage.getLayoutParams());
        // A null cardLabel takes the else branch. Both branches set visibility and max lines, so
        // no label state from a previously bound card carries over.
        if (data.cardLabel != null) {
            labelTextView.setText(data.cardLabel.text);
            if (!TextUtils.isEmpty(data.cardLabel.textColor)) {
                // A string that cannot be read as a colour, such as "#12345", gives 0 like an
                // empty one.
                labelTextView.setTextColor(ColorUtil.getIntColor(data.cardLabel.textColor, 0));
            } else {
                // 0 is a fully transparent colour int, so without a textColor the label text is
                // not visibly drawn.
                labelTextView.setTextColor(0);
            }
            // Same rule for the background: a null or empty bgColor gives 0, which leaves the fill
            // transparent.
            int bgColor = !TextUtils.isEmpty(data.cardLabel.bgColor) ? ColorUtil.getIntColor(data.cardLabel.bgColor, 0) : 0;
            // The cast requires labelTextView's background in the layout to be a GradientDrawable,
            // such as an XML shape; any other background type throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) labelTextView.getBackground();
            // mutate() gives this view its own drawable state, so setColor and setCornerRadius do
            // not change other views whose background comes from the same resource.
            drawable.mutate();
            drawable.setColor(bgColor);
            // A 2 dp radius converted to pixels by DensityUtil, set again on every bind.
            drawable.setCornerRadius(DensityUtil.dp2px(2.0f));
            labelTextView.setVisibility(View.VISIBLE);
            // With a label the title is capped at 2 lines, and without one at 3.
            titleView.setMaxLines(2);
        } else {
            labelTextView.setVisibility(View.GONE);
            titleView.setMaxLines(3);
        }
        titleView.onBindData(data);
        singleImageDynamicPositionBottomPanelHelper.onBindData(data, dislikeHelper, openDocHelper);
        // Visibility is set in both branches, so a frame hidden for a card without a picture is
        // shown again for the next card that has one.
        if (ViewHolderImageUtil.isPictureGone(data)) {
            newsImageFrame.setVisibility(View.GONE);
        } else {
            newsImageFrame.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(newsImage, data, originUrl, 3);
        }
    }

    /**
     * Toggles only visibility. INVISIBLE keeps the tag's space, and its drawable and size stay as
     * onFinishInflate set them.
     */
    public void showCornerImageTag() {
        cornerImageTag.setVisibility(View.VISIBLE);
    }

    public void hideCornerImageTag() {
        cornerImageTag.setVisibility(View.INVISIBLE);
    }

    public ReadStateTitleView getTitleView() {
        return titleView;
    }

    public IBottomPanelView<GenericCard> getBottomPanelView() {
        return singleImageDynamicPositionBottomPanelHelper.getBottomPanelView();
    }

    public YdNetworkImageView getNewsImage() {
        return newsImage;
    }

    public ImageView getCenterImageTag() {
        return centerImageTag;
    }

    public TextView getCornerTextTag() {
        return cornerTextTag;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an already registered subscriber registers again, so the check
        // guards repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so a detached view no longer receives events and is not kept
        // reachable by the bus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so layout params can be changed here. Every posted IBaseEvent or
     * subtype arrives, and only ConfigurationChangedEvent recomputes the image width.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof ConfigurationChangedEvent) {
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImage, newsImage.getLayoutParams());
        }
    }
}
