/*
 * Shows a news card paired with a recommended app: an app icon, name and description, plus an
 * optional news thumbnail. The constructor inflates the layout, and initWidgets looks up the views
 * and makes both the app area and the whole item clickable. On bind, showItemData fills each view
 * from the card. onClick sends app-area clicks to the action helper's openApp, while other clicks
 * go to the base class.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AppCardWithNews;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppRelatedCardViewHelper;

/**
 * 做为Card被下载的app列表中分离展现.
 */
public class AppCardWithNewsViewHolder extends NewsBaseViewHolder<AppCardWithNews, AppRelatedCardViewHelper> {
    public YdRoundedImageView vappRecommendImage;
    public TextView vappRecommendName;
    public TextView vappRecommendDes;
    public FrameLayout vAppRecommend;
    public ImageView vAddApp;//未下载时看到加号
    public TextView vCheckApp;//已下载后无加号
    public View vFrame;
    public YdNetworkImageView img;
    public int cardLogId = 47;

    public AppCardWithNewsViewHolder(ViewGroup viewgroup) {
        super(viewgroup, R.layout.ydy_news_app_rec_with_news, AppRelatedCardViewHelper.createFrom());
        initWidgets();
    }

    public final void initWidgets() {
        img = (YdNetworkImageView) findViewById(R.id.news_small_image);
        vappRecommendImage = (YdRoundedImageView) findViewById(R.id.appRecommend_Image);
        vappRecommendName = (TextView) findViewById(R.id.appRecommend_Name);
        vappRecommendDes = (TextView) findViewById(R.id.appRecommend_Des);
        vAppRecommend = (FrameLayout) findViewById(R.id.app_recommend);
        vAppRecommend.setOnClickListener(this);
        vAddApp = (ImageView) findViewById(R.id.add_app);
        vCheckApp = (TextView) findViewById(R.id.check_app);
        vFrame = findViewById(R.id.image_frame);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(AppCardWithNews card, ActionHelperRelatedData relatedData) {
        // Stores the card before the base bind runs, so the field already refers to the new card
        // while the base class works.
        this.card = card;
        super.onBindViewHolder(card, relatedData);
    }
    @Override
    public void showItemData() {
        super.showItemData();
        // An empty icon URL hides the icon with GONE, so it takes no space; an empty name or
        // description below uses INVISIBLE and keeps its space.
        if (TextUtils.isEmpty(card.app_image)) {
            vappRecommendImage.setVisibility(View.GONE);
        } else {
            vappRecommendImage.setVisibility(View.VISIBLE);
            // The third argument is true only when the URL starts with the lowercase "http:"
            // prefix, so "https:" and "HTTP:" addresses both pass false.
            if(card.app_image.startsWith("http:")) {
                vappRecommendImage.setImageUrl(card.app_image, 3, true);
            } else {
                vappRecommendImage.setImageUrl(card.app_image, 3, false);
            }
        }
        if (TextUtils.isEmpty(card.app_name)) {
            vappRecommendName.setVisibility(View.INVISIBLE);
        } else {
            vappRecommendName.setVisibility(View.VISIBLE);
            vappRecommendName.setText(card.app_name);
        }
        if (TextUtils.isEmpty(card.app_description)) {
            vappRecommendDes.setVisibility(View.INVISIBLE);
        } else {
            vappRecommendDes.setVisibility(View.VISIBLE);
            vappRecommendDes.setText(card.app_description);
        }
        // When the helper reports the picture as gone, the whole image frame is hidden; otherwise
        // the frame and thumbnail are shown and loaded from card.image.
        if (ViewHolderImageUtil.isPictureGone(card)) {
            vFrame.setVisibility(View.GONE);
        } else {
            vFrame.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(img, card, card.image, 3);
        }
        updateBookButtonColor();
    }

    @Override
    public void onClick(View view) {
        // Only the app area opens the app. Taps anywhere else on the item also land here, because
        // itemView shares this listener, and they fall through to the base handler.
        if (view.getId() == R.id.app_recommend) {
            addApp();
        } else {
            super.onClick(view);
        }
    }

    public final void addApp() {
        // The icon view is looked up in the constructor, so this check only skips the call if that
        // lookup found nothing.
        if (vappRecommendImage == null) {
            return;
        }
        actionHelper.openApp(card);
    }

    /**
     * Always shows the check label and hides the plus icon, whatever the card holds.
     */
    public final void updateBookButtonColor() {
        vCheckApp.setVisibility(View.VISIBLE);
        vAddApp.setVisibility(View.GONE);
    }
}
