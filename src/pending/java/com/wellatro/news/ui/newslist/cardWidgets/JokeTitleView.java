/*
 * Builds the joke channel's header with two buttons: one opens the UGC page and the other opens
 * the joke publishing page. Each tap first submits action 801 with its own sub type. Anonymous
 * users are sent to login instead. They get a toast when login succeeds and nothing when they
 * cancel, and the target page is not opened after login.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.news.R;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.publishjoke.JokePublishActivity;
import com.wellatro.news.ui.ugc.view.impl.UGCActivity;

import unnamed.ActionTracker;
import unnamed.LoginListener;
import unnamed.LoginSource;
import unnamed.ToastUtils;
import unnamed.UserManager;

/*
 * 笑话频道顶部 View
 */
public class JokeTitleView extends LinearLayout {

    LinearLayout writeButton;
    LayoutInflater inflater;
    LinearLayout viewButton;

    /**
     * Passes a null tag, and the tag parameter is never stored or read.
     */
    public JokeTitleView(Context context) {
        this(null, context);
    }

    public JokeTitleView(String tag, Context context) {
        // Passes a null AttributeSet, so no XML attributes reach LinearLayout.
        super(context, null);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.inflater = LayoutInflater.from(context);
        LayoutInflater.from(context).inflate(R.layout.card_joke_title, this);
        writeButton = (LinearLayout) findViewById(R.id.joke_write);
        viewButton = (LinearLayout) findViewById(R.id.joke_view);
        // Sub type 86 marks the view button, and the signed-in path opens UGCActivity.
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionTracker.Builder(801).pageId(17).subType(86).submit();
                if (UserManager.getInstance().getAccount().isAnonymous()) {
                    NormalLoginActivity.launchActivityWithListener(getContext(),
                            new LoginListener() {

                                @Override
                                public void onLoginCancel() {
                                }

                                @Override
                                public void onLoginSuccess(Intent data) {
                                    ToastUtils.showToast(R.string.joke_login_success_notice_view, true);
                                }

                            }, 0, LoginSource.JOKE_VIEW);
                } else {
                    Intent intent = new Intent(context, UGCActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Sub type 85 marks the write button, and the signed-in path opens JokePublishActivity.
        writeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ActionTracker.Builder(801).pageId(17).subType(85).submit();
                if (UserManager.getInstance().getAccount().isAnonymous()) {
                    NormalLoginActivity.launchActivityWithListener(getContext(),
                            new LoginListener() {

                                @Override
                                public void onLoginCancel() {
                                }

                                @Override
                                public void onLoginSuccess(Intent data) {
                                    ToastUtils.showToast(R.string.joke_login_success_notice_publish, true);
                                }

                            }, 0, LoginSource.JOKE_PUBLISH);
                } else {
                    getContext().startActivity(new Intent(getContext(), JokePublishActivity.class));
                }
            }
        });
    }

}
