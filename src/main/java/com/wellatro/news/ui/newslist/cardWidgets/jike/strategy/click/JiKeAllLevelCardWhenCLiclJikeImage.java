/*
 * Routes a tap on a picture by card level. A top-level card opens the list activity for the whole
 * card, and any other card hands the tap to a new slide-view launcher bound to the same card, a
 * helper built from the context and this page id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;

import java.util.List;

/**
 * 当卡片处于所有层级情况下，点击集锦图片会执行的行为
 */
public class JiKeAllLevelCardWhenCLiclJikeImage extends BaseOnJikeImageViewClickListener<JikeCardViewActionDocHelper> {

    @Override
    public void onChildViewClick(Context context, JikePicItemView itemView, int position, List<JikeImgItemInfo> itemInfoList) {
        // Conditions short-circuit in order, so when the card is unbound or the context is not a
        // live Activity, isFastClick is never reached and the debounce time is not updated.
        if (card != null && context instanceof Activity && !((Activity) context).isFinishing() && !isFastClick()) {
            if (card.isOneFold()) {//顶层卡片
                DNRListActivity.Companion.launch(context, card);
            } else {//其他层级
                // A new launcher is made for each tap, so its own debounce time starts at 0 and
                // its check lets this first tap through.
                LaunchSlideViewActivityWhenClickJikeImage task = new LaunchSlideViewActivityWhenClickJikeImage();
                task.onBindData(card, JikeCardViewActionDocHelper.createFrom(context), pageId);
                task.onChildViewClick(context, itemView, position, itemInfoList);
            }
        }
    }
}
