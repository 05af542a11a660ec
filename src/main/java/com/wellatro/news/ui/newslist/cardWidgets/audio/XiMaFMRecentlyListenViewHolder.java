/*
 * Shows a card that combines listening history with favourites. The blurred and circular left
 * images and the lower-right slot come from the first two play-history albums, and the upper-right
 * slot shows the first favourite or a prompt. updateCard copies history data into the bound card,
 * collapses the card to zero height unless both history entries are complete, and otherwise fills
 * the views. It runs on every bind, and again on each XimaFmHistoryUpdateEvent received between
 * onAttach and onDetach.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.ui.XimaFmHistoryUpdateEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XiMaFMRecentlyListenViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最近收听与我的收藏卡片
 */
public class XiMaFMRecentlyListenViewHolder
        extends BaseItemViewHolderWithExtraData<XiMaFMRecentlyListenCard, XiMaFMRecentlyListenViewActionHelper>
        implements View.OnClickListener {
    public YdRatioImageView mLeftImageView, mLeftImageBackground;
    public YdImageView mLeftPlayingStatus;
    public ViewGroup mRightUp, mRightDown;
    public YdRatioImageView mRightDownImageView, mRightUpImageView;
    public YdTextView mRightUpLine1, mRightUpLine2, mRightDownLine1, mRightDownLine2;
    /**
     * updateCard restores this height when it shows the card and sets the height to 0 when it
     * hides it.
     */
    public int originHeight = DensityUtil.dp2px(135);

    public XiMaFMRecentlyListenViewHolder(ViewGroup parent) {
        super(parent, 2131559113, new XiMaFMRecentlyListenViewActionHelper());
        initWidget();
    }

    /**
     * Looks up the child views and makes this holder the click listener for the left image
     * background and for both right-side containers; onClick tells them apart by view id.
     */
    public final void initWidget() {
        mLeftImageView = findViewById(2131364390);
        mLeftImageBackground = findViewById(R.id.left);
        mLeftPlayingStatus = findViewById(2131365235);
        mRightUp = findViewById(2131365574);
        mRightUpImageView = findViewById(2131365575);
        mRightUpLine1 = findViewById(2131365576);
        mRightUpLine2 = findViewById(2131365577);

        mRightDown = findViewById(2131365560);
        mRightDownImageView = findViewById(2131365561);
        mRightDownLine1 = findViewById(2131365562);
        mRightDownLine2 = findViewById(2131365563);

        mLeftImageBackground.setOnClickListener(this);
        mRightUp.setOnClickListener(this);
        mRightDown.setOnClickListener(this);
    }

    /**
     * A null card returns early, which skips both the superclass bind and updateCard, since
     * updateCard dereferences card.
     */
    @Override
    public void onBindViewHolder(XiMaFMRecentlyListenCard data, ActionHelperRelatedData relatedData) {
        if (data == null) {
            return;
        }
        super.onBindViewHolder(data, relatedData);
        updateCard();
    }


    /**
     * The first slot is filled from history index 0. The second slot comes from index 1, or from
     * index 0 again when only one entry exists. Doc id, paid flag and track position come from
     * XimaPlayHistoryHelper. A null or empty history leaves the card's fields unchanged.
     */
    public final void updateCard() {
        List<PlayHistory> allAlbumsPlayHistory =
                XimaPlayHistoryHelper.getInstance().getAllAlbumsPlayHistory();
        if (allAlbumsPlayHistory != null && allAlbumsPlayHistory.size() != 0) {
            //获取第一个元素
            PlayHistory playHistory = allAlbumsPlayHistory.get(0);
            if (playHistory != null && playHistory.getHistoryAlbum() != null) {
                PlayHistoryAlbum historyAlbum = playHistory.getHistoryAlbum();

                long albumId = historyAlbum.getAlbumId();
                long trackId = historyAlbum.getTrackId();
                card.trackName = historyAlbum.getTrackTitle();
                card.albumId = albumId;
                card.trackId = trackId;
                card.docId = XimaPlayHistoryHelper.getInstance().getDocIdByAlbumId(albumId);
                card.isPaid = XimaPlayHistoryHelper.getInstance().isPaid(albumId);
                card.trackOrderNumber = XimaPlayHistoryHelper.getInstance().getTrackPosInAlbum(trackId);
                card.albumImage = historyAlbum.getAlbumCoverUrlMiddle();
            }
            // Example: with one history entry both slots show the same album, and with three
            // entries the second slot uses the entry at index 1.
            if (allAlbumsPlayHistory.size() == 1) {
                playHistory = allAlbumsPlayHistory.get(0);
            } else {
                playHistory = allAlbumsPlayHistory.get(1);
            }

            if (playHistory != null && playHistory.getHistoryAlbum() != null) {
                PlayHistoryAlbum historyAlbum = playHistory.getHistoryAlbum();

                long albumId = historyAlbum.getAlbumId();
                long trackId = historyAlbum.getTrackId();
                card.secondTrackName = historyAlbum.getTrackTitle();
                card.secondAlbumId = albumId;
                card.secondTrackId = trackId;
                card.secondDocId = XimaPlayHistoryHelper.getInstance().getDocIdByAlbumId(albumId);
                card.secondIsPaid = XimaPlayHistoryHelper.getInstance().isPaid(albumId);
                card.secondTrackOrderNumber = XimaPlayHistoryHelper.getInstance().getTrackPosInAlbum(trackId);
                card.secondAlbumImage = historyAlbum.getAlbumCoverUrlMiddle();
            }

        }

        // The card is hidden unless track name, doc id and album image are all non-empty for both
        // slots; for example, an empty secondAlbumImage alone hides it.
        boolean gone = !TextUtils.isEmpty(card.trackName) && !TextUtils.isEmpty(card.docId)
                && !TextUtils.isEmpty(card.albumImage) && !TextUtils.isEmpty(card.secondTrackName)
                && !TextUtils.isEmpty(card.secondDocId) && !TextUtils.isEmpty(card.secondAlbumImage)
                ? false : true;

        // Collapsing through the layout height keeps the item in the list while it takes no space,
        // and showing the card again restores originHeight.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = gone ? 0 : originHeight;
        itemView.setLayoutParams(lp);

        // A hidden card returns before any view is filled, so its views keep their earlier
        // content.
        if (gone) {
            return;
        }

        // The same album cover feeds both the blurred background and the circular foreground
        // image.
        mLeftImageBackground.withImageUrl(card.albumImage)
                .withDirectUrl(true)
                .withBlurEffect(60, 24)
                .build();

        mLeftImageView.withImageUrl(card.albumImage)
                .withRoundAsCircle(true)
                .withDirectUrl(true)
                .build();

        // Without favourites this shows placeholder text and a built-in drawable. Otherwise it
        // shows the first favourite.
        mRightUpLine1.setText("我的收藏");
        if (card == null || card.mFavoritesCardsList == null || card.mFavoritesCardsList.size() == 0) {
            mRightUpLine2.setText("快去收藏吧");
            mRightUpImageView.setImageDrawable(getResources().getDrawable(2131233202));
        } else {
            News news = card.mFavoritesCardsList.get(0);
            if (news != null) {
                mRightUpImageView.withImageUrl(news.image).build();
                mRightUpLine2.setText(news.title);
            }
        }


        mRightDownLine1.setText("收听历史");

        // Covers starting with "http" are loaded with the direct-URL flag set, and other covers
        // are loaded without it.
        if (card != null && !TextUtils.isEmpty(card.secondAlbumImage)) {
            mRightDownImageView.withImageUrl(card.secondAlbumImage)
                    .withDirectUrl(card.secondAlbumImage.startsWith("http") ? true : false).build();
            mRightDownLine2.setText(card.secondTrackName);
        }
    }

    /**
     * Subscribes to history update events while attached. onDetach unregisters, so the two calls
     * must stay paired or a detached holder would keep receiving updates.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events arrive on the main thread, so updateCard can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(XimaFmHistoryUpdateEvent event) {
        updateCard();
    }

    /**
     * Dispatches on the clicked view's id. The left background opens the news and the lower-right
     * container opens the history. The upper-right container opens the rank list when there are no
     * favourites and the favourites otherwise. Any other id also opens the history.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                actionHelper.launchNews(getContext(), card);
                break;
            case 2131365560:
                actionHelper.launchHistory(getContext(), card);
                break;
            case 2131365574:
                if (card != null) {
                    if (card.mFavoritesCardsList == null || card.mFavoritesCardsList.size() == 0) {
                        actionHelper.launchRankList(getContext(), card);
                    } else {
                        actionHelper.launchFavourite(getContext(), card);
                    }
                }
                break;
            default:
                actionHelper.launchHistory(getContext(), card);
                break;
        }
    }
}
