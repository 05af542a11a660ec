/*
 * Shows a jike card in the popular channel with a header, a content view and an interaction panel.
 * Taps on the content body or its title open and report the document. Image taps go to a
 * JiKeAllLevelCardWhenCLiclJikeImage listener that is rebound to each card, and panel actions
 * reach the base class hooks. While attached, the holder listens on the default EventBus for
 * thumb-up events about the same document from other sources and copies their state into the bound
 * card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class JikeInPopularChannelViewHolder extends JikeBaseViewHolder {

    /**
     * These lookups run as field initializers, which execute after the base constructor has been
     * given the layout.
     */
    public final JikeHeaderView headerView = findViewById(R.id.jike_header_view);
    public final JikeContentView contentView = findViewById(R.id.jike_content_view);
    public final CardUserInteractionPanel userFeedbackInteractionPanel = findViewById(R.id.card_user_Interaction_panel);

    /**
     * One listener per holder; onBindViewHolder rebinds it to each new card so image taps act on
     * the current one.
     */
    public final BaseOnJikeImageViewClickListener<JikeCardViewActionDocHelper> onJikeImageViewClickListener = new JiKeAllLevelCardWhenCLiclJikeImage();

    public JikeInPopularChannelViewHolder(ViewGroup parent) {
        // Builds a fresh action helper with its constructor, where the other jike holders use
        // createFrom.
        super(parent, R.layout.cardview_news_jike_for_popular_channel, new JikeCardViewActionDocHelper(parent.getContext()));
        contentView.setOnClickListener(this);
        contentView.setOnTitleClickListener(new JikeContentView.OnTitleClickListener() {
            @Override
            public void onTitleClick() {
                actionHelper.openDoc(card);
                actionHelper.reportOpenDoc(card);
            }
        });
        // Registers an anonymous listener that overrides no methods.
        contentView.setOnCollapseButtonClickListener(new JikeContentView.OnCollapseButtonClickListener() {});
        contentView.setOnChildClickListener(onJikeImageViewClickListener);
        userFeedbackInteractionPanel.setOnClickListener(this);
        userFeedbackInteractionPanel.setOnThumbUpClickListener(this);
        userFeedbackInteractionPanel.setOnCommentClickListener(this);
        userFeedbackInteractionPanel.setOnShareClickListener(this);

    }

    @Override
    public void onBindViewHolder(final JikeCard card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // The last argument is true only when display_flag is 1; mReportPage is read at bind time,
        // so it has to be set before binding for reports to carry it.
        headerView.onBindData(card, actionHelper, mReportPage, card.display_flag == 1);
        onJikeImageViewClickListener.onBindData(card, actionHelper, mReportPage);
        contentView.onBindData(card);
        userFeedbackInteractionPanel.onBindData(card, relatedData);
        // Hides the share area for cards that disable sharing.
        userFeedbackInteractionPanel.showShareArea(!card.disableShare());
    }

    @Override
    public void onClick(View v) {
        // Only the content view's id is handled; the panel is also registered with this listener,
        // but its clicks fall to default and do nothing.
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
    public void afterShareClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }


    /**
     * Registration is guarded, so repeated attach or detach calls don't register twice or
     * unregister a subscriber that isn't registered.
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

            // Ignores the event when the panel or its thumb-up view is missing, when the event
            // came from this panel's own thumb-up view (matched by its hashCode), or when it
            // concerns another document.
            if (userFeedbackInteractionPanel == null || userFeedbackInteractionPanel.getThumbUpCardWithLottie() == null ||
                    thumbsUpEvent.sameSource(userFeedbackInteractionPanel.getThumbUpCardWithLottie().hashCode()) ||
                    !TextUtils.equals(thumbsUpEvent.getDocId(), card.id)) {
                return;
            }

            // Copies the liked flag and the count into the card, then refreshes the panel from it.
            card.isUp = thumbsUpEvent.isThumbUp();
            card.up = thumbsUpEvent.getUpCount();
            userFeedbackInteractionPanel.updateThumpUpInfo(card, relatedData);
        }
    }
}
