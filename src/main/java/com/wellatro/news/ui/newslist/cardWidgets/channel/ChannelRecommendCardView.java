/*
 * Custom-view form of the channel recommendation card. It shows a title, one of three image
 * layouts and a bottom panel, and opens the recommended channel on click. setItemData keeps the
 * card and passes the item to the base class only when the card is non-null. initWidgets looks the
 * views up once, and showItemData fills them from mCardData. A click reports the event, settles
 * which channel id the forced document belongs to, then routes either to the TV live plugin or to
 * the normal channel page.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.plugin.TvlivePlugin;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.ChannelRecommendCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.PluginStatistics;
import com.wellatro.report.ReportPage;

/**
 * 频道推荐卡片
 */
public class ChannelRecommendCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    /**
     * Set from itemData.data in setItemData and read by showItemData and onClick.
     */
    public ChannelRecommendCard mCardData;
    public TextView title;
    public YdRatioImageView largeImage;
    /**
     * Holds the three picture_3 images in display order; slot i shows imageUrls.get(i).
     */
    public final YdRatioImageView[] multiImage = new YdRatioImageView[3];
    public YdNetworkImageView smallImage;
    public View multiImageArea;
    public View bottomImageArea;

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    public ChannelRecommendCardView(Context context) {
        this(context, null);
    }

    public ChannelRecommendCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemData(ListViewItemData itemData, boolean isHistory, int oppoSource) {
        mCardData = (ChannelRecommendCard) itemData.data;
        // A null card stops here, before the base class sees the item.
        if (mCardData == null) {
            return;
        }

        super.setItemData(itemData, isHistory, oppoSource);
    }

    @Override
    public void initWidgets() {
        // Once mbViewInited is true, the view lookups are skipped.
        if (mbViewInited) {
            return;
        }
        middleDivider = findViewById(R.id.middle_divider);
        title = (TextView) findViewById(R.id.title);
        multiImageArea = findViewById(R.id.multi_image_area);
        smallImage = (YdNetworkImageView) findViewById(R.id.small_image);
        bottomImageArea = findViewById(R.id.bottom_image_area);
        largeImage = (YdRatioImageView) findViewById(R.id.large_image);
        multiImage[0] = (YdRatioImageView) findViewById(R.id.multi_image0);
        multiImage[1] = (YdRatioImageView) findViewById(R.id.multi_image1);
        multiImage[2] = (YdRatioImageView) findViewById(R.id.multi_image2);

        View smallImageContainer = findViewById(R.id.small_image_container);
        // Keeps the small-image container at least as tall as a single right picture.
        smallImageContainer.setMinimumHeight(mSingleRightPicHeight);
    }

    @Override
    public void showItemData() {

        if (mItemData.hideTopLine) {
            middleDivider.setVisibility(View.INVISIBLE);
        } else {
            middleDivider.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mCardData.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(mCardData.title);
            // Text size follows the list font setting on each bind, and fake bold is cleared each
            // time.
            title.setTextSize(FontUtil.getListTextSize());
            title.getPaint().setFakeBoldText(false);
        } else {
            title.setVisibility(View.GONE);
        }

        // Three styles are handled: picture_1_small shows one small right-hand image at a fixed
        // size, picture_1 one large image, picture_3 three images from imageUrls 0 to 2. Any other
        // style hides the small image and shows the bottom area, but leaves the large and multi
        // views as they were.
        if ("picture_1_small".equals(mCardData.cardStyle)) {
            bottomImageArea.setVisibility(View.GONE);
            smallImage.setVisibility(View.VISIBLE);
            // imageUrls must hold at least one entry here and three for picture_3. The flag passed
            // is true only for URLs starting with "http:".
            smallImage.setImageUrl(mCardData.imageUrls.get(0), 3, mCardData.imageUrls.get(0).startsWith("http:"));

            LinearLayout.LayoutParams pics = (LinearLayout.LayoutParams) smallImage.getLayoutParams();
            pics.width = mSingleRightPicWidth;
            pics.height = mSingleRightPicHeight;
            smallImage.setLayoutParams(pics);
        } else {
            smallImage.setVisibility(View.GONE);
            bottomImageArea.setVisibility(View.VISIBLE);

            if ("picture_1".equals(mCardData.cardStyle)) {
                multiImageArea.setVisibility(View.GONE);
                largeImage.setVisibility(View.VISIBLE);
                largeImage.setImageUrl(mCardData.imageUrls.get(0), 1, mCardData.imageUrls.get(0).startsWith("http:"));
            } else if ("picture_3".equals(mCardData.cardStyle)) {
                largeImage.setVisibility(View.GONE);
                multiImageArea.setVisibility(View.VISIBLE);
                for (int i = 0; i < multiImage.length; i++) {
                    multiImage[i].setVisibility(View.VISIBLE);
                    multiImage[i].setImageUrl(mCardData.imageUrls.get(i), 3, mCardData.imageUrls.get(i).startsWith("http:"));
                }

            }
        }
        // The bottom panel is filled after the image layout for every style.
        setBottomPanelData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        Context c = getContext();
        // Page id stays 0 when the context is not a ReportPage.
        int pageId = 0;
        if (c instanceof ReportPage) {
            pageId = ((ReportPage) c).getPageEnumId();
        }

        ContentValues ext = new ContentValues();
        ext.put("cardStyle", mCardData.cardStyle);
        YdReportHelper.reportClickChannel(pageId, 73, mCardData.channel, mCardData, null, null, ext);

        CacheUtil.setForceDocId(mCardData.forceDocId);
        // The id is rewritten in place on the card's own Channel, so the change lasts into later
        // clicks. Example: id "b" with fromId "a" becomes "a". If the channel is booked and the
        // booked channel of the same name has id "c", it ends as "c".
        if (!TextUtils.equals(mCardData.channel.fromId, mCardData.channel.id)) {
            mCardData.channel.id = mCardData.channel.fromId;
        }

        if (GroupDataManager.getInstance().isChannelBooked(mCardData.channel)) {
            Channel tempChannel = GroupDataManager.getInstance().getChannelByName(mCardData.channel.name);
            if (tempChannel != null) {
                mCardData.channel.id = tempChannel.id;
            }
        }

        // Recorded only after both rewrites, so the forced document is tied to the final id.
        CacheUtil.setForceDocIdInChannelId(mCardData.channel.id);

        // Plugin channels never reach ChannelRouter, and with a non-Activity context nothing opens
        // at all.
        if (mCardData.channel != null && "plugin".equals(mCardData.channel.type)) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                PluginStatistics pluginStatistics = new PluginStatistics();
                pluginStatistics.page = 17;
                pluginStatistics.channelFromId = mCardData.channelFromId;
                pluginStatistics.channelId = mCardData.channelId;
                pluginStatistics.cardName = "tv_recommend_card";
                // With a tvName, the router activity opens for that name and card is 120;
                // otherwise the live activity opens with card 121.
                if (!TextUtils.isEmpty(mCardData.tvName)) {
                    pluginStatistics.card = 120;
                    TvlivePlugin.openRouterActivity(activity, pluginStatistics, mCardData.tvName);
                } else {
                    pluginStatistics.card = 121;
                    TvlivePlugin.openLiveActivity(activity, pluginStatistics);
                }
            }
            return;
        }

        ChannelRouter.launchNormalChannel((Activity) getContext(), mCardData.channel, "");
    }

    @Override
    public int getLayoutResId() {
        // Same layout resource id that ChannelRecommendViewHolder inflates.
        return 2131558777;
    }
}
