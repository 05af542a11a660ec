/*
 * RecyclerView holder form of the channel recommendation card, built on the same layout as
 * ChannelRecommendCardView. The constructor looks every view up once into final fields.
 * showItemData fills the title, binds the bottom panel to the card and the
 * CommonNewsCardViewHelper, and picks one of three image layouts by cardStyle. onClick reports the
 * click, settles which channel id the forced document belongs to, then opens either the TV live
 * plugin or the normal channel page.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.plugin.TvlivePlugin;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.PluginStatistics;
import com.wellatro.report.ReportPage;

/**
 * 频道推荐卡片
 */
public class ChannelRecommendViewHolder extends NewsBaseViewHolder<ChannelRecommendCard, CommonNewsCardViewHelper<ChannelRecommendCard>> {
    public final YdRatioImageView[] multiImage = new YdRatioImageView[3];
    public final ReadStateTitleView titleView;
    public final YdNetworkImageView smallImage;
    public final View multiImageArea;
    public final View bottomImageArea;
    public final YdRatioImageView largeImage;

    public final IBottomPanelView<ChannelRecommendCard> bottomPanelView;

    public ChannelRecommendViewHolder(ViewGroup parent) {
        // The helper created here is the one later handed to the bottom panel.
        super(parent, 2131558777, new CommonNewsCardViewHelper<>());

        titleView = (ReadStateTitleView) findViewById(R.id.title);
        multiImageArea = findViewById(R.id.multi_image_area);
        smallImage = (YdNetworkImageView) findViewById(R.id.small_image);
        bottomImageArea = findViewById(R.id.bottom_image_area);
        largeImage = (YdRatioImageView) findViewById(R.id.large_image);
        multiImage[0] = (YdRatioImageView) findViewById(R.id.multi_image0);
        multiImage[1] = (YdRatioImageView) findViewById(R.id.multi_image1);
        multiImage[2] = (YdRatioImageView) findViewById(R.id.multi_image2);

        // Unchecked cast: the view with id card_bottom_panel must implement IBottomPanelView for
        // ChannelRecommendCard.
        bottomPanelView = (IBottomPanelView<ChannelRecommendCard>) findViewById(R.id.card_bottom_panel);

        View smallImageContainer = findViewById(R.id.small_image_container);
        // The small-image container is never shorter than a single right picture.
        smallImageContainer.setMinimumHeight(mSingleRightPicHeight);
    }

    @Override
    public void showItemData() {
        if (!TextUtils.isEmpty(card.title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(card.title);
            titleView.setTextSize(FontUtil.getListTextSize());
            titleView.getPaint().setFakeBoldText(false);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The bottom panel is bound on every bind, with or without a title.
        bottomPanelView.onBindData(card, true);
        // The same helper is passed for both parameters.
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);

        // picture_1_small shows a small right-hand image at a fixed size, picture_1 a large image,
        // picture_3 three images. Other styles show the bottom area but leave the large and multi
        // views as they were.
        if ("picture_1_small".equals(card.cardStyle)) {
            bottomImageArea.setVisibility(View.GONE);
            smallImage.setVisibility(View.VISIBLE);
            // imageUrls needs at least one entry for the single-image styles and three for
            // picture_3, or get throws. The flag is true only for "http:" URLs.
            smallImage.setImageUrl(card.imageUrls.get(0), 3, card.imageUrls.get(0).startsWith("http:"));

            LinearLayout.LayoutParams pics = (LinearLayout.LayoutParams) smallImage.getLayoutParams();
            pics.width = mSingleRightPicWidth;
            pics.height = mSingleRightPicHeight;
            smallImage.setLayoutParams(pics);
        } else {
            smallImage.setVisibility(View.GONE);
            bottomImageArea.setVisibility(View.VISIBLE);

            if ("picture_1".equals(card.cardStyle)) {
                multiImageArea.setVisibility(View.GONE);
                largeImage.setVisibility(View.VISIBLE);
                largeImage.setImageUrl(card.imageUrls.get(0), 1, card.imageUrls.get(0).startsWith("http:"));
            } else if ("picture_3".equals(card.cardStyle)) {
                largeImage.setVisibility(View.GONE);
                multiImageArea.setVisibility(View.VISIBLE);
                for (int i = 0; i < multiImage.length; i++) {
                    multiImage[i].setVisibility(View.VISIBLE);
                    multiImage[i].setImageUrl(card.imageUrls.get(i), 3, card.imageUrls.get(i).startsWith("http:"));
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        Context c = getContext();
        // Page id stays 0 when the context is not a ReportPage.
        int pageId = 0;
        if (c instanceof ReportPage) {
            pageId = ((ReportPage) c).getPageEnumId();
        }

        ContentValues ext = new ContentValues();
        ext.put("cardStyle", card.cardStyle);
        YdReportHelper.reportClickChannel(pageId, 73, card.channel, card, null, null, ext);

        CacheUtil.setForceDocId(card.forceDocId);
        // The card's Channel is changed in place, so later clicks see the new id. Example: id "b",
        // fromId "a" gives "a"; if the channel is booked and the booked channel of the same name
        // has id "c", it ends as "c".
        if (!TextUtils.equals(card.channel.fromId, card.channel.id)) {
            card.channel.id = card.channel.fromId;
        }

        if (GroupDataManager.getInstance().isChannelBooked(card.channel)) {
            Channel tempChannel = GroupDataManager.getInstance().getChannelByName(card.channel.name);
            if (tempChannel != null) {
                card.channel.id = tempChannel.id;
            }
        }

        // Runs after both rewrites, so the forced document follows the final channel id.
        CacheUtil.setForceDocIdInChannelId(card.channel.id);

        // Plugin channels return before ChannelRouter, and nothing opens unless the context is an
        // Activity.
        if (card.channel != null && "plugin".equals(card.channel.type)) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                PluginStatistics pluginStatistics = new PluginStatistics();
                pluginStatistics.page = 17;
                pluginStatistics.channelFromId = card.channelFromId;
                pluginStatistics.channelId = card.channelId;
                pluginStatistics.cardName = "tv_recommend_card";
                // A non-empty tvName opens the router activity with card 120; otherwise the live
                // activity opens with card 121.
                if (!TextUtils.isEmpty(card.tvName)) {
                    pluginStatistics.card = 120;
                    TvlivePlugin.openRouterActivity(activity, pluginStatistics, card.tvName);
                } else {
                    pluginStatistics.card = 121;
                    TvlivePlugin.openLiveActivity(activity, pluginStatistics);
                }
            }
            return;
        }

        ChannelRouter.launchNormalChannel((Activity) getContext(), card.channel, "");
    }
}
