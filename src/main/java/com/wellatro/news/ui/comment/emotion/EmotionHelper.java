/*
 * Manages the emoji-style emotions used in comments: it loads emotion groups from asset folders,
 * indexes them by their bracketed text, and turns that text into inline image spans. initEmotions
 * fills EMOTION_GROUPS once and then builds EMOTION_MAP from it, so the lookups in getEmotionText,
 * deleteEmotion and getEmotion only find anything after that call. getEmotionSpan resolves an
 * emotion's drawable through getEmotionResType and getDrawable, then keeps it in a soft-reference
 * cache keyed by text and size. appendEmotion and deleteEmotion edit an EditText so that an
 * emotion is inserted and removed as one whole bracketed token.
 */
package com.wellatro.news.ui.comment.emotion;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.R;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PackageUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmotionHelper {

    /**
     * Sorted, loaded groups; initEmotions fills this list only while it is empty, so it is loaded
     * at most once.
     */
    public static final List<EmotionGroup> EMOTION_GROUPS = new ArrayList<>();
    /**
     * Keyed by each emotion's desc. When two groups share a desc, the group that comes later in
     * sorted order wins.
     */
    public static final Map<String, Emotion> EMOTION_MAP = new HashMap<>();
    /**
     * Keyed by "desc_textSize". Soft references let the system reclaim bitmaps, and the entry then
     * reads back as null.
     */
    public static final Map<String, SoftReference<Drawable>> DRAWABLE_CACHE = new HashMap<>();
    /**
     * Non-greedy bracket match, so "[a]b[c]" yields "[a]" and "[c]" rather than one span from the
     * first '[' to the last ']'.
     */
    public static final Pattern PATTERN_EMOTION = Pattern.compile("(\\[.*?])");

    public static void init() {
        initEmotions();
    }

    public static List<EmotionGroup> getEmotionGroups() {
        return Collections.unmodifiableList(EMOTION_GROUPS);
    }

    @Nullable
    public static Drawable getDrawable(int resType, Emotion emotion, boolean isPreview) {
        // The delete emotion is always loaded from the app package (type 1), whatever type its
        // group uses.
        return getDrawable(
                (emotion == Emotion.DEL) ? 1 : resType,
                isPreview ? emotion.getPriview() : emotion.getRes());
    }

    @Nullable
    public static Drawable getDrawable(int resType, String res) {
        // Empty names and the literal "0x0" produce no drawable, so callers must handle null.
        if (TextUtils.isEmpty(res) || "0x0".equals(res)) {
            return null;
        }

        Drawable drawable = null;

        // resType指的是表情包的资源类型
        switch (resType) {
            case 3: //从文件中
                drawable = new BitmapDrawable(ResourceUtil.getResources(), BitmapFactory.decodeFile(res));
                break;

            case 2: //从asset中
                drawable = ResourceUtil.getDrawableFromAssets(res);
                break;

            // Looks the name up as a drawable in the app package. If the lookup throws, only
            // "delete_emotion" falls back to the bundled delete selector, and any other name stays
            // null.
            case 1: //从包内
                try {
                    drawable = ResourceUtil.getDrawable(
                            ResourceUtil.getIdentifier(
                                    res,
                                    "drawable",
                                    PackageUtils.getPackageName()));
                } catch (Exception e) {
                    if ("delete_emotion".equals(res)) {
                        drawable = ResourceUtil.getDrawable(R.drawable.emotion_del_selector);
                    }
                }
                break;
            default:
                // Type 0, which getEmotionResType returns for an emotion found in no group, ends
                // here with an exception.
                throw new IllegalArgumentException("resType not supported:" + resType);
        }
        return drawable;
    }

    @Nullable
    public static Drawable getDrawableFromCache(String key) {
        // A key whose soft reference has been cleared still counts as present, and it returns null
        // just like a miss.
        if (DRAWABLE_CACHE.containsKey(key)) {
            return DRAWABLE_CACHE.get(key).get();
        } else {
            return null;
        }
    }

    public static void putDrawableToCache(@NonNull String key, @NonNull Drawable drawable) {
        SoftReference<Drawable> softReference = new SoftReference<>(drawable);
        DRAWABLE_CACHE.put(key, softReference);
    }

    // insert to edittext
    public static void appendEmotion(EditText editText, Emotion emotion) {
        // Replaces the current selection (or inserts at the cursor when the selection is empty)
        // with the span whose text is the emotion's desc.
        int start = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.replace(start, editText.getSelectionEnd(), getEmotionSpan(emotion, (int) editText.getTextSize()));
        //change the text
        editText.setText(editable);
        //reset the cursor position
        int emotionSize = editText.getText().length();
        // Moves the cursor past the inserted desc and clamps it to the text length. Inserting
        // "[smile]" at 2 gives 9.
        start = start + emotion.getDesc().length();
        editText.setSelection((start <= emotionSize) ? start : emotionSize);
    }

    // delete from edittext
    public static boolean deleteEmotion(EditText editText) {
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        //如果当前没有选中，则删掉光标左边的那个字符或者一个图片表情
        if (end == start) {
            // With no selection, a ']' just left of the cursor may close a known emotion, which is
            // then removed whole.
            String content = editable.toString();
            String beforeCursor = content.substring(0, start);
            if (start > 0 && beforeCursor.charAt(start - 1) == ']') {
                // Example: in "ab[smile]" with the cursor at 9, '[' is at 2, so the token is
                // "[smile]". If that token is in EMOTION_MAP, characters 2 to 9 are deleted;
                // otherwise only the ']' is deleted.
                int openBacket = beforeCursor.lastIndexOf('[');//找到']'最近的那个'['
                int closeBracket = start;//光标位置，紧跟在']'之后
                String emotion = openBacket >= 0 ? beforeCursor.substring(openBacket, closeBracket) : null;
                if (EMOTION_MAP.containsKey(emotion)) { //判断是否是合法的表情
                    start = openBacket;
                } else {
                    start = start - 1;
                }
            } else {
                start = start - 1;
            }

        }
        // Only reached as -1, when the cursor sits at 0 with no selection. Nothing is deleted and
        // false tells the caller so.
        if (start < 0) {
            return false;
        }
        //remove the text
        editable.delete(start, end);
        //change the text
        editText.setText(editable);
        //reset the cursor
        editText.setSelection(start);
        return true;
    }

    public static CharSequence getEmotionSpan(Emotion emotion, int textSize) {
        String emotionDesc = emotion.getDesc();
        // The size is part of the key because the same emotion is drawn at different text sizes.
        String cacheKey = emotionDesc + "_" + textSize;
        Drawable cacheDrawable = getDrawableFromCache(cacheKey);

        //if miss
        if (cacheDrawable == null) {
            // On a miss, loads the full image (not the preview) through the group's resource type
            // and caches it.
            cacheDrawable = getDrawable(getEmotionResType(emotion), emotion, false);
            putDrawableToCache(cacheKey, cacheDrawable);
        }

        // 左右各留3个像素padding
        int padding = 3;
        Drawable resultDrawable = new InsetDrawable(cacheDrawable, padding, 0, padding, 0);
        // The drawable is inset by 3 px on each side. For textSize 42, size is 48 and the bounds
        // are 54 wide by 48 high.
        int size = (int) (textSize / 1.0f) + 2 * padding;
        resultDrawable.setBounds(0, 0, size + 2 * padding, size);

        // The span covers text equal to the desc, so copying or saving the result keeps the
        // bracketed form.
        SpannableString spannableString = new SpannableString(emotionDesc);
        CenterAlignImageSpan span = new CenterAlignImageSpan(resultDrawable);
        spannableString.setSpan(span, 0, emotionDesc.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Linear search through the groups. It returns 0 when no group contains the emotion.
     */
    public static int getEmotionResType(Emotion emotion) {
        for (EmotionGroup emotionGroup : EMOTION_GROUPS) {
            if (emotionGroup.getEmotions().contains(emotion)) {
                return emotionGroup.getResType();
            }
        }
        return 0;
    }

    public static CharSequence getEmotionText(CharSequence content, float textSize) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String tmpStr = content.toString();
        int begin = tmpStr.indexOf('[');
        int end = tmpStr.indexOf(']');
        // Quick exit: if there is no '[' before the first ']', nothing can match, and the original
        // content is returned unchanged.
        if (begin < 0 || end < 0 || begin > end) {
            return content;
        }

        Editable spannable = new SpannableStringBuilder(content);
        Matcher matcher = PATTERN_EMOTION.matcher(content);
        while (matcher.find()) {
            MatchResult result = matcher.toMatchResult();
            String group = result.group(0);
            int startIndex = result.start(0);
            int endIndex = result.end(0);
            if (EMOTION_MAP.containsKey(group)) {
                // Each replacement has the same length as the matched text (desc equals the map
                // key), so indices from the matcher on the original content stay valid in the
                // builder.
                spannable.replace(startIndex, endIndex,
                        getEmotionSpan(EMOTION_MAP.get(group), (int) textSize));
            }
        }

        return spannable;
    }

    public static void fillMap(Iterable<EmotionGroup> emotionGroups) {
        for (EmotionGroup emotionGroup : emotionGroups) {
            for (Emotion emotion : emotionGroup.getEmotions()) {
                EMOTION_MAP.put(emotion.getDesc(), emotion);
            }
        }
    }

    /**
     * Synchronized and guarded by the emptiness check, so concurrent callers load the assets once.
     * If loading yields nothing, a later call tries again.
     */
    public static synchronized void initEmotions() {
        if (!EMOTION_GROUPS.isEmpty()) {
            return;
        }
        List<EmotionGroup> assetEmotionGroups = AssetEmotionFactory.create();
        if (assetEmotionGroups != null && !assetEmotionGroups.isEmpty()) {
            EMOTION_GROUPS.addAll(assetEmotionGroups);
        }

        // Relies on EmotionGroup's natural ordering. That order decides both the panel order and
        // which duplicate desc wins in the map.
        Collections.sort(EMOTION_GROUPS);
        fillMap(EMOTION_GROUPS);
    }


    public static Emotion getEmotion(String desc) {
        return EMOTION_MAP.get(desc);
    }

    public static class AssetEmotionFactory {
        private static final String ROOT = "emotions";
        private static final String CONFIG = "emotionGroup.json";

        /**
         * Treats each subfolder of "emotions" as one group that is described by its own
         * emotionGroup.json. Returns null when there are no folders, or when any folder fails with
         * an IOException, because the whole loop sits inside the try.
         */
        public static List<EmotionGroup> create() {
            try {
                AssetManager assetManager = ResourceUtil.getResources().getAssets();

                String[] folders = assetManager.list(ROOT);
                if (folders != null && folders.length > 0) {
                    List<EmotionGroup> emotionGroups = new ArrayList<>();
                    for (String folder : folders) {
                        if (!TextUtils.isEmpty(folder)) {
                            EmotionGroup emotionGroup = initAssetEmotionGroup(assetManager, ROOT + "/" + folder);
                            if (emotionGroup != null) {
                                emotionGroups.add(emotionGroup);
                            }
                        }
                    }

                    return emotionGroups;
                }

            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
            return null;
        }

        @Nullable
        public static EmotionGroup initAssetEmotionGroup(AssetManager assets, String folderPath) throws IOException {
            // Throws if the config file is missing, and that aborts create for all folders.
            String emotionGroupJson = YdUtil.readAndClose(assets.open(folderPath + "/" + CONFIG));
            if (TextUtils.isEmpty(emotionGroupJson)) {
                return null;
            }
            Gson gson = new Gson();
            EmotionGroup emotionGroup = gson.fromJson(emotionGroupJson, EmotionGroup.class);
            if (emotionGroup == null) {
                return null;
            }
            // Rewrites the thumbnail name and the emotion image names into full asset paths under
            // this folder, which is the form getDrawable's asset case expects. DEL and NULL keep
            // their own values.
            emotionGroup.setTypeThumbnail(folderPath + "/" + emotionGroup.getTypeThumbnail());
            for (Emotion emotion : emotionGroup.getEmotions()) {
                if (emotion == Emotion.DEL || emotion == Emotion.NULL) {
                    continue;
                }
                emotion.setRes(folderPath + "/" + emotion.getRes());
            }
            return emotionGroup;
        }
    }
}
