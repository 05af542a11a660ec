/*
 * Binds a card's comment count into a TextWithImageView and, on click, opens NewsActivity with the
 * card and a flag asking it to scroll to the comments. The constructor attaches the click listener
 * and subscribes to night-mode changes. bind and onNightModeChange both apply the Olympic icon and
 * text color when the card's channel and the global UI flag match. An optional
 * OnCommentClickListener can veto the click beforehand and is called back after navigation.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.util.ResourceUtil;

public class CommentCountViewHolder extends BaseNewsCard implements View.OnClickListener, INightModeObserver {
    public final TextWithImageView commentView;
    public CardUserInteractionPanel.OnCommentClickListener interactionPanel;

    public CommentCountViewHolder(TextWithImageView commentView) {
        this.commentView = commentView;
        commentView.setOnClickListener(this);
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void bind(Card card, AdvertisementDelegate delegate) {
        super.bind(card, delegate);
        if (null != card) {
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                commentView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.fordetail_comment_normal_night));
                commentView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.m_c303));
            }
            int count = card.commentCount;
            // Positive counts go through getLabel. Zero or negative counts show the generic
            // comment_menu text instead.
            if (count > 0) {
                commentView.setText(getLabel(count));
            } else {
                commentView.setText(context.getResources().getString(R.string.comment_menu));
            }
        }
    }

    public void setInteractionPanel(CardUserInteractionPanel.OnCommentClickListener interactionPanel) {
        this.interactionPanel = interactionPanel;
    }

    @Override
    public void onClick(View v) {
        // When the listener returns true, the click is consumed: no read mark, no navigation and
        // no afterCommentClick.
        if (null != interactionPanel && interactionPanel.interceptBeforeCommentClick()) {
            return;
        }
        // Marks the card as read before the detail page opens.
        AppSession.getInstance().addReadDocId(card.cType, card.id);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("pageType", card.getPageType());
        intent.putExtra("scroll_to_comment", true);
        // The context must be an Activity; any other context throws ClassCastException here.
        Activity context = (Activity) this.context;
        context.startActivity(intent);
        // Zero for both animations disables the transition between screens.
        context.overridePendingTransition(0, 0);
        if (null != interactionPanel) {
            interactionPanel.afterCommentClick();
        }
    }

    @Override
    public void onNightModeChange(boolean isNight) {
        // Before the first bind there is no card, so a mode change does nothing.
        if (null != card) {
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                commentView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.fordetail_comment_normal_night));
                commentView.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.m_c303));
            }
        }
    }
}
