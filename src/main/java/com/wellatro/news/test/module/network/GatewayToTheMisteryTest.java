package com.wellatro.news.test.module.network;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.test.module.SingleEditTextTest;

public class GatewayToTheMisteryTest extends SingleEditTextTest {
    private static final long serialVersionUID = -4700681882804297018L;

    @Override
    public String id() {
        return "Gateway to the Mistery";
    }

    @Override
    public String name() {
        return "Gateway To The Mistery";
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public String hint() {
        return "";
    }

    @Override
    public CharSequence initialText() {
        return "wellatro://gallerywall";
    }

    @Override
    public void onConfirm(View v, String input) {
        // Empty or null input is ignored, so confirming a blank field opens nothing.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // Uri.parse does not validate its input, so malformed text still builds an intent and
        // fails only when no activity matches it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(input));
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed activity handles this URI; nothing to open.
        }
    }
}
