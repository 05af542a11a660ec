/*
 * Builds a news-card view from a title, one image inside a frame, three optional overlay tags and
 * a bottom panel whose placement SingleImageDynamicPositionBottomPanelHelper handles. The
 * constructor inflates the child layout into this frame and looks up the children. XML attributes
 * are read into public fields, and onFinishInflate later copies those fields onto the tag views.
 * Each onBindData call resizes the image, binds the title, passes the card and helpers to the
 * bottom-panel helper, then either hides the image frame or loads the picture. While attached, the
 * view listens on the default EventBus and resizes the image again when the configuration changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.wellatro.news.ui.newslist.cardWidgets.SingleImageDynamicPositionBottomPanelHelper;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameters tie the dislike and open-document helpers to the same card type, so
 * onBindData can hand all three to the bottom-panel helper with matching types.
 */
public class SingleImageWithDynamicBottomPanelView<GenericCard extends Card, DislikeHelper extends IDislikeHelper<GenericCard>,
        OpenDocHelper extends IOpenDocHelper<GenericCard>> extends YdFrameLayout {
    public ReadStateTitleView titleView;
    public YdNetworkImageView newsImage;
    /**
     * Container around newsImage. Its visibility, not the image's, is toggled when a card has no
     * picture, and GONE removes its space from the layout.
     */
    public View newsImageFrame;

    /* start of corner tag attributes */
    public ImageView centerImageTag;
    /**
     * Center tag size in pixels. It is WRAP_CONTENT (-2) when the attribute is absent, and 0 if
     * initAttributes never ran.
     */
    public int centerImageWidth;
    public int centerImageHeight;
    public Drawable centerImageDrawable;
    /**
     * Visibility flags read from XML. When a flag is false the tag is set INVISIBLE, so it still
     * takes up its measured space in the frame.
     */
    public boolean showCenterImageTag;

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
    /**
     * Text size in raw pixels, applied with COMPLEX_UNIT_PX. It defaults to 10 px when the
     * attribute is missing.
     */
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
    public SingleImageDynamicPositionBottomPanelHelper<GenericCard, DislikeHelper, OpenDocHelper> singleImageDynamicPositionBottomPanelHelper;

    /**
     * Used when the view is created from code. With no AttributeSet, initAttributes is not run, so
     * every tag field keeps its Java default (0, null or false).
     */
    public SingleImageWithDynamicBottomPanelView(Context context) {
        super(context);
        initWidgets();
    }

    public SingleImageWithDynamicBottomPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
        initAttributes(context, attrs, 0);
    }

    /**
     * defStyleAttr is passed on so a theme style can supply tag attributes that the XML leaves
     * out.
     */
    public SingleImageWithDynamicBottomPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initWidgets() {
        // Attaches the inflated children directly to this frame, so the findViewById calls below
        // search this view's own children and must come after it.
        LayoutInflater.from(getContext()).inflate(2131560250, this);
        newsImage = findViewById(R.id.news_image);
        newsImageFrame = findViewById(R.id.news_image_frame);
        titleView = findViewById(R.id.title_view);
        centerImageTag = findViewById(R.id.center_image_tag);
        cornerImageTag = findViewById(R.id.corner_image_tag);
        cornerTextTag = findViewById(R.id.corner_text_tag);
        // Created after the children are looked up. Both setBottomPanelFactory and onBindData go
        // through this instance.
        singleImageDynamicPositionBottomPanelHelper = new SingleImageDynamicPositionBottomPanelHelper<>(this);
    }

    public void setBottomPanelFactory(IBottomPanelFactory<GenericCard> bottomPanelFactory) {
        singleImageDynamicPositionBottomPanelHelper.setBottomPanelFactory(bottomPanelFactory);
    }

    /**
     * Runs after the constructor when this view is inflated from XML, so the attribute fields are
     * already filled, and it copies them onto the three tag views. Each cast requires that tag's
     * layout params to be FrameLayout.LayoutParams, otherwise a ClassCastException is thrown.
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
        // COMPLEX_UNIT_PX makes textSize raw pixels: with the default of 10, the tag text is 10
        // physical pixels on any screen density.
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
     * Reads the styleable by index, and the second argument of each getter is the fallback when
     * the attribute is missing. For example, an absent width gives WRAP_CONTENT (-2), and an
     * absent margin or padding gives 0.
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
        // getDimensionPixelSize rounds, where getDimensionPixelOffset truncates, and it keeps any
        // nonzero size at least one pixel.
        textSize = typedArray.getDimensionPixelSize(18, 10);
        textColor = typedArray.getColor(10, Color.BLACK);
        textBackground = typedArray.getDrawable(9);
        showCornerTextTag = typedArray.getBoolean(24, false);

        // Recycle after the last read, because the array must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * Per bind, the image width is reset first, then the title and bottom panel are bound. Only
     * after that is the picture either hidden or loaded into newsImage through
     * ViewHolderImageUtil, using the card and originUrl.
     */
    public void onBindData(GenericCard data, String originUrl,
                           DislikeHelper dislikeHelper,
                           OpenDocHelper openDocHelper) {
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImage, newsImage.getLayoutParams());
        titleView.onBindData(data);
        singleImageDynamicPositionBottomPanelHelper.onBindData(data, dislikeHelper, openDocHelper);
        // Each branch sets the frame visibility explicitly, so a frame hidden for an earlier card
        // is shown again for a card that has a picture.
        if (ViewHolderImageUtil.isPictureGone(data)) {
            newsImageFrame.setVisibility(View.GONE);
        } else {
            newsImageFrame.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(newsImage, data, originUrl, 3);
        }
    }

    public boolean isInInnerBottomPanelContainer() {
        return singleImageDynamicPositionBottomPanelHelper.isInInnerBottomPanelContainer();
    }

    /**
     * Same steps as onBindData except for the picture. originUrl goes straight to the image
     * builder with withDirectUrl(true) instead of through ViewHolderImageUtil with the card.
     */
    public void onBindDataForMigu(GenericCard data, String originUrl,
                                  DislikeHelper dislikeHelper,
                                  OpenDocHelper openDocHelper) {
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImage, newsImage.getLayoutParams());
        titleView.onBindData(data);
        singleImageDynamicPositionBottomPanelHelper.onBindData(data, dislikeHelper, openDocHelper);
        if (ViewHolderImageUtil.isPictureGone(data)) {
            newsImageFrame.setVisibility(View.GONE);
        } else {
            newsImageFrame.setVisibility(View.VISIBLE);
            newsImage.withImageUrl(originUrl).withDirectUrl(true).build();
        }
    }

    /**
     * These four methods change only visibility. The tag's text, size and background stay as
     * onFinishInflate set them, and hiding uses INVISIBLE, so layout space is kept.
     */
    public void showCornerText() {
        cornerTextTag.setVisibility(View.VISIBLE);
    }

    public void hideCornerText() {
        cornerTextTag.setVisibility(View.INVISIBLE);
    }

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
        // EventBus throws if a subscriber that is already registered registers again, so this
        // check keeps repeated attaches from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops a detached view from receiving events and from being kept
        // reachable by the bus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so layout params can be changed here. Any posted IBaseEvent or
     * subtype reaches this method, but only ConfigurationChangedEvent re-applies the image width,
     * for example after the screen size changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof ConfigurationChangedEvent) {
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImage, newsImage.getLayoutParams());
        }
    }
}
