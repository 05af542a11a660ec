/*
 * A compound view that inflates a title-and-content layout into itself and exposes setData to fill
 * both texts.
 */
package com.wellatro.news.ui.settings.clearAccount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.R;

public class ClearAccountContentTip extends LinearLayout {

    public TextView title;
    public TextView content;

    public ClearAccountContentTip(Context context) {
        super(context);
        init(context);
    }

    public ClearAccountContentTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearAccountContentTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so title and content are found before setData can run. The
     * inflated layout is attached directly to this LinearLayout, which becomes its root.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.clear_account_content, this, true);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
    }

    public void setData(String title, String content) {
        this.title.setText(title);
        this.content.setText(content);
    }
}
