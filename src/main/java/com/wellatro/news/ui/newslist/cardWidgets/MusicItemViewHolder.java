/*
 * Shows a music card inside a BaseViewHolder, with the same rendering and tap handling as
 * MusicItemCardView. Views are looked up and sized once in the constructor. onBindViewHolder
 * stores the item and fills the image, title and album. A tap on the btn child opens musicUrl in
 * HipuWebViewActivity and logs an event plus a Report.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.MusicItemCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class MusicItemViewHolder extends BaseViewHolder<MusicItemCard> implements View.OnClickListener {

    /**
     * Final fields, set only in the constructor and reused on every bind.
     */
    public final YdNetworkImageView musicImageView;

    public final TextView musicTitle;

    public final TextView musicAlbum;

    public MusicItemCard mMusicItemCard;

    /**
     * Passed as the card id of the click Report.
     */
    public int cardLogId = 48;

    public MusicItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_music_item);

        musicImageView = (YdNetworkImageView) findViewById(R.id.image);
        musicTitle = (TextView) findViewById(R.id.title);
        musicAlbum = (TextView) findViewById(R.id.album);

        // The base sizes 15 and 13 go through FontUtil.getAdjustFixedFontSize once per holder.
        musicTitle.setTextSize(FontUtil.getAdjustFixedFontSize(15));
        musicAlbum.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(MusicItemCard item) {
        // The stored card is also what onClick reads later.
        mMusicItemCard = item;
        showItemData();
    }

    public final void showItemData() {
        // Without a URL, the image from an earlier bind remains. The last argument is true for
        // "http" and "https" URLs.
        if (!TextUtils.isEmpty(mMusicItemCard.imageUrl)) {
            musicImageView.setImageUrl(mMusicItemCard.imageUrl, 3, mMusicItemCard.imageUrl.startsWith("http"));
        }

        musicTitle.setText(((Card) mMusicItemCard).title);

        musicAlbum.setText(mMusicItemCard.album);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when musicUrl is null or "".
        if (!TextUtils.isEmpty(mMusicItemCard.musicUrl)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                    .url(mMusicItemCard.musicUrl));

            ContentValues values = new ContentValues();
            values.put("pos", "item");
            ReportProxy.logEvent(getContext(), "clickMusicCard");
            // Falls back to 0 when the context is not a ReportPage.
            int pageEnumId = 0;
            if (getContext() instanceof ReportPage) {
                pageEnumId = ((ReportPage) getContext()).getPageEnumId();
            }

            // The group ids are read from CommonBusinessModule at tap time, and the channel and
            // impression ids come from the bound card.
            new Report.Builder(701)
                    .page(pageEnumId)
                    .card(cardLogId)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .channelId(((Card) mMusicItemCard).channelId)
                    .actionId("detail")
                    .impressionId(mMusicItemCard.impId)
                    .submit();
        }
    }
}
