/*
 * Turns a card's share area into a share button. The constructor attaches the click handler and
 * night-mode observer, and onBindData applies the highlighted Olympic icon and text colour to
 * matching cards. onClick opens a ShareFragment built from the bound card and refresh data. An
 * optional OnShareClickListener can cancel the share before it starts and is notified after the
 * dialog is shown. onClick reads the inherited card, refreshData and context fields, so they must
 * be set before the area is clicked.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;

/**
 * 分享交互
 */
public class ShareInteraction extends BaseInteraction implements View.OnClickListener, INightModeObserver {

    public final TextWithImageView shareArea;

    public CardUserInteractionPanel.OnShareClickListener onShareClickListener;

    public ShareInteraction(TextWithImageView shareArea) {
        this.shareArea = shareArea;
        shareArea.setOnClickListener(this);

        // Registers with the night-mode observable so that onNightModeChange is called when the
        // theme switches.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }


    @Override
    public void onBindData(Card data, ActionHelperRelatedData relatedData) {
        super.onBindData(data, relatedData);

        // Styling is only ever applied here, never reverted, so a non-Olympic card leaves the icon
        // and text colour as they currently are.
        if (data != null) {
            if (TextUtils.equals(data.channelFromId, Group.FROMID_OLYMPIC) &&
                    Group.IS_OLYMPIC_UI) {
                shareArea.setImageDrawable(ResourceUtil.getDrawable(R.drawable.detail_share_icon_olympic));
                shareArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.card_text_highlighted_color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A listener that returns true from interceptBeforeShareClick cancels the share entirely,
        // and afterShareClick is then not called either.
        if (onShareClickListener != null && onShareClickListener.interceptBeforeShareClick()) {
            return;
        }

        // The share data combines the bound card with the user's channel, looked up by the fromId
        // of the refresh data's channel.
        BaseCardShareDataAdapter shareDataAdapter = BaseCardShareDataAdapter.create(card, GroupDataManager.getInstance().getUserChannel(refreshData.channel.fromId));
        ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(shareDataAdapter)
                .cardType(card.cardLogId)
                .srcType(refreshData.sourceType)
                .actionSrc("newsFeeds"));
        // context is cast to FragmentActivity, so this interaction must be bound inside one; the
        // dialog is shown with a null tag.
        shareFragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
        if (null != onShareClickListener) {
            onShareClickListener.afterShareClick();
        }
    }

    public void setOnShareClickListener(CardUserInteractionPanel.OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void onNightModeChange(boolean isChangeResource) {
        // Repeats the Olympic styling from onBindData for the card that is already bound, so it is
        // applied again after a night-mode change; nothing happens before a card is bound.
        if (null != card) {
            if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) &&
                    Group.IS_OLYMPIC_UI) {
                shareArea.setImageDrawable(ResourceUtil.getDrawable(R.drawable.detail_share_icon_olympic));
                shareArea.getTextView().setTextColor(ResourceUtil.getResources().getColor(R.color.card_text_highlighted_color));
            }
        }
    }
}
