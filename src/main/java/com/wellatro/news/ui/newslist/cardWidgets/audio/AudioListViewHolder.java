/*
 * Shows a list card holding three audio items, each with its own area, round image, title and
 * duration. The constructor looks up the three sets of views. onBindViewHolder takes the first
 * three entries of the card's contentList, attaches click listeners and fills images, titles and
 * times. A click is dropped if it comes too fast; otherwise it marks that title read, tags the
 * item with its zero-based position as the action id, and opens and reports it through a
 * CommonNewsCardViewHelper. That helper receives the related data on each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class AudioListViewHolder extends BaseItemViewHolderWithExtraData<AudioListCard, IActionHelper<AudioListCard>> {
    /**
     * This helper is typed for the individual AudioCard items, while the base class is typed for
     * the list card. Item clicks go through this helper, not the base one.
     */
    public final CommonNewsCardViewHelper<AudioCard> actionHelper;

    public final YdRelativeLayout audio1Area;
    public final YdRelativeLayout audio2Area;
    public final YdRelativeLayout audio3Area;

    public final YdRoundedImageView audio1Image;
    public final YdRoundedImageView audio2Image;
    public final YdRoundedImageView audio3Image;

    public final ReadStateTitleView audio1Title;
    public final ReadStateTitleView audio2Title;
    public final ReadStateTitleView audio3Title;

    public final YdTextView audio1Time;
    public final YdTextView audio2Time;
    public final YdTextView audio3Time;

    public AudioCard mAudioCard1;
    public AudioCard mAudioCard2;
    public AudioCard mAudioCard3;

    public AudioListViewHolder(ViewGroup parent) {
        // The base holder gets a null action helper; all item actions use the field above instead.
        super(parent, 2131558709, null);
        actionHelper = new CommonNewsCardViewHelper<>();

        audio1Area = (YdRelativeLayout) findViewById(2131362136);
        audio2Area = (YdRelativeLayout) findViewById(2131362141);
        audio3Area = (YdRelativeLayout) findViewById(2131362146);

        audio1Image = (YdRoundedImageView) findViewById(2131362137);
        audio2Image = (YdRoundedImageView) findViewById(2131362142);
        audio3Image = (YdRoundedImageView) findViewById(2131362147);

        audio1Title = (ReadStateTitleView) findViewById(2131362140);
        audio2Title = (ReadStateTitleView) findViewById(2131362145);
        audio3Title = (ReadStateTitleView) findViewById(2131362150);

        audio1Time = (YdTextView) findViewById(2131362139);
        audio2Time = (YdTextView) findViewById(2131362144);
        audio3Time = (YdTextView) findViewById(2131362149);
    }

    @Override
    public void onBindViewHolder(AudioListCard data, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(data, actionHelperRelatedData);
        // The related data is refreshed on every bind, before any click can happen. openDoc and
        // reportOpenDoc then use the data of the card currently shown.
        actionHelper.updateRelatedData(actionHelperRelatedData);

        // The card's contentList must hold at least three entries, or get throws
        // IndexOutOfBoundsException. Entries after the third are ignored.
        mAudioCard1 = card.contentList.get(0);
        mAudioCard2 = card.contentList.get(1);
        mAudioCard3 = card.contentList.get(2);

        // Listeners are replaced on every bind. They read the mAudioCardN fields when the click
        // happens, so a recycled holder always acts on the most recently bound item.
        audio1Area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When TimeUtil.isFastClick(500) reports a fast click, the listener returns before
                // the read state or action id changes.
                if (TimeUtil.isFastClick(500)) {
                    return;
                }
                audio1Title.changeReadState(true);
                // The action id is the item's zero-based slot as a string: "0", "1" or "2" for the
                // three areas.
                mAudioCard1.setActionId("0");
                clickAudio(mAudioCard1);
            }
        });

        audio2Area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.isFastClick(500)) {
                    return;
                }
                audio2Title.changeReadState(true);
                mAudioCard2.setActionId("1");
                clickAudio(mAudioCard2);
            }
        });

        audio3Area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.isFastClick(500)) {
                    return;
                }
                audio3Title.changeReadState(true);
                mAudioCard3.setActionId("2");
                clickAudio(mAudioCard3);
            }
        });

        // Circular rounding is set before the image URLs are loaded.
        audio1Image.withRoundAsCircle(true);
        audio2Image.withRoundAsCircle(true);
        audio3Image.withRoundAsCircle(true);

        audio1Image.setImageUrl(mAudioCard1.imageUrls.get(0),
                3, !TextUtils.isEmpty(mAudioCard1.imageUrls.get(0)) && mAudioCard1.imageUrls.get(0).startsWith("http"),
                true);
        audio1Title.setText(mAudioCard1.title);
        audio1Title.onBindData(mAudioCard1);

        audio2Image.setImageUrl(mAudioCard2.imageUrls.get(0),
                3, !TextUtils.isEmpty(mAudioCard2.imageUrls.get(0)) && mAudioCard2.imageUrls.get(0).startsWith("http"),
                true);
        audio2Title.setText(mAudioCard2.title);
        audio2Title.onBindData(mAudioCard2);

        audio3Image.setImageUrl(mAudioCard3.imageUrls.get(0),
                3, !TextUtils.isEmpty(mAudioCard3.imageUrls.get(0)) && mAudioCard3.imageUrls.get(0).startsWith("http"),
                true);
        audio3Title.setText(mAudioCard3.title);
        audio3Title.onBindData(mAudioCard3);

        // mDuration is passed as seconds to TimeUtil's seconds-to-minutes-and-seconds formatter.
        audio1Time.setText(TimeUtil.ConvertSecondsToMinutesAndSeconds(mAudioCard1.mDuration));
        audio2Time.setText(TimeUtil.ConvertSecondsToMinutesAndSeconds(mAudioCard2.mDuration));
        audio3Time.setText(TimeUtil.ConvertSecondsToMinutesAndSeconds(mAudioCard3.mDuration));
    }

    public final void clickAudio(AudioCard audioCard) {
        if (actionHelper != null) {
            // The item is opened first, then the open is reported, both for the same AudioCard.
            actionHelper.openDoc(audioCard);
            actionHelper.reportOpenDoc(audioCard);
        }
    }
}
