/*
 * Opens a full-screen preview for a tapped collection picture. Cards of display type 222 open
 * SlideViewDuanneirongActivity with a PreviewData list holding all the card's videos and then all
 * its image URLs; other cards open SlideViewActivity on the tapped picture's original URL. A
 * shared-element transition from the tapped thumbnail is tried only when the picture's type is not
 * 1 and no video was added. After the launch a click report is sent with an action type picked by
 * the tapped item's type.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.JikeVideoItemInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击集锦图片，执行打开图片预览大图Activity
 */
public class LaunchSlideViewActivityWhenClickJikeImage extends BaseOnJikeImageViewClickListener<JikeCardViewActionDocHelper> {
    /**
     * Set to true in the 222 branch as soon as one video is added; while true, the shared
     * transition below is skipped.
     */
    public boolean hasVideo;
    @Override
    public void onChildViewClick(Context context, JikePicItemView itemView, int position, List<JikeImgItemInfo> itemInfoList) {
        // Stops on a non-Activity or finishing context, or on a tap within 1000 ms of this
        // listener's last one.
        if ((!(context instanceof Activity)) || ((Activity) context).isFinishing() || isFastClick()) {
            return;
        }
        Intent intent = null;
        Bundle bundle = new Bundle();
        // The per-picture type array goes into the bundle for both target activities.
        bundle.putIntArray("extra_info",card.picTypeArray);
        // Videos go first in the preview list and position is passed unchanged; for example, 2
        // videos and 3 images give 5 entries, with the videos at 0 and 1.
        if (itemInfoList != null && position >= 0 && position < itemInfoList.size() && card.displayType == 222) {
            ArrayList<PreviewData> previewArrayList = new ArrayList<>();
            for (JikeVideoItemInfo info : card.jikeVideoUrls) {
                previewArrayList.add(new PreviewData("", info));
                hasVideo = true;
            }
            for (String imgUrl : ((ContentCard) card).imageUrls
                 ) {
                previewArrayList.add(new PreviewData(imgUrl, null));
            }
            intent = new Intent(context, SlideViewDuanneirongActivity.class);
            bundle.putSerializable("previewDataList", previewArrayList);
            bundle.putSerializable("card", card);
            bundle.putInt("position", position);
            intent.putExtra("bundle", bundle);
        } else {
            // This path needs a bound card whose image list is longer than position; otherwise
            // intent stays null and nothing is launched or reported.
            if (card != null && card.jikeImgItemInfos != null
                    && card.jikeImgItemInfos.size() > position) {
                String url = card.jikeImgItemInfos.get(position).originalUrl;
                intent = SlideViewActivity.getLaunchIntent(context,
                        url,
                        card,
                        position, card.jikeImgItemInfos.size(), bundle, 17);
            }
        }

        // A second debounce from TimeUtil gates both the launch and the report.
        if (!TimeUtil.isFastClick(1000) && intent != null) {

            // A type 1 picture, or a card with no type array, launches without the transition.
            if(card.picTypeArray != null && card.picTypeArray[position] != 1){
                YdNetworkImageView imageView = itemView.getItemImageView();

                boolean shouldFinish = false;

                if (!hasVideo) {
                    shouldFinish = ShareTransitionManager.getInstance()
                                .putImageView(intent, imageView, itemInfoList.get(position).originalUrl);
                }
                // Whether putImageView registered the thumbnail becomes the flag that tells the
                // target activity to run the shared transition.
                intent.putExtra("use_trans_anim", shouldFinish);
                context.startActivity(intent);
                // When the shared transition is used, the default window animation is turned off
                // so the two do not play together.
                if (shouldFinish) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }else{
                intent.putExtra("use_trans_anim", false);
                context.startActivity(intent);
            }
            // An item of type 1 reports action 1000 and any other type reports 3121; the type is
            // read from itemInfoList, not from the card.
            int actionType = itemInfoList.get(position).type==1? 1000: 3121;

            Report.Builder builder = new Report.Builder(actionType).page(pageId)
                    .card(ReportPbUtil.fromCardToPBCardType(card))
                    .docId(card.id);
            // After page() got the listener's int page id, this sets the card's own pageId, or an
            // empty string when there is no card.
            builder.pageId(card != null ? card.pageId : "");
            builder.extraParams("display_scope", card.displayScope)
                    .impressionId(card.impId)
                    .submit();
        }
    }
}
