/*
 * Binds a MovieReviewCard into a recycled list row using the same item_movie_comment layout and
 * click paths as MovieReviewCardView. Title and content are ReadStateTitleView widgets that
 * receive the card through onBindData and are switched to the read state after a plain row tap.
 * The card comes from the holder's inherited card field, and thumb-up and comment taps work as in
 * the card view but take the Activity from getContext().
 */
package com.wellatro.news.ui.newslist.cardWidgets.movie;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.CommentActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.MovieReviewCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;

public class MovieReviewViewHolder extends NewsBaseViewHolder<MovieReviewCard, CommonNewsCardViewHelper<MovieReviewCard>> {
    public YdNetworkImageView mMoviecommentIcon;// 评论内思配图
    public TextView mMoviecommenTime;// 评论的时间
    public YdRoundedImageView mMoviecommentAvatar;// 用户头像
    public TextView mMoviecommentName;// 用户名称
    public TextView mMoviecommentPraise;// 评论点赞
    public TextView mMoviecommentCount;// 评论数
    public ReadStateTitleView mMoviecommentContent;// 评论内容
    public ReadStateTitleView readStateTitleView;// 标题

    public MovieReviewViewHolder(ViewGroup parent) {
        // A new CommonNewsCardViewHelper is created for each holder, and the widgets are looked up
        // right after super returns.
        super(parent, R.layout.item_movie_comment, new CommonNewsCardViewHelper<MovieReviewCard>());
        initWidgets();
    }

    public final void initWidgets() {
        readStateTitleView = (ReadStateTitleView) findViewById(R.id.title);
        mMoviecommentContent = (ReadStateTitleView) findViewById(R.id.commenttext);
        mMoviecommentAvatar = (YdRoundedImageView) findViewById(R.id.commentavatar);
        mMoviecommentAvatar.withRoundAsCircle(true);
        mMoviecommentIcon = (YdNetworkImageView) findViewById(R.id.commnetIcon);
        mMoviecommentName = (TextView) findViewById(R.id.commentname);
        mMoviecommenTime = (TextView) findViewById(R.id.commenttime);
        mMoviecommentPraise = (TextView) findViewById(R.id.commentpraise);
        mMoviecommentPraise.setOnClickListener(this);
        mMoviecommentCount = (TextView) findViewById(R.id.commentsize);
        mMoviecommentCount.setOnClickListener(this);
        // itemView, the praise view and the count view all use this holder as listener; onClick
        // separates them by view id.
        itemView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        // Text size is set before onBindData; the content is two units below the list text size,
        // so 18 becomes 16.
        mMoviecommentContent.setTextSize(FontUtil.getListTextSize() - 2);
        mMoviecommentContent.onBindData(card);
        readStateTitleView.onBindData(card);
        // A non-empty summary is set after onBindData and replaces any text that call put into the
        // content view.
        if (!TextUtils.isEmpty(card.summary)) {
            mMoviecommentContent.setText(card.summary);
        }
        // The icon is cleared on every bind and not loaded again here, so a recycled row shows no
        // old icon.
        mMoviecommentIcon.setImageBitmap(null);
        if (!TextUtils.isEmpty(card.avatarImageUrl)) {
            mMoviecommentAvatar.setImageUrl(card.avatarImageUrl, 4, false);
            mMoviecommentAvatar.setVisibility(View.VISIBLE);
        } else {
            mMoviecommentAvatar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.source)) {
            mMoviecommentName.setText(card.source);
            mMoviecommentName.setVisibility(View.VISIBLE);
        } else {
            mMoviecommentName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(card.date)) {
            mMoviecommenTime.setVisibility(View.VISIBLE);
            // The raw date is converted using the cached server time offset.
            mMoviecommenTime.setText(TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        } else {
            mMoviecommenTime.setVisibility(View.GONE);
        }
        // The count text comes from CommentUtil.getString, and the icon and text color below both
        // follow card.isUp.
        mMoviecommentCount.setText(CommentUtil.getString(card.commentCount));
        UserActionUtil.updateThumbUpIcon(mMoviecommentPraise,
                card, R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd,
                R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd);
        updateThumbUpTxt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentsize:
                //评论点击
                CommentActivity.launchActivity((Activity) getContext(), card.id, card.channelFromId, false);
                YdReportHelper.reportComment(904, 65, card, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                break;
            case R.id.commentpraise:
                //点赞点击
                if (!card.isUp) {
                    // The animation plays only when the card was not yet thumbed up at the moment
                    // of the tap.
                    AnimationUtil.scaleView(v);
                }
                UserActionUtil.onThumbUpClick(getContext(), card, 602, "moviefilm", v, mMoviecommentPraise, R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd,
                        R.drawable.up_82bfd6, R.drawable.up_82bfd6_ntd);
                // Runs after onThumbUpClick so the text color matches the isUp value that call
                // leaves.
                updateThumbUpTxt();
                break;
            default:
                super.onClick(v);
                // After the base click handling, title and content switch to their read state at
                // once, without waiting for a rebind.
                readStateTitleView.changeReadState(true);
                mMoviecommentContent.changeReadState(true);
                break;
        }
    }

    public final void updateThumbUpTxt() {
        // Opaque ARGB colors: the first for a thumbed-up card, the second otherwise.
        if (card.isUp) {
            mMoviecommentPraise.setTextColor(0xFFEF522E);
        } else {
            mMoviecommentPraise.setTextColor(0xFF999999);
        }
    }

    @Override
    public void onNightModeChanged(boolean hasRead) {
        super.onNightModeChanged(hasRead);
        // Recolors the content with the read flag after the base handler runs.
        setContentColor(mMoviecommentContent, hasRead);
    }

    /**
     * Chooses among four color resources by read flag and getNightMode().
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

}
