/*
 * Handles a tap on an image in a Jike card by opening a full-screen viewer and reporting the
 * click. Cards with display type 222 open a slide view built from the card's videos followed by
 * its images. Other cards open the standard image viewer at the tapped picture. A shared-element
 * transition is used when the picture allows it and no video was collected, and every successful
 * launch sends a user-action report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.JikeVideoItemInfo;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.TimeUtil;

public class JikeImageClickHandler extends JikeCardActionBase<CardFeedAdapter> {

    /**
     * 是否有视频
     */
    public boolean hasVideoItems = false;

    @Override
    public void onImageClick(Context context, JikePicItemView jikePicItemView, int position, List<JikeImgItemInfo> allImageList) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // The tap is dropped when the Activity is closing or isDoubleClick reports a repeat
            // tap.
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The picture-type array travels with both viewers in the same bundle.
            bundle.putIntArray("extra_info", mCard.picTypeArray);
            Intent launch = null;
            // This viewer needs a valid position in the tapped list as well as display type 222;
            // other cards fall through to the single-viewer path.
            if (allImageList != null && position >= 0 && position < allImageList.size()
                    && mCard.displayType == 222) {
                ArrayList<PreviewData> previewDatas = new ArrayList<>();
                // Videos are added before images, so the preview list starts with every video in
                // the card.
                for (JikeVideoItemInfo jikeVideoUrl : mCard.jikeVideoUrls) {
                    PreviewData temp = new PreviewData("", jikeVideoUrl);
                    previewDatas.add(temp);
                    hasVideoItems = true;
                }
                for (String url : ((ContentCard) mCard).imageUrls) {
                    PreviewData temp = new PreviewData(url, null);
                    previewDatas.add(temp);
                }
                launch = new Intent(context, SlideViewDuanneirongActivity.class);
                bundle.putSerializable("previewDataList", previewDatas);
                bundle.putSerializable("card", mCard);
                bundle.putInt("position", position);
                launch.putExtra("bundle", bundle);
            } else {
                if (mCard != null) {
                    // No intent is built when the position is beyond the card's image list, so
                    // nothing opens.
                    if (mCard.jikeImgItemInfos != null && mCard.jikeImgItemInfos.size() > position) {
                        String url = ((JikeCard) mCard).jikeImgItemInfos.get(position).originalUrl;
                        launch = SlideViewActivity.getLaunchIntent(context, url, (JikeCard) mCard, position, ((JikeCard) mCard).jikeImgItemInfos.size(), bundle, 17);
                    }
                }
            }
            // A second throttle runs after the intent is built: taps within 1000 ms end here
            // without launching.
            if (TimeUtil.isFastClick(1000L)) {
                return;
            }
            if (launch != null) {
                // Pictures whose type entry is 1, or cards with no type array, open without a
                // shared-element transition.
                if (mCard.picTypeArray != null && mCard.picTypeArray[position] != 1) {
                    boolean hasTransitionShown = false;
                    YdNetworkImageView imageView = jikePicItemView.getItemImageView();
                    if (!hasVideoItems) {
                        hasTransitionShown = SharedElementTransitioner.getInstance().prepareTransitionFromImage(launch, imageView, allImageList.get(position).originalUrl);
                    }
                    launch.putExtra("use_trans_anim", hasTransitionShown);
                    context.startActivity(launch);
                    // When the transition was prepared, the default window animation is set to 0,
                    // 0 so it does not play over the shared element.
                    if (hasTransitionShown) {
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                } else {
                    launch.putExtra("use_trans_anim", false);
                    context.startActivity(launch);
                }
                int action;
                int type = allImageList.get(position).type;
                // Image type 1 is reported as action 1000, and any other type as 3121.
                if (type == 1) {
                    action = 1000;
                } else {
                    action = 3121;
                }
                final UserActionReporter.Builder builder = new UserActionReporter.Builder(action)
                        .setPosition(mPosition)
                        .setCardType(CardTypeMapper.cardTypeOf(mCard))
                        .setDocId(mCard.id).setPageId(mCard != null ? mCard.pageId : "");
                builder.addExtra("display_scope", mCard.displayScope)
                        .setImpId(mCard.impId)
                        .send();
            }
        }

    }
}
