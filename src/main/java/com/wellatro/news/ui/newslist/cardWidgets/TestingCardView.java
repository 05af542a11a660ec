/*
 * Shows a TestingCard in the feed as a title, a description, an action label and an optional
 * right-side picture, and opens the card's document through a NewsBaseCardViewHelper when tapped.
 * Every constructor inflates the layout through FeedUiController. Child views are looked up lazily
 * on the first setItemData, guarded by mbViewInited, and each setItemData then redraws text,
 * colors and image from the new card. The picture size depends on whether the controller applies
 * the new card theme, and padding adjustment is delegated to the controller through
 * ISupportPaddingAdjustment.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

public class TestingCardView extends LinearLayout implements View.OnClickListener,
        FeedUiController.ISupportPaddingAdjustment {

    public int cardLogId = 19;
    public TestingCard mCard;
    public TextView tvTitle;
    public TextView tvDescription;
    public TextView tvEnter;
    public YdNetworkImageView ivImage;
    public boolean mbViewInited;
    public NewsBaseCardViewHelper mActionHelper;

    public TestingCardView(Context context) {
        this(context, null);
    }

    public TestingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TestingCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Lookups and sizing happen once per view, and later binds reuse the found views. The title
     * size set here is overwritten by showItemData on each bind.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvTitle = (TextView) findViewById(R.id.title);
        tvDescription = (TextView) findViewById(2131363098);
        tvEnter = (TextView) findViewById(2131363351);
        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle.setTextSize(FontUtil.getListTextSize());
        adjustSingleRightPictureSize();
    }

    public void setActionHelper(NewsBaseCardViewHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    public void adjustSingleRightPictureSize() {
        // The side padding and the picture width both switch on the same new theme check.
        int padding = (int) ResourceUtil.getDimension(FeedUiController.getInstance().isCurApplyNewThemeForCard()
                ? 2131166181 : 2131166180);
        int shortWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        int w = 0;
        if (FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            w = (int) ResourceUtil.getDimension(2131166192);
        } else {
            // Under the old theme the width is a third of the shorter screen side, after removing
            // padding on both sides and 6 dp. With a short side of 1080 px, padding of 45 px and
            // density 3, this gives (1080 - 90 - 18) / 3 = 324 px wide and 324 × 0.67 = 217 px
            // high. The int cast happens before the division, so the /3 is integer division.
            w = (int) ((shortWidth - (padding << 1) - DensityUtil.getDensity() * 6f)) / 3;
        }
        int h = (int) (w * 0.67f);
        // ivImage is null until initWidgets has run. The cast below requires the image's parent to
        // be a RelativeLayout.
        if (ivImage != null) {
            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            ((RelativeLayout.LayoutParams) lp).width = w;
            ((RelativeLayout.LayoutParams) lp).height = h;
            ivImage.setLayoutParams(lp);
        }
    }

    public void setItemData(Card card, int pos) {
        // The cast is unchecked, so passing any other Card type throws ClassCastException.
        mCard = (TestingCard) card;
        initWidgets();
        showItemData();
        setOnClickListener(this);
    }

    public final void showItemData() {
        if (mCard == null) {
            return;
        }

        // Read state from GlobalDataCache drives the title color, so a card already read is
        // colored differently from an unread one.
        boolean isDocRead = GlobalDataCache.getInstance().isDocAlreadyRead(((Card) mCard).id);
        setTitleColor(tvTitle, isDocRead);

        // A null or empty description or action name falls back to a fixed Chinese default label.
        String description = TextUtils.isEmpty(mCard.description) ? "开心考场" : mCard.description;
        tvDescription.setText(description);

        String enter = TextUtils.isEmpty(mCard.actionName) ? "进入问卷" : mCard.actionName;
        tvEnter.setText(enter);

        float newFontSize = FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize());
        tvTitle.setTextSize(newFontSize);

        tvTitle.setText(((Card) mCard).title);
        showImage();
    }

    /**
     * Picks one of four colors from the read state and night mode.
     */
    public void setTitleColor(TextView title, boolean isDocRead) {
        // setup color
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        if (isDocRead) {
            if (isNight) {
                title.setTextColor(getResources().getColor(2131100083));
            } else {
                title.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (isNight) {
                title.setTextColor(getResources().getColor(2131100081));
            } else {
                title.setTextColor(getResources().getColor(
                        2131100078));
            }
        }
    }

    public final void showImage() {
        // When image downloading is disabled, the picture is hidden whatever the card holds.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(((Card) mCard).image)) {
            ivImage.setVisibility(View.VISIBLE);
            // URLs starting with "http:" pass true as the third argument and all others pass
            // false; both use size 3.
            if (((Card) mCard).image.startsWith("http:")) {
                ivImage.setImageUrl(((Card) mCard).image, 3, true);
            } else {
                ivImage.setImageUrl(((Card) mCard).image, 3, false);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The document is opened first, then the viewTestingCard event is logged.
        launchActivity();
        ContentValues values = new ContentValues();
        values.put("impid", mCard.impId);
        values.put("itemid", ((Card) mCard).id);
        values.put("logmeta", mCard.log_meta);

        ReportProxy.logEvent(getContext(), "viewTestingCard");
    }

    public final void launchActivity() {
        // Without a helper set through setActionHelper, a tap only logs the event and opens
        // nothing.
        if (mActionHelper != null) {
            mActionHelper.openDoc(mCard);
            mActionHelper.reportOpenDoc(mCard);
        }
    }

    /**
     * Supplies the layout id through the padding adjustment interface.
     */
    @Override
    public int getLayoutResId() {
        return 2131559055;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
