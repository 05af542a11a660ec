/*
 * Displays one movie review in the feed as a card with title, summary, reviewer avatar, name,
 * time, comment count and thumb-up control, all read from the MovieReviewCard stored by
 * setItemData. showItemData returns early until such a card is stored. Taps on the comment count
 * open the comment screen and send a report, taps on the thumb-up go through UserActionUtil and
 * then recolor its text, and other taps fall to the base card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.movie;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.CommentActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.MovieReviewCard;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;

public class MovieReviewCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView mMoviecommentIcon;// 评论内思配图
    public TextView mMoviecommenTime;// 评论的时间
    public YdRoundedImageView mMoviecommentAvatar;// 用户头像
    public TextView mMoviecommentName;// 用户名称
    public TextView mMoviecommentPraise;// 评论点赞
    public TextView mMoviecommentCount;// 评论数
    public TextView mMoviecommentContent;// 评论内容
    /**
     * Holds the constructor context only when it is an Activity and stays null otherwise; onClick
     * casts it to Activity and passes it on.
     */
    public Context mContext;
    public MovieReviewCard mMovieReviewCard;
    public View middleDivider;

    public MovieReviewCardView(Context context) {
        super(context);
        init(context);
    }

    public MovieReviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieReviewCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        if (context instanceof Activity) {
            mContext = context;
        }
    }

    @Override
    public void setItemData(ListViewItemData data, boolean immersiveMode, int position) {
        if (data.data instanceof MovieReviewCard) {
            mMovieReviewCard = (MovieReviewCard) data.data;
        }
        super.setItemData(data, immersiveMode, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_movie_comment;
    }

    @Override
    public void initWidgets() {
        tvTitle = (TextView) findViewById(R.id.title);
        mMoviecommentContent = (TextView) findViewById(R.id.commenttext);
        mMoviecommentAvatar = (YdRoundedImageView) findViewById(R.id.commentavatar);
        mMoviecommentAvatar.withRoundAsCircle(true);
        mMoviecommentIcon = (YdNetworkImageView) findViewById(R.id.commnetIcon);
        mMoviecommentName = (TextView) findViewById(R.id.commentname);
        mMoviecommenTime = (TextView) findViewById(R.id.commenttime);
        mMoviecommentPraise = (TextView) findViewById(R.id.commentpraise);
        mMoviecommentPraise.setOnClickListener(this);
        mMoviecommentCount = (TextView) findViewById(R.id.commentsize);
        mMoviecommentCount.setOnClickListener(this);
        middleDivider = findViewById(R.id.middle_divider);
        setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        if(mMovieReviewCard == null){
            return;
        }
        // INVISIBLE rather than GONE hides the divider but keeps its space, so row height does not
        // change with hideTopLine.
        if (mItemData.hideTopLine) {
            middleDivider.setVisibility(View.INVISIBLE);
        } else {
            middleDivider.setVisibility(View.VISIBLE);
        }
        // The summary is drawn two units smaller than the title; a list size of 18 gives 16 for
        // the content.
        mMoviecommentContent.setTextSize(FontUtil.getListTextSize() - 2);
        tvTitle.setTextSize(FontUtil.getListTextSize());
        // The read flag is looked up by card id in the shared cache and picks the read or unread
        // colors for both title and content.
        boolean read = GlobalDataCache.getInstance().isDocAlreadyRead(mMovieReviewCard.id);
        setContentColor(mMoviecommentContent, read);
        setTitleColor(tvTitle, read);
        // Title and summary are only overwritten when non-empty, so an empty value keeps the text
        // left from the previous bind.
        if (!TextUtils.isEmpty(mMovieReviewCard.title)) {
            tvTitle.setText(mMovieReviewCard.title);
        }
        if (!TextUtils.isEmpty(mMovieReviewCard.summary)) {
            mMoviecommentContent.setText(mMovieReviewCard.summary);
        }
        // The icon's bitmap is cleared on every bind and is not set again in this method.
        mMoviecommentIcon.setImageBitmap(null);
        if (!TextUtils.isEmpty(mMovieReviewCard.avatarImageUrl)) {
            mMoviecommentAvatar.setImageUrl(mMovieReviewCard.avatarImageUrl, 4, false);
            mMoviecommentAvatar.setVisibility(VISIBLE);
        } else {
            mMoviecommentAvatar.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mMovieReviewCard.source)) {
            mMoviecommentName.setText(mMovieReviewCard.source);
            mMoviecommentName.setVisibility(VISIBLE);
        } else {
            mMoviecommentName.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mMovieReviewCard.date)) {
            mMoviecommenTime.setVisibility(VISIBLE);
            mMoviecommenTime.setText(TimeUtil.convertNewsTime(mMovieReviewCard.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        } else {
            mMoviecommenTime.setVisibility(GONE);
        }
        mMoviecommentCount.setText(CommentUtil.getString(mMovieReviewCard.commentCount));
        // The thumb-up icon is refreshed before updateThumbUpTxt so icon and text color both
        // follow the card's current isUp flag.
        UserActionUtil.updateThumbUpIcon(mMoviecommentPraise,
                mMovieReviewCard, R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd,
                R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd);
        updateThumbUpTxt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentsize:
                //评论点击
                CommentActivity.launchActivity((Activity) mContext, mMovieReviewCard.id, mMovieReviewCard.channelFromId, false);
                // The report follows the launch and passes the current group ids held by
                // CommonBusinessModule.
                YdReportHelper.reportComment(904, 65, mMovieReviewCard, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                break;
            case R.id.commentpraise:
                //点赞点击
                if(!mCard.isUp){
                    // The scale animation runs only when mCard.isUp is false at the moment of the
                    // tap.
                    AnimationUtil.scaleView(v);
                }
                UserActionUtil.onThumbUpClick(mContext, mMovieReviewCard, 602,"moviefilm", v, mMoviecommentPraise, R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd,
                        R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd);
                // Runs after onThumbUpClick so the text color reflects mMovieReviewCard.isUp as
                // that call leaves it.
                updateThumbUpTxt();
                break;
            default:
                // Any other view, including the card itself, goes to the base card's click
                // handling.
                super.onClick(v);
                break;
        }
    }

    public final void updateThumbUpTxt() {
        // Both colors are opaque ARGB values: the first when the card is thumbed up, the second
        // otherwise.
        if (mMovieReviewCard.isUp) {
            mMoviecommentPraise.setTextColor(0xFFEF522E);
        } else {
            mMoviecommentPraise.setTextColor(0xFF999999);
        }
    }

    @Override
    public void changeToReaded() {
        setTitleColor(tvTitle, true);
        setContentColor(mMoviecommentContent,true);
    }
    @Override
    public void onNightModeChanged(boolean hasRead) {
        // The content view is recolored with the same read flag after the base handler runs.
        super.onNightModeChanged(hasRead);
        setContentColor(mMoviecommentContent, hasRead);
    }

    /**
     * Picks one of four color resources from the read flag and getNightMode(): night-read,
     * day-read, night or day.
     */
    public void setContentColor(TextView content, boolean hasRead) {
        if (hasRead) {
            if (getNightMode()) {
                content.setTextColor(getResources().getColor(R.color.content_txt_night_read));
            } else {
                content.setTextColor(getResources().getColor(R.color.content_txt_day_read));
            }
        } else {
            if (getNightMode()) {
                content.setTextColor(getResources().getColor(R.color.content_txt_night));
            } else {
                content.setTextColor(getResources().getColor(R.color.content_txt_day));
            }
        }
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

}
