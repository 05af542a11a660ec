/*
 * Shows the users behind a nested message in a vertical list under a toolbar title. lauchActivity
 * is the entry point: it puts the message and a title into the Intent. onCreate reads both back
 * under the same keys before building the list adapter from the message.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.NestedFavoriteCommentMessage;
import com.wellatro.news.data.message.NestedFavoriteUgcMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.data.message.NestedNotificationMessage;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

import java.util.List;

public class NestedUserActivity extends HipuBaseAppCompatActivity {
    private String mTitle;
    private RecyclerView mRecyclerView;
    private NestedUserListAdapter mAdapter;
    private BaseMessage mMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559657);
        // These extra keys must match those written in lauchActivity; a missing title extra leaves
        // mTitle null.
        mTitle = getIntent().getStringExtra("page_title");
        mMessage = (BaseMessage) getIntent().getSerializableExtra("nested_message");
        initUi();
    }

    private void initUi() {
        setToolbarTitleText(mTitle);
        mRecyclerView = findViewById(R.id.content_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NestedUserListAdapter(this, mMessage);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter builds its list in its constructor, so the data is already present when this
        // refresh runs.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Nothing starts unless the message is a NestedMessage with a non-empty info list. The title
     * comes from the message subtype: comment and post favorites share one string, notifications
     * use another, and any other subtype keeps an empty title.
     */
    public static void lauchActivity(Context context, BaseMessage message) {
        String title = "";
        if (message instanceof NestedMessage) {
            List list = ((NestedMessage) message).info;
            if (list != null && !list.isEmpty()) {
                if ((message instanceof NestedFavoriteCommentMessage) || (message instanceof NestedFavoriteUgcMessage)) {
                    title = context.getString(2131887229);
                } else if (message instanceof NestedNotificationMessage) {
                    title = context.getString(2131887228);
                }

                Intent intent = new Intent(context, NestedUserActivity.class);
                intent.putExtra("nested_message", message);
                intent.putExtra("page_title", title);
                context.startActivity(intent);
            }
        }

    }
}
