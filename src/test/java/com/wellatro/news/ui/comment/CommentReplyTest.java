package com.wellatro.news.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * A reply written to a reader's comment in the article's comment list (a tap on the comment opens the
 * comment writer; a guest logs in with a phone number and its code first) reaches the server as a
 * reply to that comment, shows under it, and shows in the comment's thread that the server sends.
 */
public class CommentReplyTest extends ServerAppTest {

    @Test
    public void replyToACommentShowsUnderIt() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        String earlier = "这篇写得很清楚";
        String commentId = call("interact/add-comment?docid=" + docid + "&comment=" + Uri.encode(earlier))
                .getJSONObject("comment").getString("comment_id"); // another reader's
        tap(shownText(home.getWindow().getDecorView(), doc.getString("title")));
        Activity article = next();
        tap(article.findViewById(R.id.button_comment));
        assertTrue(shownTexts(article), waitFor(() -> onScreen(article, earlier)));

        // a click on the comment's text (in the article's own scrolling layout a tap's place is its own)
        shownText(article.getWindow().getDecorView(), earlier).performClick();
        idle(2);
        View box = null;
        for (Fragment f : ((FragmentActivity) article).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddCommentFragment) {
                box = ((DialogFragment) f).requireDialog().getWindow().getDecorView();
            }
        }
        assertNotNull("a tap on the comment opens the comment writer", box);
        String reply = "同意，补充一点细节";
        ((TextView) box.findViewById(R.id.edtComment)).setText(reply);
        tap(box.findViewById(R.id.button_send_comment));

        Activity login = next();
        String mobile = "13800138001";
        ((TextView) login.findViewById(R.id.normal_login_mobile_edit_text)).setText(mobile);
        tap(login.findViewById(R.id.normal_login_get_captcha_text_view));
        assertTrue(waitFor(() -> code(mobile) != null));
        ((TextView) login.findViewById(R.id.normal_login_captcha_edit_text)).setText(code(mobile));
        tap(login.findViewById(R.id.agree_login_privacy_checkbox));
        tap(login.findViewById(R.id.normal_login_login_with_mobile_view));

        assertTrue(waitFor(() -> stored(docid).toString().contains(reply)));
        JSONArray stored = stored(docid);
        JSONObject last = stored.getJSONObject(stored.length() - 1);
        assertEquals(reply, last.getString("comment"));
        assertEquals(commentId, last.getString("reply_to"));

        // the article opened again: the reply shows under the comment, and opens the comment's thread
        tap(shownText(home.getWindow().getDecorView(), doc.getString("title")));
        Activity again = next();
        tap(again.findViewById(R.id.button_comment));
        assertTrue(shownTexts(again), waitFor(() -> shownContaining(again.getWindow().getDecorView(), reply) != null));
        shownContaining(again.getWindow().getDecorView(), reply).performClick();
        Activity thread = next();
        assertTrue(shownTexts(thread), waitFor(() -> {
            TextView shown = shownContaining(thread.getWindow().getDecorView(), reply);
            return shown != null && onScreen(shown);
        }));
    }

    /** The first shown text view under root whose text holds the given text, or null. */
    private static TextView shownContaining(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The comments (and replies) of the document in the server's store. */
    private static JSONArray stored(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("comments").getJSONArray(docid);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** The login code that the server sent to the number (kept in its store), or null. */
    private static String code(String mobile) {
        try {
            return NewsApiServer.store().getJSONObject("codes").optString("86" + mobile, null);
        } catch (Exception e) {
            return null;
        }
    }
}
