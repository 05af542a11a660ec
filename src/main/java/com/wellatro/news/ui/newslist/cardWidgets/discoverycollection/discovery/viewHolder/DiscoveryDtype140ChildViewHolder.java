/*
 * Child holder whose image is about a third of the screen wide, with a duration label that shows
 * only for video content. The constructor sizes the root and the image. On bind, the base class
 * fills mCard and then calls _onBindData. That method draws the title and picture through the
 * shared helpers, then shows the first child's duration when it is a VideoLiveCard or a VideoCard.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;

public class DiscoveryDtype140ChildViewHolder extends DiscoveryOneThemeOneCardChildViewHolder {

    //宽高
    public static final int IMAGE_WIDTH = (int) (SCREEN_WIDTH * 0.365F);
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 0.5625F);

    public DiscoveryCommonTitle faXianCommonTitle;
    public YdRatioImageView imageView;
    public TextView videoDuration;

    public DiscoveryDtype140ChildViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public final void init() {
        faXianCommonTitle = findView(2131362954);
        imageView = findView(2131364178);
        videoDuration = findView(2131367268);

        // The root is forced to the image width so the item is exactly as wide as its picture.
        setDesiredWidth(IMAGE_WIDTH);
        // This ratio matches the one used for IMAGE_HEIGHT, so the view's shape agrees with the
        // requested image size.
        imageView.setLengthWidthRatio(0.5625F);
    }

    @Override
    public void _onBindData() {
        showCommonTitle(faXianCommonTitle);
        showCommonCustomPic(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);
        showVideoDuration(videoDuration);
    }

    //如果内容为视频则显示时长
    public final void showVideoDuration(TextView textView) {
        // If nothing is bound yet, the label keeps its current visibility.
        if (mCard == null || textView == null) return;

        Card firstChild = getContentListFirstChild();

        // A VideoLiveCard is checked before a VideoCard. Any other child type, or an empty
        // contentList, hides the label.
        if (firstChild instanceof VideoLiveCard) {
            showDuration(textView, MathUtils.getDurationString(((VideoLiveCard) firstChild).videoDuration));
        } else if (firstChild instanceof VideoCard) {
            showDuration(textView, MathUtils.getDurationString(((VideoCard) firstChild).videoDuration));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public final void showDuration(TextView textView, String videoDuration) {
        if (textView == null) return;

        // An empty formatted duration hides the label rather than showing blank text.
        if (TextUtils.isEmpty(videoDuration)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(videoDuration);
            textView.setVisibility(View.VISIBLE);
        }
    }

}
