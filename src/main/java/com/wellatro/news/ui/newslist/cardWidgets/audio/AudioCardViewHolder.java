/*
 * Shows a single audio card plus an optional ad strip under it. Tapping the image starts playback
 * through AudioCardViewActionHelper instead of the holder's general click. showItemData hides the
 * ad area when the card has no ad info or the ad is time-invalid at the current server time.
 * Otherwise it fills the slogan and image and submits a display report, throttled per holder by
 * mOfflineSentTs.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AudioCardViewActionHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class AudioCardViewHolder extends AudioBaseViewHolder<AudioCard, AudioCardViewActionHelper> {
    /**
     * Wall-clock millis of this holder's last ad report. It starts at 0, so the first valid ad
     * shown always reports, because any current time minus 0 exceeds 2000.
     */
    public long mOfflineSentTs;

    public final YdLinearLayout audioAdArea;
    public final YdTextView audioAdSlogan;
    public final YdNetworkImageView audioAdImage;

    public AudioCardViewHolder(ViewGroup parent) {
        super(parent, 2131558707, AudioCardViewActionHelper.createFrom());

        audioAdArea = (YdLinearLayout) findViewById(2131362161);
        audioAdSlogan = (YdTextView) findViewById(2131362163);
        audioAdImage = (YdNetworkImageView) findViewById(2131362162);
        // Only the ad image is null-checked here; its stroke is set to 0 when present.
        if (audioAdImage != null) {
            audioAdImage.withStrokeWidth(0);
        }

        singleImageWithDynamicBottomPanelView.getNewsImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.startAudio(card);
            }
        });
    }

    @Override
    public void showItemData() {
        super.showItemData();
        if (card.mAdInfo == null || card.mAdInfo.timeInvalid(
                TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()))) {
            audioAdArea.setVisibility(View.GONE);
        } else {
            audioAdArea.setVisibility(View.VISIBLE);
            audioAdSlogan.setText(card.mAdInfo.adsContent);
            ViewHolderImageUtil.setImageUrl(audioAdImage, card, card.mAdInfo.adsPic, 0);

            // report the ad at most once every two seconds
            long curTs = System.currentTimeMillis();
            // Example: a report at 10000 ms sets mOfflineSentTs to 10000; a rebind at 11500
            // (difference 1500) sends nothing, and one at 12001 (difference 2001) reports again.
            if (curTs - mOfflineSentTs > 2000) {
                new Report.Builder(2501)
                        .page(17)
                        .card(1055)
                        .cardSubtype("NewsList")
                        .submit();
                mOfflineSentTs = curTs;
            }
        }
    }
}
