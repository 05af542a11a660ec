/*
 * Keeps a static registry of emotions loaded from the "emotions" asset folders and indexed by
 * their bracketed description text. It turns those descriptions into image spans, both in EditText
 * input and in plain text for display. Drawables are cached per description and text size through
 * soft references. Insertion and backspace treat a registered "[...]" description as one unit.
 * loadEmotionGroups, called through init, must run before any lookup; until then emotionsByDesc is
 * empty and all text stays plain.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.comment.emotion.EmotionGroup;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PackageUtils;
import com.wellatro.news.util.YdUtil;

public final class EmotionHelper {
    /**
     * Filled once by loadEmotionGroups and kept in EmotionGroup's natural order; getResType scans
     * it in that order.
     */
    public static final List<EmotionGroup> emotionGroups = new ArrayList<>();
    /**
     * Keyed by each emotion's description. When two emotions share a description, the one indexed
     * later replaces the earlier.
     */
    public static final Map<String, Emotion> emotionsByDesc = new HashMap<>();
    /**
     * Keys are desc + "_" + text size, so one emotion shown at two sizes is cached twice. A
     * cleared soft reference makes its entry read as null.
     */
    public static final Map<String, SoftReference<Drawable>> drawableCache = new HashMap<>();
    /**
     * The lazy match makes "[a][b]" yield "[a]" and "[b]" separately, rather than one match from
     * the first '[' to the last ']'.
     */
    public static final Pattern emotionPattern = Pattern.compile("(\\[.*?])");

    /**
     * Replaces the current selection with the description carrying an image span, then places the
     * cursor after it, clamped to the text length.
     */
    public static void insertEmotion(EditText editText, Emotion emotion) {
        int selectionStart = editText.getSelectionStart();
        Editable content = editText.getText();
        String desc = emotion.getDesc();
        CharSequence emotionSpan = buildEmotionSpan(emotion, (int) editText.getTextSize());
        content.replace(selectionStart, editText.getSelectionEnd(), emotionSpan);
        editText.setText(content);
        Editable presentContent = editText.getText();
        int presentContentLength = presentContent.length();
        // The span text is the description itself, so its length is the inserted length. For
        // example, a selection starting at 4 plus "[smile]" puts the cursor at 11.
        int expectedCursor = selectionStart + desc.length();
        int targetCursor = expectedCursor <= presentContentLength ?
                expectedCursor : presentContentLength;
        editText.setSelection(targetCursor);
    }

    /**
     * Handles backspace. A selection is deleted as it is. Otherwise the one character before the
     * cursor is deleted, or a whole registered description when that character is ']'. Returns
     * false only at cursor 0 with no selection.
     */
    public static boolean deleteEmotionBeforeCursor(EditText editText) {
        Editable editable = editText.getText();
        int cursor = editText.getSelectionStart();
        int extendedCursor = editText.getSelectionEnd();
        int deleteStart = -1;
        if (cursor != extendedCursor) {
            deleteStart = cursor;
        } else {
            String emotionDesc = editable.toString().substring(0, cursor);
            if (cursor > 0) {
                deleteStart = cursor - 1;
                if (emotionDesc.charAt(deleteStart) == ']') {
                    // For "hi[smile]" with the cursor at 9, the last '[' is at 2; if "[smile]" is
                    // registered, 2..9 is removed.
                    int startSquareBrackets = emotionDesc.lastIndexOf('[');
                    if (startSquareBrackets >= 0) {
                        String lastDesc = emotionDesc.substring(startSquareBrackets, cursor);
                        boolean emotionExists = emotionsByDesc.containsKey(lastDesc);
                        if (emotionExists) {
                            // remove the whole emotion description at once
                            deleteStart = startSquareBrackets;
                        }
                    }
                }
            } else {
                // Nothing precedes the cursor, so -1 marks that there is nothing to delete.
                extendedCursor = -1;
            }
        }
        if (extendedCursor < 0) {
            return false;
        }
        editable.delete(deleteStart, extendedCursor);
        editText.setText(editable);
        editText.setSelection(deleteStart);
        return true;
    }

    public static void indexEmotions(Iterable<EmotionGroup> emotionGroups) {
        for (EmotionGroup group : emotionGroups) {
            for (Emotion emotion : group.getEmotions()) {
                emotionsByDesc.put(emotion.getDesc(), emotion);
            }
        }
    }

    /**
     * Emotion.DEL is always loaded as a drawable resource (type 1), whatever its group's type.
     * With preview set, the preview name is used instead of res.
     */
    @Nullable
    public static Drawable getEmotionDrawable(int resType, Emotion emotion, boolean preview) {
        if (emotion == Emotion.DEL) {
            resType = 1;
        }
        String res = preview ? emotion.getPriview() : emotion.getRes();
        return loadDrawable(resType, res);
    }

    /**
     * Type 1 looks up a drawable resource by name, type 2 reads an asset path and type 3 decodes a
     * file path. An empty name or "0x0" gives null without checking the type; with any other name,
     * an unknown type throws IllegalArgumentException.
     */
    @Nullable
    public static Drawable loadDrawable(int resType, String res) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(res) && !"0x0".equals(res)) {
            switch (resType) {
                case 1:
                    try {
                        String pkgName = PackageUtils.getPackageName();
                        final int resId = ResourceUtil.getIdentifier(res, "drawable", pkgName);
                        drawable = ResourceUtil.getDrawable(resId);
                    } catch (Exception e) {
                        if ("delete_emotion".equals(res)) {
                            drawable = ResourceUtil.getDrawable(R.drawable.delete_emotion);
                        } else {
                            drawable = null;
                        }
                    }
                    break;
                case 2:
                    drawable = ResourceUtil.getDrawableFromAssets(res);
                    break;
                case 3:
                    drawable = new BitmapDrawable(ResourceUtil.getResources(), BitmapFactory.decodeFile(res));
                    break;
                default:
                    throw new IllegalArgumentException("resType not supported:" + resType);
            }
        }
        return drawable;
    }

    /**
     * Returns null both for a key that was never cached and for one whose soft reference has been
     * cleared.
     */
    @Nullable
    public static Drawable getCachedDrawable(String key) {
        if (drawableCache.containsKey(key)) {
            return drawableCache.get(key).get();
        } else {
            return null;
        }
    }

    public static Emotion getEmotion(String emotionDesc) {
        return emotionsByDesc.get(emotionDesc);
    }

    public static List<EmotionGroup> getEmotionGroups() {
        return Collections.unmodifiableList(emotionGroups);
    }

    /**
     * Returns the type of the first group, in sorted order, that contains the emotion, or 0 when
     * none does. loadDrawable then throws for 0 unless the resource name is empty or "0x0".
     */
    public static int getResType(Emotion emotion) {
        for (EmotionGroup group : emotionGroups) {
            if (group.getEmotions().contains(emotion)) return group.getResType();
        }
        return 0;
    }

    /**
     * The cache holds the raw drawable. Each call wraps it in a new InsetDrawable with 3 pixels on
     * the left and right, sized from the text size.
     */
    public static CharSequence buildEmotionSpan(Emotion emotion, int textSize) {
        String desc = emotion.getDesc();
        String cacheKey = desc + "_" + textSize;
        Drawable drawable = getCachedDrawable(cacheKey);
        if (drawable == null) {
            drawable = getEmotionDrawable(getResType(emotion), emotion, false);
            cacheDrawable(cacheKey, drawable);
        }
        drawable = new InsetDrawable(drawable, 3, 0, 3, 0);
        // the extra width leaves room for the horizontal insets
        int weight = (int) (textSize / 1.0f) + 6;
        drawable.setBounds(0, 0, weight + 6, weight);
        SpannableString spannableString = new SpannableString(desc);
        // The span covers exactly the description, so copying or deleting the text still yields
        // the "[...]" form.
        spannableString.setSpan(new AlignedImageSpan(drawable), 0, desc.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns "" for null or empty text. Text is returned unchanged when it has no '[' or no ']',
     * or when its first ']' comes before its first '['. Otherwise each registered "[...]" match
     * gets an image span.
     */
    public static CharSequence replaceEmotionsInText(CharSequence text, float textSize) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            String _text = text.toString();
            int left = _text.indexOf('[');
            int right = _text.indexOf(']');
            if (left >= 0 && right >= 0 && left <= right) {
                Editable buffer = new SpannableStringBuilder(text);
                Matcher matcher = emotionPattern.matcher(text);
                while (matcher.find()) {
                    MatchResult result = matcher.toMatchResult();
                    String group = result.group(0);
                    int start = result.start(0);
                    int end = result.end(0);
                    if (emotionsByDesc.containsKey(group)) {
                        CharSequence emotionSpan = buildEmotionSpan(emotionsByDesc.get(group), (int) textSize);
                        // Each replacement has the same length as the matched text, so offsets
                        // found by the matcher over the original text stay valid in buffer.
                        buffer.replace(start, end, emotionSpan);
                    }
                }
                return buffer;
            } else {
                return text;
            }
        }
    }

    public static void init() {
        loadEmotionGroups();
    }

    /**
     * Synchronized so that concurrent callers load only once. A non-empty list returns early,
     * while a load that yields nothing leaves the list empty, so the next call tries again. The
     * groups are sorted before indexing.
     */
    public synchronized static void loadEmotionGroups() {
        if (!emotionGroups.isEmpty()) {
            return;
        }
        List<EmotionGroup> loadedGroups = EmotionGroupLoader.loadAll();
        if (loadedGroups != null && !loadedGroups.isEmpty()) {
            emotionGroups.addAll(loadedGroups);
        }
        Collections.sort(emotionGroups);
        indexEmotions(emotionGroups);
    }

    public static void cacheDrawable(@NonNull String key, @NonNull Drawable drawable) {
        SoftReference<Drawable> reference = new SoftReference<>(drawable);
        drawableCache.put(key, reference);
    }

    /**
     * Treats each subfolder of the "emotions" assets as one group. An IOException from any group
     * aborts the whole load and returns null, as does an empty folder list.
     */
    public static class EmotionGroupLoader {
        public static List<EmotionGroup> loadAll() {
            try {
                final Resources resources = ResourceUtil.getResources();
                AssetManager assets = resources.getAssets();
                final String folder = "emotions";
                String[] groupFolders = assets.list(folder);
                if (groupFolders == null || groupFolders.length <= 0) {
                    return null;
                }
                List<EmotionGroup> groups = new ArrayList<>();
                for (String groupFolder : groupFolders) {
                    if (TextUtils.isEmpty(groupFolder)) {
                        continue;
                    }
                    final String dir = folder + "/" + groupFolder;
                    EmotionGroup group = loadGroup(assets, dir);
                    if (group != null) {
                        groups.add(group);
                    }
                }
                return groups;
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }

        @Nullable
        public static EmotionGroup loadGroup(final AssetManager assets, final String dir) throws IOException {
            InputStream inputStream = assets.open(dir + "/" + "emotionGroup.json");
            String json = YdUtil.readAndClose(inputStream);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = new Gson();
            EmotionGroup group = gson.fromJson(json, EmotionGroup.class);
            if (group == null) {
                return null;
            }
            // JSON names are relative to the group folder. Prefixing that folder makes a thumbnail
            // "a.png" in "emotions/x" become "emotions/x/a.png", the asset path that resource type
            // 2 reads.
            group.setTypeThumbnail(dir + "/" + group.getTypeThumbnail());
            for (Emotion emotion : group.getEmotions()) {
                if (emotion == Emotion.DEL || emotion == Emotion.NULL) {
                    // skip if these two contants
                    continue;
                }
                emotion.setRes(dir + "/" + emotion.getRes());
            }
            return group;
        }
    }
}
