/*
 * Comment action for a card: shows the comment count, and on tap opens the news page scrolled to
 * the comments. It uses the card, context and refreshData set by BaseInteraction.onBindData, so a
 * tap before binding has no card to act on. It registers itself as a night-mode observer and
 * reapplies the Olympic-channel styling whenever the mode changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;

/**
 * 评论交互事务
 */
public class CommentInteraction extends BaseInteraction implements View.OnClickListener, INightModeObserver {
    public final TextWithImageView commentArea;
    public CardUserInteractionPanel.OnCommentClickListener onCommentClickListener;

    /**
     * Becomes the click listener of the comment area, so every tap on that area goes to onClick.
     */
    public CommentInteraction(TextWithImageView commentArea) {
        this.commentArea = commentArea;
        this.commentArea.setOnClickListener(this);
        // Registered as a weak reference, so the observable does not keep this interaction alive.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onBindData(Card card, ActionHelperRelatedData relatedData) {
        // Must come first, because the count text below reads context, which the base class sets.
        super.onBindData(card, relatedData);
        if (card != null) {
            //奥运频道使用专属图标和文字颜色
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                commentArea.setImageDrawable(ResourceUtil.getDrawable(2131234280));
                commentArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(2131101392));
            }
            int count = card.commentCount;
            // A positive count is formatted through getFormatCount, while zero or a negative count
            // shows a fixed string resource instead.
            if (count > 0) {
                commentArea.setText(getFormatCount(count));
            } else {
                commentArea.setText(context.getResources().getString(2131886454));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A listener returning true consumes the tap, so the activity is not opened and
        // afterCommentClick is not called.
        if (onCommentClickListener != null) {
            boolean consume = onCommentClickListener.interceptBeforeCommentClick();
            if (consume) {
                return;
            }
        }

        // Marks the document as read for the next refresh before navigating away.
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);

        // Passes the card, the refresh source and the page type, and sets scroll_to_comment so the
        // page opens at the comments.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("pageType", card.getPageType());
        intent.putExtra("scroll_to_comment", true);
        Activity activity = ((Activity) context);
        activity.startActivity(intent);
        // Zero enter and exit animations make the switch immediate; the context must be an
        // Activity for the cast above.
        activity.overridePendingTransition(0, 0);

        // Runs only after the activity has been started.
        if (onCommentClickListener != null) {
            onCommentClickListener.afterCommentClick();
        }
    }

    public void setOnCommentClickListener(CardUserInteractionPanel.OnCommentClickListener listener) {
        onCommentClickListener = listener;
    }

    /**
     * Only the Olympic styling is reapplied here; the count text is not changed.
     */
    @Override
    public void onNightModeChange(boolean newMode) {
        //奥运频道使用专属图标和文字颜色
        if (card != null && TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            commentArea.setImageDrawable(ResourceUtil.getDrawable(2131234280));
            commentArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(2131101392));
        }
    }
}
