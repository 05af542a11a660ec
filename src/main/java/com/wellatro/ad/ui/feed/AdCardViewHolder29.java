/*
 * Shows four image tabs, each with its own click action. A tab tap reports the view, then rewrites
 * the shared card's URL, channel or document fields and its type from the matching multiClickType
 * entry before calling launchActivity. The launch therefore reads the fields set by the last
 * tapped tab.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder29 extends AdBaseViewHolder {

    /**
     * Tab count; displayAdsData fills tabs only when the card has exactly this many image URLs.
     */
    public final int TAB_LENGTH = 4;
    public  YdNetworkImageView[] mTab;
    public  int[] mTabId ;

    public AdCardViewHolder29(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_29);
        // Index i of mTabId and mTab refers to the same tab, and onClick maps ids back to these
        // indices.
        mTabId = new int[TAB_LENGTH];
        mTabId[0] = R.id.tab_img1;
        mTabId[1] = R.id.tab_img2;
        mTabId[2] = R.id.tab_img3;
        mTabId[3] = R.id.tab_img4;
        mTab = new YdNetworkImageView[TAB_LENGTH];
        for (int i = 0; i < TAB_LENGTH; i++) {
            mTab[i] = (YdNetworkImageView) findViewById(mTabId[i]);
            mTab[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        doViewNSReport();
        int id = v.getId();
        if (id == R.id.tab_img1) {
            doClick(v, 0);
        } else if (id == R.id.tab_img2) {
            doClick(v, 1);
        } else if (id == R.id.tab_img3) {
            doClick(v, 2);
        } else if (id == R.id.tab_img4) {
            doClick(v, 3);
        }
    }

    public final void doClick(View v, int index) {
        // Does nothing when the card has no multiClickType list or no entry at this index, for
        // example tapping the fourth tab when there are three entries.
        if (mAdCard.multiClickType != null && mAdCard.multiClickType.size() > index) {
            // clickType is parsed as an integer. 0 copies the URL and deep link, 1 copies the
            // channel fields, and 2 copies the document id. Any other value sets type -1.
            int multiClickTypeInt = Integer.valueOf(mAdCard.multiClickType.get(index).clickType);
            switch (multiClickTypeInt) {
                case 0:
                    String jumpUrl = mAdCard.multiClickType.get(index).url;
                    mAdCard.setClickUrl(jumpUrl);
                    mAdCard.setType(0);
                    mAdCard.setDeeplinkUrl(mAdCard.multiClickType.get(index).deepLinkUrl);
                    launchActivity();
                    break;

                case 1:
                    String channelId = mAdCard.multiClickType.get(index).channelId;
                    String channelName = mAdCard.multiClickType.get(index).channelName;
                    String channelType = mAdCard.multiClickType.get(index).channelType;
                    String channelImage = mAdCard.multiClickType.get(index).channelImage;
                    mAdCard.setAdChannelId(channelId);
                    mAdCard.setAdChannelName(channelName);
                    mAdCard.setAdChannelType(channelType);
                    mAdCard.setAdChannelImage(channelImage);
                    mAdCard.setType(1);
                    launchActivity();
                    break;
                case 2:
                    String docId = mAdCard.multiClickType.get(index).docId;
                    mAdCard.setDocId(docId);
                    mAdCard.setType(2);
                    launchActivity();
                    break;
                default:
                    mAdCard.setType(-1);
                    launchActivity();
                    break;
            }
        }
    }

    @Override
    public void displayAdsData() {
        // With any other count, the tabs keep their visibility from the previous bind. Within a
        // full set, empty URLs hide their tab.
        if (mAdCard.image_urls.length == TAB_LENGTH) {
            for (int i = 0; i < mAdCard.image_urls.length; i++) {
                if (!TextUtils.isEmpty(mAdCard.image_urls[i])) {
                    initImage(mTab[i], mAdCard.image_urls[i], 0);
                    mTab[i].setVisibility(View.VISIBLE);
                } else {
                    mTab[i].setVisibility(View.GONE);
                }
            }
        }
    }
}
