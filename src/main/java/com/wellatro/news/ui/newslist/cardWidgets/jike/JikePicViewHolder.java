/*
 * Shows a jike card with pictures, a highlighted comment taken from the action helper, and an
 * interaction panel. Taps on the content or its title open and report the document, and image taps
 * go to a JiKeAllLevelCardWhenCLiclJikeImage listener rebound to each card. The highlighted
 * comment opens the document on tap and checks its thumb-up against the blacklist. While attached,
 * the holder listens on the default EventBus for thumb-up events about the same document from
 * other sources and copies them into the card and the panel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Comment;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.ThumbsUpDocWithSourceEvent;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikeContentView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikeHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.BaseOnJikeImageViewClickListener;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.JiKeAllLevelCardWhenCLiclJikeImage;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;
import com.wellatro.news.ui.widgets.AmazingCommentView;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JikePicViewHolder extends JikeBaseViewHolder implements AmazingCommentView.OnAmazingCommentContentClick, AmazingCommentView.OnAmazingCommentThumbUpListener {

    public final JikeHeaderView headerView = findViewById(R.id.jike_header_view);
    public final JikeContentView contentView = findViewById(R.id.jike_content_view);
    public final AmazingCommentView amazingCommentView = findViewById(R.id.viewstub_amazing_comment);
    public final CardUserInteractionPanel userInteractionPanel = findViewById(R.id.card_user_Interaction_panel);
    public final BaseOnJikeImageViewClickListener<JikeCardViewActionDocHelper> onJikeImageViewClickListener = new JiKeAllLevelCardWhenCLiclJikeImage();

    public JikePicViewHolder(ViewGroup parent) {
        super(parent, R.layout.cardview_news_jike_for_pic, JikeCardViewActionDocHelper.createFrom(parent.getContext()));
        contentView.setOnClickListener(this);
        contentView.setOnChildClickListener(onJikeImageViewClickListener);
        // Title taps open and report the document just as taps on the content body do.
        contentView.setOnTitleClickListener(new JikeContentView.OnTitleClickListener() {
            @Override
            public void onTitleClick() {
                actionHelper.openDoc(card);
                actionHelper.reportOpenDoc(card);
            }
        });
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
        amazingCommentView.setOnAmazingCommentThumbUpListener(this);
        amazingCommentView.setOnAmazingCommentContentClick(this);
    }

    @Override
    public void onBindViewHolder(JikeCard jikeCard, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(jikeCard, relatedData);
        // The header flag is true only when display_flag equals 1.
        headerView.onBindData(this.card, actionHelper, mReportPage, this.card.display_flag == 1);
        onJikeImageViewClickListener.onBindData(this.card, actionHelper, mReportPage);
        contentView.onBindData(this.card);
        // The highlighted comment is looked up from the action helper for this card; the view also
        // receives the lifecycle owner.
        amazingCommentView.onBindData(this.card, actionHelper.getAmazingComment(jikeCard), getLifecycleOwner());
        userInteractionPanel.onBindData(jikeCard, relatedData);
        userInteractionPanel.showShareArea(!this.card.disableShare());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jike_content_view: {
                actionHelper.openDoc(card);
                actionHelper.reportOpenDoc(card);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onAmazingCommentClick() {
        // Opens the document from the comment without reporting, unlike the panel's comment hook,
        // which also reports.
        actionHelper.openDocFromComment(card);
    }

    @Override
    public boolean interceptBeforeAmazingCommentThumbUp() {
        // Blocks the comment's thumb-up when its author key is blacklisted and shows the blacklist
        // message; returns true only in that case, and a missing comment is not blocked.
        Comment amazingComment = actionHelper.getAmazingComment(card);
        if (amazingComment != null && BlackListHelper.isInBlacklist(amazingComment.mCommentUtk)) {
            CustomizedToastUtil.showPrompt(BlackListHelper.getErrorMsgDueToInBlacklist(), false);
            return true;
        }
        return false;
    }

    @Override
    public void afterAmazingCommentThumbUp() {
        actionHelper.reportThumbUpAmazingComment(card);
    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }


    /**
     * Subscribes only while attached, so a detached holder stops receiving events.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IBaseEvent event) {

        if (event instanceof ThumbsUpDocWithSourceEvent) {

            ThumbsUpDocWithSourceEvent thumbsUpEvent = (ThumbsUpDocWithSourceEvent) event;

            // Skips the event when the panel or its thumb-up view is missing, when the event came
            // from this panel's own thumb-up view, or when the document ids differ.
            if (userInteractionPanel == null || userInteractionPanel.getThumbUpCardWithLottie() == null ||
                    thumbsUpEvent.sameSource(userInteractionPanel.getThumbUpCardWithLottie().hashCode()) ||
                    !TextUtils.equals(thumbsUpEvent.getDocId(), card.id)) {
                return;
            }

            // Copies the event's liked flag and count onto the bound card before refreshing the
            // panel's thumb-up display.
            card.isUp = thumbsUpEvent.isThumbUp();
            card.up = thumbsUpEvent.getUpCount();
            userInteractionPanel.updateThumpUpInfo(card, relatedData);
        }
    }
}
