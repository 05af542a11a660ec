/*
 * Handles audio cards. startAudio registers page info for the audio under the current channel's
 * name and then records the click. openDoc never opens the document and only shows a fixed prompt.
 * Both the channel name and the reported uniqueId come from refreshData, so updateRelatedData must
 * run before startAudio.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.ContentValues;

import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.thor.util.TextUtils;

public class AudioCardViewActionHelper extends NewsBaseCardViewHelper<AudioCard> {

    public static AudioCardViewActionHelper createFrom(){
        return new AudioCardViewActionHelper();
    }

    public void startAudio(AudioCard card) {
        if (card == null){
            return;
        }
        // Ties the audio info to the channel name from the current refresh, with "ch" as the last
        // argument.
        Audio.PageInfo.generatePageInfo(card.mAudioInfo,refreshData.channel.name,"ch");

        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(card.log_meta)){
            contentValues.put("logmeta",card.log_meta);
        }
        if (!TextUtils.isEmpty(card.impId)){
            contentValues.put("impid",card.impId);
        }
        contentValues.put("itemid",card.id);
        // Counts the click for popup tips, then reports it against the current refresh's uniqueId.
        PopupTipsManager.getInstance().increaseClickDoc();
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId,card);
    }


    @Override
    public void openDoc(AudioCard card) {
        if (card == null){
            return;
        }
        CustomizedToastUtil.showPrompt("音频已经下线",false);
    }
}
