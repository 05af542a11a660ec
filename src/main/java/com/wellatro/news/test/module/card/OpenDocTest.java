/*
 * A text-box test that opens NewsActivity for the document id typed into the box, with the
 * internal-server test flag set to false; empty input opens nothing.
 */
package com.wellatro.news.test.module.card;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.test.module.SingleEditTextTest;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class OpenDocTest extends SingleEditTextTest {

    private static final long serialVersionUID = -2639551730539410594L;

    @Override
    public String hint() {
        return HipuApplication.getInstance().getApplication().getString(R.string.open_doc_hint);
    }

    @Override
    public void onConfirm(View view, String content) {
        if(!TextUtils.isEmpty(content)){
            Intent intent = new Intent(view.getContext(), NewsActivity.class);
            // The entered text is passed on unchanged with no trimming, so surrounding spaces also
            // reach NewsActivity.
            intent.putExtra("docid", content);
            intent.putExtra("testOpenDocWithInternalServer", false);

            view.getContext().startActivity(intent);
        }
    }

    @Override
    public String id() {
        return "Open doc";
    }

    @Override
    public int inputType() {
        // Uses a plain text keyboard, since the doc id is passed through as a string without
        // parsing.
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public String name() {
        return "通过docId打开文章";
    }
}
