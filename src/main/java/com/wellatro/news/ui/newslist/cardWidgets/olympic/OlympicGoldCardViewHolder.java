/*
 * Olympic gold-medal card: it shows an optional ad image, a header image, and up to three rows of
 * flag and gold count. Any tap on the card opens its landing URL in a web view activity and
 * reports an H5 click. Narrow screens of 360 dp or less get 11 sp text for the title and the gold
 * counts.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.olympic.OlympicGoldCard;
import com.wellatro.terra.BaseViewHolder;

public class OlympicGoldCardViewHolder extends BaseViewHolder<OlympicGoldCard> implements View.OnClickListener {

    public final YdNetworkImageView mAdIcon;
    public final YdNetworkImageView mTitleIcon;    // 头部标题条
    /**
     * Row i of the card's itemList is drawn into slot i of these id arrays, so itemList must not
     * have more than three entries.
     */
    public final int[] nationalFlag = new int[]{R.id.national_flag1, R.id.national_flag2, R.id.national_flag3};
    public final int[] goldNum = new int[]{R.id.gold_num1, R.id.gold_num2, R.id.gold_num3};

    public OlympicGoldCard card;

    public OlympicGoldCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.ydn_olympic_gold_card_layout);
        mAdIcon = (YdNetworkImageView) findViewById(R.id.iv_ad_icon);
        mTitleIcon = (YdNetworkImageView) findViewById(R.id.title_icon);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(OlympicGoldCard item) {
        card = item;

        // Width in dp is pixel width divided by density. For example, 1080 px at density 3.0 gives
        // 360 dp, which takes the small-text branch.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale = dm.density;
        float dpWidth = dm.widthPixels / scale;
        if ( dpWidth <= 360) {
            TextView title = (TextView)findViewById(R.id.title);
            title.setTextSize(11);
        }

        if (!TextUtils.isEmpty(item.adImageUrl)) {
            mAdIcon.setVisibility(View.VISIBLE);
            mAdIcon.setImageUrl(item.adImageUrl, 4, true);
        } else {
            mAdIcon.setVisibility(View.GONE);
        }

        mTitleIcon.setImageUrl(item.headerImageUrl, 4, true);

        for (int i = 0; i < item.itemList.length; i++) {
            OlympicGoldCard.Item oldmpicItem = item.itemList[i];
            // A null entry is skipped and its slot is not updated.
            if (oldmpicItem == null) {
                continue;
            }
            ((YdNetworkImageView) findViewById(nationalFlag[i])).setImageUrl(oldmpicItem.nationFlagUrl, 4, true);
            ((TextView) findViewById(goldNum[i])).setText(String.valueOf(oldmpicItem.gold));
            if ( dpWidth <= 360) {
                TextView goldNum1 = (TextView) findViewById(goldNum[i]);
                goldNum1.setTextSize(11);
            }
        }
    }

    /**
     * Reads the card stored by the last bind, passing the landing URL, impid and logmeta as
     * extras.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
        intent.putExtra("url", card.mLandingUrl);
        intent.putExtra("impid", card.impId);
        intent.putExtra("logmeta", card.log_meta);
        getContext().startActivity(intent);
        YdReportHelper.reportClickH5(17, 503, card);
    }
}
