/*
 * Requests an AI answer for the document being played, as one buffered reply rather than a stream,
 * and writes the result onto that document's track in PlayerManager. The constructor builds the
 * compressed JSON body once. writePostContent sends it, and parseResponseContent updates the
 * shared track object in place instead of returning data. The track gets the answer summary, its
 * audio URL and the list of follow-up prompts.
 */
package com.wellatro.news.voice.api;

import android.text.TextUtils;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.voice.bean.AiRecommendPrompt;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音播放界面，点击“AI问答”，对应的请求接口（直接缓冲完成获取响应结果，而不是使用SSE）
 */
public class AiDialogueCApi extends BaseAPITask {

    public String docId;
    public List<AiRecommendPrompt> datas = new ArrayList<>();
    /**
     * Serialized request JSON built in the constructor; writePostContent sends nothing when it is
     * null or empty.
     */
    public String mRequestBody;

    /**
     * 点击"AI问答"，对应的请求接口
     *
     * @param docId       当前播放内容id
     * @param promptId    对应推荐问题对应的id
     */
    public AiDialogueCApi(String docId, int promptId, BaseTaskListener listener) {
        super(listener);
        this.docId = docId;
        mApiRequest = new APIRequest("/website_v2/content/ai_dialogue_c");
        this.mApiName = "ai_dialogue_c";
        this.mHasContentToPost = true;
        mApiRequest.setMethod("POST");
        // Marks the body as compressed, matching the postZippedContent call in writePostContent.
        mApiRequest.setContentZipped(true);

        // The shared client-info JSON is the base object, so the docid and prompt_id written below
        // replace any keys of the same name.
        String requestJsonStr = AdvertisementModule.getInstance().getCommonBusinessModule()
                .getClientInfoJsonString(null);
        try {
            JSONObject requestBodyJson = new JSONObject(requestJsonStr);
            requestBodyJson.put("docid", docId);
            // A negative promptId means no recommended question was chosen: -1 sends only docid,
            // while 3 adds "prompt_id":3.
            if (promptId > -1) {
                requestBodyJson.put("prompt_id", promptId);
            }
            this.mRequestBody = requestBodyJson.toString();
        } catch (JSONException e) {
            // A malformed client-info string makes the constructor throw an unchecked exception
            // instead of creating a task with no body.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt yields 0 when "code" is absent, so a reply without a code is handled like a
            // success.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                //请求成功
                NewsAlbum.NewsMusic newsMusic = PlayerManager.instance.getMusicById(docId);
                // The result is applied only if the player still holds a track with this exact id.
                if (newsMusic != null && docId.equals(newsMusic.getMusicId())) {
                    JSONObject json = jsonObject.optJSONObject("result");
                    if (json != null) {
                        String summary = json.optString("summary");
                        String url = json.optString("mp3_url");
                        // Summary and audio URL must both be non-empty; otherwise nothing on the
                        // track changes, prompts included.
                        if (!TextUtils.isEmpty(summary) && !TextUtils.isEmpty(url)) {
                            newsMusic.setSummary(summary);
                            newsMusic.setUrl(url);

                            //解析推荐问题
                            JSONArray recommend_prompts_json = json.optJSONArray("recommend_prompts");
                            if (recommend_prompts_json != null) {
                                List<AiRecommendPrompt> newDatas = new ArrayList<>();
                                for (int i = 0; i < recommend_prompts_json.length(); i++) {
                                    JSONObject recommendPromptJson = recommend_prompts_json.optJSONObject(i);
                                    AiRecommendPrompt recommendPrompt = new AiRecommendPrompt();
                                    recommendPrompt.setPrompt(recommendPromptJson.optString("prompt"));
                                    // A missing prompt_id becomes -1, the same "no prompt" value
                                    // the constructor checks.
                                    recommendPrompt.setPrompt_id(recommendPromptJson.optInt("prompt_id", -1));
                                    recommendPrompt.setAnswer(recommendPromptJson.optString("answer"));
                                    recommendPrompt.setUrl(recommendPromptJson.optString("mp3_url"));

                                    newDatas.add(recommendPrompt);
                                }
                                // The old prompts are replaced only after the whole array is
                                // parsed, so an empty array clears them and a missing array keeps
                                // them.
                                newsMusic.getAiRecommendPrompts().clear();
                                newsMusic.getAiRecommendPrompts().addAll(newDatas);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int writePostContent(OutputStream fout) {
        if (!TextUtils.isEmpty(mRequestBody)) {
            // Encoded with the platform default charset, which is UTF-8 on Android.
            byte[] data = mRequestBody.getBytes();
            return this.postZippedContent(fout, data);
        }
        // Returns 0 when there is no body to post.
        return 0;
    }



}
