/*
 * Shows a video-live card with a large image and hands the card's text, play animation and report
 * name to a VideoInfoPartViewFlow child. init leaves inflation to FeedUiController, and
 * initWidgets finds the info part and gives it the thumbnail. showItemData then binds the card,
 * action helper, this view and report name to the info part, and starts the play animation when
 * VideoManager reports this card's video URL as playing. mTagClickListener turns a tapped tag
 * TextView into a keyword-channel launch.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.widgets.video.VideoInfoPartViewFlow;
import com.wellatro.report.ReportPage;
import com.wellatro.video.VideoManager;

public class VideoLiveWithLargeImageCardView extends VideoLiveBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public VideoInfoPartViewFlow mInfoPart;
    public final Context mContext;

    public VideoLiveWithLargeImageCardView(Context context) {
        super(context);
        mContext = context;
    }

    public VideoLiveWithLargeImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public VideoLiveWithLargeImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return 2131559082;
    }

    @Override
    public void init() {
        FeedUiController.getInstance().inflateLayout(this);
    }

    @Override
    public void showItemData() {
        mInfoPart.onBindData(mCard);
        mInfoPart.setVideoLiveCardViewActionHelper(mActionHelper);
        mInfoPart.setVideoCardView(this);
        mInfoPart.setReportInfo(viewName);
        final String videoUrl = mCard.videoUrl;
        // Binding while this card's video URL is reported as playing runs beginPlaying, which
        // shows the info part's animation.
        if (VideoManager.getInstance().isVideoDocPlaying(videoUrl, true)) {
            beginPlaying();
        }
        // Zero stroke width and radius give the thumbnail square corners with no border.
        mVideoImage.withStrokeWidth(0);
        mVideoImage.withRadius(0);
    }

    public VideoInfoPartViewFlow getInfoPart() {
        return mInfoPart;
    }

    @Override
    public void initWidgets() {
        mInfoPart = (VideoInfoPartViewFlow) findViewById(2131367282);
        // The info part gets this view's thumbnail so both work on the same image view.
        mInfoPart.setVideoThumbnail(mVideoImage);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void beginPlaying() {
        mInfoPart.showAnimation();
    }

    public final OnClickListener mTagClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only TextView tags react. A tag of "keyword" means the visible text is the keyword;
            // any other tag is used as the keyword itself, e.g. tag "keyword" with text "X" gives
            // keyword "X".
            if (v instanceof TextView) {
                TextView v1 = (TextView) v;
                Channel channel = new Channel();
                channel.name = v1.getText().toString();
                Context context = getContext();
                String keyword = (String) v.getTag();
                if ("keyword".equals(keyword)) {
                    keyword = v1.getText().toString();
                }

                // Navigation needs an Activity; the tag-click report is sent only from a
                // HipuBaseAppCompatActivity, which is cast to ReportPage for its page id.
                if (context instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (activity instanceof HipuBaseAppCompatActivity) {
                        YdReportHelper.reportTagClick(keyword, ((ReportPage) activity).getPageEnumId(), 49);
                    }
                    ChannelRouter.launchKeywordChannel(activity, keyword, channel, mCard.cType, "", "tag");
                }
            }
        }
    };

    @Override
    public void adjustCardViewPadding() {
    }

}
