/*
 * Implements a music card as a RelativeLayout. Construction hands the view to
 * FeedUiController.inflateLayout. setItemData accepts only a MusicItemCard, looks the child views
 * up once, then fills the image, title and album. A tap on the btn child opens musicUrl in
 * HipuWebViewActivity, logs a "clickMusicCard" event and submits a Report tagged with cardLogId,
 * page, group, channel and impression ids.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.MusicItemCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class MusicItemCardView extends RelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    public YdNetworkImageView musicImageView;

    public TextView musicTitle;

    public TextView musicAlbum;

    public MusicItemCard mMusicItemCard;

    /**
     * Guards initWidgets so the view lookups and text sizing happen once per view instance.
     */
    public boolean mbViewInited;

    /**
     * Passed as the card id of the click Report.
     */
    public int cardLogId = 48;

    public MusicItemCardView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so init runs exactly once for either of them.
     */
    public MusicItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicItemCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * The flag is set before the lookups, and later calls return at once.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        musicImageView = (YdNetworkImageView) findViewById(R.id.image);
        musicTitle = (TextView) findViewById(R.id.title);
        musicAlbum = (TextView) findViewById(R.id.album);

        // The base sizes 15 and 13 go through FontUtil.getAdjustFixedFontSize before being
        // applied.
        musicTitle.setTextSize(FontUtil.getAdjustFixedFontSize(15));
        musicAlbum.setTextSize(FontUtil.getAdjustFixedFontSize(13));

        findViewById(R.id.btn).setOnClickListener(this);
    }

    /**
     * Any other card type, including null (instanceof is false for null), returns early. The
     * previous card and views stay unchanged.
     */
    public void setItemData(Card card) {
        if (card instanceof MusicItemCard) {
            mMusicItemCard = (MusicItemCard) card;
        } else {
            return;
        }
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        // With an empty URL, the image view is left as it was. The third argument is true for any
        // URL starting with "http", which includes "https".
        if (!TextUtils.isEmpty(mMusicItemCard.imageUrl)) {
            musicImageView.setImageUrl(mMusicItemCard.imageUrl, 3, mMusicItemCard.imageUrl.startsWith("http"));
        }

        musicTitle.setText(((Card) mMusicItemCard).title);

        musicAlbum.setText(mMusicItemCard.album);
    }

    @Override
    public void onClick(View v) {
        // With an empty musicUrl, nothing happens: no page launch and no logging.
        if (!TextUtils.isEmpty(mMusicItemCard.musicUrl)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                    .url(mMusicItemCard.musicUrl));

            ContentValues values = new ContentValues();
            values.put("pos", "item");
            ReportProxy.logEvent(getContext(), "clickMusicCard");
            // Stays 0 when the context is not a ReportPage.
            int pageEnumId = 0;
            if (getContext() instanceof ReportPage) {
                pageEnumId = ((ReportPage) getContext()).getPageEnumId();
            }

            // The group ids are read from CommonBusinessModule at tap time, not at bind time.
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

    @Override
    public int getLayoutResId() {
        return R.layout.card_music_item;
    }

    @Override
    public void adjustCardViewPadding() {
    }
}
