package com.wellatro.news.ui.comment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The article's comment list shows the document's comments, and a comment written through the
 * comment box under the article (a guest logs in with a phone number and its code first) reaches
 * the server and appears in the list.
 */
public class ArticleCommentTest extends ServerAppTest {

    @Test
    public void commentListShowsTheDocumentsCommentsAndANewOne() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        String earlier = "这篇写得很清楚";
        call("interact/add-comment?docid=" + docid + "&comment=" + Uri.encode(earlier)); // another reader's
        tap(shownText(home.getWindow().getDecorView(), doc.getString("title")));
        Activity article = next();
        tap(article.findViewById(R.id.button_comment));
        assertTrue(shownTexts(article), waitFor(() -> onScreen(article, earlier)));

        tap(article.findViewById(R.id.article_comment_box));
        View box = null;
        for (Fragment f : ((FragmentActivity) article).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddCommentFragment) {
                box = ((DialogFragment) f).requireDialog().getWindow().getDecorView();
            }
        }
        assertNotNull("the comment box opens the comment writer", box);
        String mine = "希望后续有更多报道";
        ((TextView) box.findViewById(R.id.edtComment)).setText(mine);
        tap(box.findViewById(R.id.button_send_comment));

        // a guest logs in before commenting: the login screen, with the code the server sent
        Activity login = next();
        String mobile = "13800138000";
        ((TextView) login.findViewById(R.id.normal_login_mobile_edit_text)).setText(mobile);
        tap(login.findViewById(R.id.normal_login_get_captcha_text_view));
        assertTrue(waitFor(() -> code(mobile) != null));
        ((TextView) login.findViewById(R.id.normal_login_captcha_edit_text)).setText(code(mobile));
        tap(login.findViewById(R.id.agree_login_privacy_checkbox));
        tap(login.findViewById(R.id.normal_login_login_with_mobile_view));

        assertTrue(shownTexts(article), waitFor(() -> onScreen(article, mine)));
        assertTrue(NewsApiServer.store().getJSONObject("comments").getJSONArray(docid).toString().contains(mine));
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
