/*
 * Handles clicks for a picture-gallery card whose views and data are public fields that the
 * creator must fill in. onClick routes by view id: thumb-up and comment counts go to their
 * handlers, and the title reports a document click, opens NewsActivity in PictureGallery mode and
 * then greys the title as read. The thumb-up and title colours are picked from the card's state
 * and the night-mode setting.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.CommentActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class HomeBoyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String TAG = HomeBoyViewHolder.class.getSimpleName();

    public Card mCard;
    public TextView mTitle;
    public TextView mTxtThumbUpCount;
    public int pageEnumid;
    /**
     * Cast to Activity when launching news and comment screens, so it must be an Activity context.
     */
    public Context mContext;

    public static int mWidth = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ids not listed here fall through to default and are ignored.
            case R.id.thumb_up_count:
                onThumbUpClicked(v);
                break;
            case R.id.txt_comment_count:
                onCommentClicked(v);
                break;
            case R.id.txt_title:
                // The click is reported before the activity launch, using the current group id and
                // group-from id held by the CommonBusinessModule singleton.
                YdReportHelper.reportClickDoc(pageEnumid, mCard, 0, null,
                        CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                launchActivity();
                break;
            default:
                break;
        }
    }

    public void launchActivity() {
        // Without a card nothing is recorded, launched or recoloured.
        if (mCard == null) {
            return;
        }
        // Records this document as read, keyed by its card type, before the news screen opens.
        UserConfig.getInstance().setReadDocIdForRefresh(mCard.cType, mCard.id);
        NewsActivity.launchActivity((Activity) mContext, this.mCard, 0, 0, null, null, null,
                Card.PageType.PictureGallery, 56, null, null);
        // The title turns to the read colour only after the launch call has been made.
        changeToReaded();
    }

    /**
     * Record "thumb up"
     */
    public void onThumbUpClicked(View view) {
        // The scale animation plays only when the card is not yet thumbed up, so a click that
        // undoes a thumb-up is not animated.
        if (!mCard.isUp) {
            AnimationUtil.scaleView(view);
        }
        UserActionUtil.onThumbUpClick(mContext, mCard, 0, "homeboy", view,
                mTxtThumbUpCount, R.drawable.icon_thumb_down, R.drawable.icon_thumb_down_selected, R.drawable.icon_thumb_down_night, R.drawable.icon_thumb_down_selected);
        // Runs after UserActionUtil, so the colour follows whatever mCard.isUp holds once that
        // call returns.
        updateThumbUpTxt();
    }

    public void onCommentClicked(View v) {
        CommentActivity.launchActivity((Activity) mContext, mCard.id, mCard.channelFromId, false);
        // Opens the comment screen for this document, then reports a comment event with code 904
        // and the current group ids.
        YdReportHelper.reportComment(904, pageEnumid, mCard, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    /**
     * A thumbed-up card always gets the up colour, whatever the night mode; otherwise the
     * source-text colour for day or night is used.
     */
    public final void updateThumbUpTxt() {
        if (mCard.isUp) {
            mTxtThumbUpCount.setTextColor(mContext.getResources().getColor(R.color.up_text_color));
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                mTxtThumbUpCount.setTextColor(mContext.getResources().getColor(R.color.card_source_text_night));
            } else {
                mTxtThumbUpCount.setTextColor(mContext.getResources().getColor(R.color.card_source_text));
            }
        }
    }

    /**
     * Picks one of four colours from read state and night mode; unread titles use the same
     * column-card colours as ColumnItemViewHolder.
     */
    public void setTitleColor(TextView txtTitle, boolean read) {
        if (read) {
            if (NightModeConfig.getInstance().getNightMode()) {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.card_title_text_readed_night));
            } else {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.card_title_text_readed));
            }
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.col_card_title_text_night));
            } else {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.col_card_title_text));
            }
        }
    }

    /**
     * Only marks the title read; nothing in this class sets it back to unread.
     */
    public void changeToReaded() {
        setTitleColor(mTitle, true);
    }

    protected HomeBoyViewHolder() {
        super(null);
    }
}
