/*
 * Tracks a position among the related audios of the first AudioCard in its list, the only card any
 * method reads. hasNext, hasPrevious and the index steppers move through that range.
 * generateCurrentAudio turns the position into an Audio tagged with a play PageInfo, and
 * modifyAudioNews can swap the card.
 */
package com.wellatro.news.extensions.audio.service;

import com.wellatro.news.ui.newslist.data.AudioCard;

import java.util.ArrayList;
import java.util.List;

public class PlayList {
    public final List<AudioCard> mAudioNewsList;
    public int currentIndex;

    public PlayList(ArrayList<AudioCard> list, int index) {
        this.mAudioNewsList = list;
        this.currentIndex = index;
    }

    /**
     * Counts the related audios of the first card only; returns 0 when the list is null or empty
     * or that card has none.
     */
    public final int getTotalCount() {
        int audioCount = 0;
        if (mAudioNewsList != null && !mAudioNewsList.isEmpty()) {
            if (mAudioNewsList.get(0).mRelatedAudios != null) {
                audioCount = mAudioNewsList.get(0).mRelatedAudios.size();
            }
        }

        return audioCount;
    }

    public boolean hasNext() {
        boolean hasNext = false;
        // For example, with 5 audios index 3 has a next (4 > 3) but index 4 does not.
        if (getTotalCount() - 1 > currentIndex) {
            hasNext = true;
        }
        return hasNext;
    }

    public boolean hasPrevious() {
        boolean hasPre = false;
        if (currentIndex > 0) {
            hasPre = true;
        }
        return hasPre;
    }

    /**
     * The steppers do no bounds checks, so callers check hasNext or hasPrevious first.
     */
    public void increaseIndex() {
        currentIndex++;
    }

    public void decreaseIndex() {
        currentIndex--;
    }

    public Audio generateCurrentAudio() {
        // An index equal to the count passes this check and becomes null through the caught
        // IndexOutOfBoundsException below.
        if (currentIndex < 0 || currentIndex > getTotalCount()) {
            return null;
        }

        if (mAudioNewsList.isEmpty()) {
            return null;
        }

        AudioCard audioCards = mAudioNewsList.get(0);

        if (audioCards.mRelatedAudios.isEmpty()) {
            return null;
        }

        AudioCard.RelatedAudio audio;
        try {
            audio = audioCards.mRelatedAudios.get(currentIndex);
        } catch (IndexOutOfBoundsException exception) {
            return null;
        }

        Audio.PageInfo pageInfo = Audio.PageInfo.generatePageInfo(audioCards.mAudioInfo, audioCards.channelName, "play");
        return new Audio(audioCards, audio, pageInfo);
    }

    public List<AudioCard.RelatedAudio> getRelatedAudioList() {
        if (mAudioNewsList.isEmpty()) {
            return null;
        }

        return mAudioNewsList.get(0).mRelatedAudios;
    }

    public AudioCard getCurrentAudioCard() {
        if (mAudioNewsList.isEmpty()) {
            return null;
        }

        return mAudioNewsList.get(0);
    }

    public void modifyAudioNews(AudioCard card) {
        // Replaces the card only when the current one has at most one related audio, then takes
        // the new card's mAIndex as the position.
        if (mAudioNewsList.get(0).mRelatedAudios.size() > 1) {
            return;
        }

        mAudioNewsList.clear();
        mAudioNewsList.add(card);
        currentIndex = card.mAIndex;
    }
}
