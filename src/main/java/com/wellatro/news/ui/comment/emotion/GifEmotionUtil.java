/*
 * Keeps a process-wide cache of GIF emotions and converts between comment text and those emotions.
 * requestGifEmotions fetches the list through CommentApi, parses the "expressions" array and
 * replaces both static lists, one holding every entry and one holding only those with isDisplay
 * true. getImageUrl tries the full cache first and falls back to a network request when nothing
 * matches. The two string helpers strip out or extract the text between "#gif#" markers.
 */
package com.wellatro.news.ui.comment.emotion;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class GifEmotionUtil {
    /**
     * The match is non-greedy, so "#gif#a#gif##gif#b#gif#" gives two matches, "#gif#a#gif#" and
     * "#gif#b#gif#", rather than one match spanning both.
     */
    public static final Pattern PATTERN_GIF_EMOTION = Pattern.compile("(#gif#.*?#gif#)");
    /**
     * allEmotions holds every entry from the last successful response, including hidden ones;
     * emotions holds only the displayable ones. onNext replaces both lists outright and never
     * merges them.
     */
    public static List<Emotion> allEmotions = new ArrayList<>();
    public static List<Emotion> emotions = new ArrayList<>();

    /**
     * Returns null when the object or its "expressions" array is missing, and an empty list for an
     * empty array. Entries for which Emotion.fromJson returns null are skipped.
     */
    public static List<Emotion> parseEmotionList(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.optJSONArray("expressions") == null) {
            return null;
        }
        List<Emotion> list = new ArrayList<>();
        JSONArray expressions = jsonObject.optJSONArray("expressions");
        for (int i = 0; i < expressions.length(); i++) {
            Emotion emotion = Emotion.fromJson(expressions.optJSONObject(i));
            if (emotion != null)
                list.add(emotion);
        }
        return list;
    }

    public static List<Emotion> getGifEmotions() {
        return emotions;
    }

    /**
     * 根据content获取一个emotion，并从中获取一个图片地址
     */
    public static void getImageUrl(String content, @NonNull final GetImageUrlListener imageUrlListener) {
        // The lookup covers the full cache, so a hidden emotion is still found here and its
        // isDisplay flag goes to the listener.
        Emotion emotion = filterEmotionWithContent(content, allEmotions);
        if (emotion != null) {
            imageUrlListener.getImageUrl(emotion.getRes(), emotion.isDisplay());
        } else {
            // On a cache miss this starts a request, and the listener is called only after a
            // successful response.
            requestGifEmotions(new EmotionUpdateListener() {
                @Override
                public void emotionUpdate(List<Emotion> emotions) {
                    // The callback receives the display-filtered list. After a refresh a hidden
                    // emotion therefore does not match, and the listener gets null and false.
                    Emotion emotion = filterEmotionWithContent(content, emotions);
                    String res = emotion != null ? emotion.getRes() : null;
                    boolean display = emotion != null && emotion.isDisplay();
                    imageUrlListener.getImageUrl(res, display);
                }
            });
        }
    }

    /**
     * 根据数据内容遍历查找出一个符合的emotion
     */
    public static Emotion filterEmotionWithContent(String content, List<Emotion> emotions) {
        // Compares the whole content with each desc, case-sensitively. Returns the first match, or
        // null for a null list, an empty list or no match.
        if (emotions != null && !emotions.isEmpty()) {
            for (Emotion emotion : emotions) {
                if (TextUtils.equals(content, emotion.getDesc())) {
                    return emotion;
                }
            }
        }
        return null;
    }

    /**
     * 过滤掉不显示的emotion
     */
    public static List<Emotion> filterValidEmotions(List<Emotion> emotions) {
        // Keeps the input order and builds a new list, so the caller's list is not modified.
        List<Emotion> validEmotions = new ArrayList<>();
        for (Emotion emotion : emotions) {
            if (emotion.isDisplay()) {
                validEmotions.add(emotion);
            }
        }
        return validEmotions;
    }

    /**
     * 获取gif emotion数据
     */
    public static void requestGifEmotions(final EmotionUpdateListener updateListener) {
        CommentApi commentApi = ApiGenerator.createApi(CommentApi.class);
        // A null result from parseEmotionList makes RxJava 2 signal an error. onError is empty, so
        // in that case the caches stay as they were and the listener is not called.
        commentApi.getGifEmotions().compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, List<Emotion>>() {
                    @Override
                    public List<Emotion> apply(JSONObject jsonObject) throws Exception {
                        return parseEmotionList(jsonObject);
                    }
                }).subscribe(new Observer<List<Emotion>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Emotion> emotions) {
                // Both caches are updated before the listener runs, so the listener and later
                // getImageUrl calls see the same data.
                GifEmotionUtil.allEmotions = emotions;
                GifEmotionUtil.emotions = filterValidEmotions(emotions);
                if (updateListener != null) {
                    updateListener.emotionUpdate(GifEmotionUtil.emotions);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 去除content字符串中包含的#gif#标签字符串
     */
    public static String getTextWithoutGif(String content) {
        if (TextUtils.isEmpty(content)) return content;
        // Matching runs on a lowercase copy so that "#GIF#" is found too, while removal works on
        // the text in its original case.
        String lowerContent = content.toLowerCase();
        int label = lowerContent.indexOf("#gif#");
        // Both indices come from the same search, so the condition holds exactly when the
        // lowercase text contains "#gif#".
        int labelR = lowerContent.indexOf("#gif#");

        if ((label >= 0 && labelR >= 0) && (label <= labelR)) {
            Matcher matcher1 = PATTERN_GIF_EMOTION.matcher(lowerContent);
            while (matcher1.find()) {
                String data = matcher1.toMatchResult().group(0);
                // 前面的替换会改变位置，需在当前内容中重新查找
                int labelIdx = content.toLowerCase().indexOf(data);
                if (labelIdx >= 0) {
                    // The substring is cut from the original text so its casing is kept for the
                    // replace. For "Hi#GIF#Smile#GIF#" the match is "#gif#smile#gif#" at index 2,
                    // the cut is "#GIF#Smile#GIF#", and the result is "Hi".
                    String dataLabel = content.substring(labelIdx, labelIdx + data.length());
                    // String.replace removes every occurrence, so repeated identical tags all go
                    // in the first pass and their later matches find no index.
                    content = content.replace(dataLabel, "");
                }
            }
        }
        return content;
    }

    /**
     * 获取content字符串中#gif#标签包含的内容
     */
    public static String getGifContent(String content) {
        if (TextUtils.isEmpty(content)) return null;
        // The returned text is lowercase: "a#GIF#Smile#gif#" gives "smile". Only the first tag is
        // read, and text such as "#gif#smile" with no closing marker gives null.
        content = content.toLowerCase();
        int label = content.indexOf("#gif#");
        int labelR = content.indexOf("#gif#");

        if ((label >= 0 && labelR >= 0) && (label <= labelR)) {
            Matcher matcher1 = PATTERN_GIF_EMOTION.matcher(content);
            if (matcher1.find()) {
                String data = matcher1.toMatchResult().group(0);
                return data.replace("#gif#", "");
            }
        }
        return null;
    }

    public interface EmotionUpdateListener {
        /**
         * Receives the display-filtered list after each successful response.
         */
        void emotionUpdate(List<Emotion> list);
    }

    public interface GetImageUrlListener {
        /**
         * url is null and showGifEmotion is false when no emotion matches.
         */
        void getImageUrl(String url, boolean showGifEmotion);
    }

}
