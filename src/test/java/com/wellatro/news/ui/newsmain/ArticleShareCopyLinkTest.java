package com.wellatro.news.ui.newsmain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.protoc.SourceType;
import com.wellatro.news.ui.share2.ShareFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * An article opened from a channel's card opens its share dialog (a bottom sheet) from the share
 * button of its bottom bar; the dialog's "copy link" entry puts the article's link on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleShareCopyLinkTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void shareDialogCopiesTheArticleLink() throws Exception {
        News card = News.fromJSON(new JSONObject().put("docid", "doc7").put("ctype", "news")
                .put("title", "城市绿道全线贯通").put("source", "晚报").put("date", "2024-05-06 09:12:00")
                .put("content", "<p>绿道今日开放。</p>"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewsActivity.launchActivity(from, card, 0, SourceType.NEWS_SOURCE_CHANNEL, "", "c1", "", Card.PageType.News,
                0, null, "");
        Intent next = shadowOf(from).getNextStartedActivity();
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View share = article.findViewById(R.id.index_bottom_btn_share);
        share.findViewById(R.id.normal_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareFragment dialog = null;
        for (Fragment f : article.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareFragment) {
                dialog = (ShareFragment) f;
            }
        }
        assertNotNull("the share dialog is open", dialog);
        assertTrue(dialog.getDialog().isShowing());

        RecyclerView other = dialog.requireView().findViewById(R.id.other_list);
        // the entries lie in a horizontal list: it is scrolled along until the entry is shown
        View copy = null;
        for (int i = 0; copy == null && i < other.getAdapter().getItemCount(); i++) {
            other.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            copy = find(other, "复制链接");
        }
        assertNotNull("copy link entry", copy);
        copy.findViewById(R.id.item_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        assertNotNull(clip);
        String text = clip.getItemAt(0).getText().toString();
        assertTrue(text, text.startsWith("城市绿道全线贯通 http"));
        assertTrue(text, text.contains("doc7"));
    }

    /** The item of the list whose text reads as given, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return group instanceof RecyclerView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }
}
