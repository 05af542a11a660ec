/*
 * Topic picker with two lists: a hot-topic list loaded on create with an empty query, and a search
 * list fed by the edit box. Typing is debounced through mSearchTopicHandler, and search results
 * replace the hot list. Clearing the box brings the hot list back. Tapping a topic in either list
 * returns it under EXTRA_TOPIC_INFO with RESULT_OK.
 */
package com.wellatro.news.ugcvideo;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.YdUtil;

public class ChooseTopicActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_TOPIC_INFO = "topicInfo";

    private TopicSearchView mHotTopicTSV;
    private View mHotTopicView;
    private TopicSearchView mSearchTopicTSV;
    private EditText mSearchTopicEditText;
    private View mSearchTopicCancelView;

    private static final int MESSAGE_SEARCH_TOPIC = 1;
    /**
     * Created on the activity's thread, so delayed searches run there; each message carries the
     * query text in obj.
     */
    private final Handler mSearchTopicHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MESSAGE_SEARCH_TOPIC) {
                mSearchTopicTSV.search(String.valueOf(message.obj));
                return true;
            }
            return false;
        }
    });

    /**
     * The caller receives the chosen topic in onActivityResult under the given request code.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseTopicActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_topic);
        setToolbarTitleText("选择话题");

        mHotTopicTSV = findViewById(R.id.hot_topic_search_view);
        mHotTopicTSV.setCallback(new TopicSearchView.Callback() {
            @Override
            public void onResult() {

            }

            @Override
            public void onItemClick(TopicInfo topicInfo) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TOPIC_INFO, topicInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // An empty query fills the hot-topic list.
        mHotTopicTSV.search("");
        mHotTopicView = findViewById(R.id.hot_topic_view);

        mSearchTopicTSV = findViewById(R.id.search_topic_search_view);
        mSearchTopicTSV.setCallback(new TopicSearchView.Callback() {
            @Override
            public void onResult() {
                // Search results replace the hot list only once they arrive, not when typing
                // starts.
                mHotTopicView.setVisibility(View.GONE);
                mSearchTopicTSV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemClick(TopicInfo topicInfo) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TOPIC_INFO, topicInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSearchTopicEditText = findViewById(R.id.search_topic_edit_text);
        mSearchTopicCancelView = findViewById(R.id.cancel_view);
        mSearchTopicCancelView.setOnClickListener(this);
        // The cancel button is visible only while the box has focus, and losing focus also hides
        // the keyboard.
        mSearchTopicEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mSearchTopicCancelView.setVisibility(View.VISIBLE);
                } else {
                    YdUtil.hideKeyboard(mSearchTopicEditText);
                    mSearchTopicCancelView.setVisibility(View.GONE);
                }
            }
        });

        mSearchTopicEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Debounce: each change cancels the pending search and schedules a new one 200 ms
                // later, so typing "ab" quickly runs one search, for "ab". Empty text cancels
                // without scheduling a new search and returns to the hot list.
                mSearchTopicHandler.removeMessages(MESSAGE_SEARCH_TOPIC);
                if (!TextUtils.isEmpty(charSequence)) {
                    mSearchTopicHandler.sendMessageDelayed(Message.obtain(mSearchTopicHandler, MESSAGE_SEARCH_TOPIC, charSequence.toString()), 200);
                } else {
                    showHotTopic();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Resets the search list and swaps the hot topics back into view.
     */
    private void showHotTopic() {
        mSearchTopicTSV.reset();
        mSearchTopicTSV.setVisibility(View.GONE);
        mHotTopicView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_view) {
            // Setting empty text fires onTextChanged, which cancels any pending search and shows
            // the hot topics again.
            YdUtil.hideKeyboard(mSearchTopicEditText);
            mSearchTopicEditText.clearFocus();
            mSearchTopicEditText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending search so that it cannot run after the activity is destroyed.
        mSearchTopicHandler.removeMessages(MESSAGE_SEARCH_TOPIC);
    }
}
