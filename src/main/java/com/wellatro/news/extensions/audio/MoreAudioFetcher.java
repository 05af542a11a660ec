/*
 * Fetches the next page of related audios for an AudioCard and reports them through one callback.
 * Each path calls afterFetchContent once. It passes null when nothing is left to fetch or the
 * request or response fails, and otherwise passes a list, which may be empty.
 */
package com.wellatro.news.extensions.audio;

import android.text.TextUtils;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.ui.newslist.data.AudioCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAudioFetcher {
    public interface Callback {
        void afterFetchContent(List<AudioCard.RelatedAudio> contents);
    }

    public static void fetchContent(final AudioCard audioNews, final Callback callback) {
        if (audioNews == null) {
            callback.afterFetchContent(null);
            return;
        }
        //逻辑：当走出这个if就是需要请求的逻辑
        if (audioNews.mRelatedAudios.size() + audioNews.mMainAudioOffset >= audioNews.mTotalRelatedAudioCount) {
            callback.afterFetchContent(null);
            return;
        }

        // Asks for 8 items, using the count already loaded as the starting offset.
        APIExecutor.Fetch_More_Audio(audioNews.id, audioNews.mRelatedAudios.size(), 8, new APIExecutor.CallbackWithJson() {
            @Override
            public void onFailure(int status, String reason) {
                callback.afterFetchContent(null);
            }

            @Override
            public void onSuccess(int status, JSONObject json) {
                if (json == null) {
                    callback.afterFetchContent(null);
                    return;
                }

                // A missing "code" reads as -1, so only an explicit 0 counts as success.
                if (json.optInt("code", -1) != 0) {
                    callback.afterFetchContent(null);
                    return;
                }

                JSONArray jsonArray = json.optJSONArray("related_audios");
                List<AudioCard.RelatedAudio> relatedAudios = new ArrayList<>();
                if (jsonArray != null) {
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String title = jsonObject.optString("title");
                            String audioUrl = jsonObject.optString("audio_url");
                            String source = jsonObject.optString(AudioCard.AUDIO_SOURCE);
                            String audioInfo = jsonObject.optString(AudioCard.AUIDO_INFO);
                            // Entries without a title or audio URL are skipped, but i still
                            // advances, so the assigned positions can have gaps.
                            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(audioUrl)) {
                                continue;
                            }
                            // Position is the loaded count plus the index in this page; with 8
                            // loaded, the entry at i=2 gets 10.
                            relatedAudios.add(new AudioCard.RelatedAudio(title, audioUrl, audioNews.mRelatedAudios.size() + i, source, audioInfo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        relatedAudios.clear();
                    }
                }
                callback.afterFetchContent(relatedAudios);
            }
        });
    }

}
