/*
 * Sends a gzip-compressed POST to the ai_dialogue_c endpoint asking for an AI summary of one item,
 * then writes the answer into the matching player entry. The constructor builds the JSON body from
 * the ad service's request parameters plus the item id and an optional prompt id. writeRequestBody
 * streams that body, and parseResponse updates the NewsMusic that PlayerManager returns for the
 * same id.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.voice.bean.NewsAlbum;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.bean.AiRecommendPrompt;

public class AiDialogueRequest extends ApiRequestTask {
    public String musicId;
    public List<AiRecommendPrompt> recommendPrompts = new ArrayList<>();

    public String requestBody;

    public AiDialogueRequest(String newId, int promptId, TaskFinishListener listener) {
        super(listener);
        musicId = newId;
        apiRequest = new RequestBuilder("/website_v2/content/ai_dialogue_c");
        apiName = "ai_dialogue_c";
        silent = true;

        apiRequest.setMethod("POST");
        apiRequest.setGzip(true);
        // The ad request parameters must parse as a JSON object; otherwise the JSONException
        // surfaces as a RuntimeException from the constructor.
        String adData = AdSplashManager.getInstance().getAdService().getRequestParams(null);
        JSONObject obj = null;
        try {
            obj = new JSONObject(adData);
            obj.put("docid", newId);
            // A negative prompt id such as -1 leaves prompt_id out of the body.
            if (promptId > -1) {
                obj.put("prompt_id", promptId);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        requestBody = obj.toString();

    }

    @Override
    public void parseResponse(JSONObject result) {
        // optInt returns 0 when code is absent, so a response without that field also passes this
        // check.
        if (result != null && result.optInt("code") == 0) {
            NewsAlbum.NewsMusic musicById = PlayerManager.INSTANCE.getMusicById(musicId);
            // Skips the update when the player holds no entry with this id.
            if (musicById == null || !musicId.equals(musicById.getMusicId())) {
                return;
            }
            JSONObject jsonObject = result.optJSONObject("result");
            if (jsonObject == null) {
                return;
            }
            String msg = jsonObject.optString("summary");
            String mp3Url = jsonObject.optString("mp3_url");
            // The summary and audio URL are applied together or not at all; if either is empty,
            // the entry stays untouched.
            if ((TextUtils.isEmpty(msg) || TextUtils.isEmpty(mp3Url))) {
                return;
            }
            musicById.setSummary(msg);
            musicById.setUrl(mp3Url);

            JSONArray jsonArray = jsonObject.optJSONArray("recommend_prompts");
            if (jsonArray != null) {
                List<AiRecommendPrompt> prompts = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    AiRecommendPrompt prompt = new AiRecommendPrompt();
                    prompt.setPrompt(obj.optString("prompt"));
                    prompt.setPromptId(obj.optInt("prompt_id", -1));
                    prompt.setAnswer(obj.optString("answer"));
                    prompt.setMp3Url(obj.optString("mp3_url"));
                    prompts.add(prompt);
                }
                // The prompts are replaced in place rather than appended, so the list holds only
                // this response's prompts; a missing array keeps the old ones.
                musicById.getAiRecommendPrompts().clear();
                musicById.getAiRecommendPrompts().addAll(prompts);
            }
        }

    }

    @Override
    public int writeRequestBody(OutputStream out) {
        if (!TextUtils.isEmpty(requestBody)) {
            return writeGzip(out, requestBody.getBytes());
        }
        // An empty body writes nothing and returns 0.
        return 0;
    }
}
