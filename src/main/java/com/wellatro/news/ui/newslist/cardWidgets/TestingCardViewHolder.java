/*
 * Binds a TestingCard to a list item that shows a title, a description, an action label and an
 * optional picture on the right. The constructor inflates the layout and calls initWidgets, which
 * looks up the views, wires the click on the auth_root container and sizes the picture once.
 * onBindViewHolder stores the card in mCard before calling showItemData, which reads mCard to pick
 * the title color from the read state, fill the texts and show or hide the picture. The click
 * listener also reads mCard, so the holder must be bound before its clicks mean anything.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class TestingCardViewHolder extends BaseItemViewHolderWithExtraData<TestingCard, CommonNewsCardViewHelper<TestingCard>> {
    public int cardLogId = 19;
    public TextView tvDescription;
    public TextView tvEnter;
    public YdNetworkImageView ivImage;
    public TextView tvTitle;
    public TestingCard mCard;

    public TestingCardViewHolder(ViewGroup parent) {
        super(parent, 2131559055, new CommonNewsCardViewHelper());
        initWidgets();
    }

    public final void initWidgets() {
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvEnter = (TextView) findViewById(R.id.tv_enter);
        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setTextSize(FontUtil.getListTextSize());

        // mCard is read at click time rather than captured here, so a recycled holder always opens
        // and reports the card it was most recently bound to.
        findViewById(R.id.auth_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.openDoc(mCard);
                actionHelper.reportOpenDoc(mCard);
            }
        });
        adjustSingleRightPictureSize();
    }

    /**
     * Sets the picture's width and height from the theme and screen size; it runs once from
     * initWidgets, so a later theme switch takes effect only in newly created holders.
     */
    public void adjustSingleRightPictureSize() {
        int leftRightMargin = (int) ResourceUtil.getDimension(FeedUiController.getInstance().isCurApplyNewThemeForCard() ? 2131166181 : 2131166180);
        int screenWidth = DensityUtil.getScreenWidth();
        int screenHeight = DensityUtil.getScreenHeight();

        // Using the smaller screen side keeps the picture the same size in portrait and landscape.
        int minScreenWidth = Math.min(screenWidth, screenHeight);
        int width;
        if (FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            width = (int) ResourceUtil.getDimension(2131166192);
        } else {
            // The margin is doubled for the left and right sides, and 6 density units are also
            // taken off before splitting the rest into thirds; for example, a 1080 px side, a 45
            // px margin and density 3 give (1080 - 90 - 18) / 3 = 324 px.
            width = (int) ((minScreenWidth - (leftRightMargin << 1) - 6 * (DensityUtil.getDensity())) / 3);
        }
        // Height is 0.67 of the width, so 324 px wide gives 217 px high after truncation.
        int height = (int) (width * 0.67f);
        if (ivImage != null) {
            // The cast requires the picture's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(TestingCard card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        mCard = card;
        showItemData();
    }

    /**
     * Requires mCard to be set, which onBindViewHolder does just before calling this.
     */
    public final void showItemData() {
        boolean hasRead = GlobalDataCache.getInstance().isDocAlreadyRead(mCard.id);
        setTitleColor(tvTitle, hasRead);

        // An empty or null description or action name falls back to a fixed Chinese label, so
        // these views are never left blank.
        String description = TextUtils.isEmpty(mCard.description) ? "开心考场" : mCard.description;
        tvDescription.setText(description);

        String actionName = TextUtils.isEmpty(mCard.actionName) ? "进入问卷" : mCard.actionName;
        tvEnter.setText(actionName);
        // Size is reapplied on every bind with the adjusted font size, replacing the plain list
        // size set in initWidgets, so font-setting changes show up when items are rebound.
        tvTitle.setTextSize(FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
        tvTitle.setText(mCard.title);

        showImage();
    }

    /**
     * Picks one of four colors from two checks: whether the document has been read, and whether
     * night mode is on.
     */
    public void setTitleColor(TextView textView, boolean hasRead) {
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        if (hasRead) {
            if (nightMode) {
                textView.setTextColor(getResources().getColor(2131100083));
            } else {
                textView.setTextColor(getResources().getColor(2131100082));
            }

        } else {
            if (nightMode) {
                textView.setTextColor(getResources().getColor(2131100081));
            } else {
                textView.setTextColor(getResources().getColor(2131100078));
            }
        }
    }

    public final void showImage() {
        // A global policy against downloading images hides the picture even when the card has a
        // URL.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
        } else {
            String imageUrl = mCard.image;
            if (!TextUtils.isEmpty(imageUrl)) {
                ivImage.setVisibility(View.VISIBLE);
                // The third argument is true only for URLs beginning with "http:"; every other
                // URL, including ones beginning with "https:", gets false.
                if (imageUrl.startsWith("http:")) {
                    ivImage.setImageUrl(imageUrl, 3, true);
                } else {
                    ivImage.setImageUrl(imageUrl, 3, false);
                }
            } else {

                ivImage.setVisibility(View.GONE);
            }
        }
    }
}
