package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;

import java.util.List;

/**
 * 点击集锦图片，打开文章页: a click on a picture of the card opens the card's doc, as a click on the
 * card does, and reports the opening.
 */
public class LaunchNewsActivityWhenClickJikeImage extends BaseOnJikeImageViewClickListener<JikeCardViewActionDocHelper> {
    @Override
    public void onChildViewClick(Context context, JikePicItemView itemView, int position, List<JikeImgItemInfo> itemInfoList) {
        if (card == null || actionHelper == null || isFastClick()) {
            return;
        }
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }
}
