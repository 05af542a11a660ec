/*
 * Celebrity microblog card with a summary and a picture row. On bind it hands the picture
 * container the full image count and the gif mark, gives it at most three URLs, and shows or hides
 * the summary. Taps on any picture or on the content background open the document through the base
 * class's "normal" route. Header, feedback and comment taps still reach the base onClick.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class WeiboCelebrityPicViewHolder extends WeiboCelebrityBaseViewHolder {

    public final YdTextView text;
    public final YdRelativeLayout contentBg;
    public final WeiboPicContainer weiboPicContainer;

    public WeiboCelebrityPicViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.card_layout_7_2);
        text = (YdTextView) findViewById(R.id.image_text);
        contentBg = (YdRelativeLayout) findViewById(R.id.content_bg);
        weiboPicContainer = (WeiboPicContainer) findViewById(R.id.weibopic_container);
        // Every picture tap takes the same route, whichever index was hit.
        weiboPicContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, WeiboMultiPicItemView childView, int index, List<String> allData) {
                launchToNewsActivity("normal");
            }
        });
        contentBg.setOnClickListener(this);
    }

    @Override
    public void _showItemData() {
        Bundle bundle = new Bundle();
        // Records the full list size, not the number shown: with 7 URLs this stores 7 while only
        // three are displayed.
        bundle.putInt("totalImageCount", mWeiboCelebrityCard.imageUrls.size());
        bundle.putString("gifMark", mWeiboCelebrityCard.gifMark);
        weiboPicContainer.setExtraInfo(bundle);
        fillPicData();

        if (TextUtils.isEmpty(mWeiboCelebrityCard.summary)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(mWeiboCelebrityCard.summary);
            // Uses the weibo-specific text size rather than the list text size.
            text.setTextSize(FontUtil.getWeiboTextSize());
        }
    }

    /**
     * Passes null when the card or its list is missing. Two URLs pass the list as is; five URLs
     * pass subList(0, 3), a view backed by the card's list rather than a copy.
     */
    public final void fillPicData() {
        if (mWeiboCelebrityCard != null && mWeiboCelebrityCard.imageUrls != null) {
            if (mWeiboCelebrityCard.imageUrls.size() < 3) {
                weiboPicContainer.setData(mWeiboCelebrityCard.imageUrls);
            } else {
                weiboPicContainer.setData(mWeiboCelebrityCard.imageUrls.subList(0, 3));
            }
        } else {
            weiboPicContainer.setData(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Calls super first, so the shared header, feedback and comment routes keep working.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.content_bg) {
            launchToNewsActivity("normal");
        }
    }
}
