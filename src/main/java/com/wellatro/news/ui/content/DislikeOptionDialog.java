/*
 * Shows a choice of dislike reasons for a document, in a day or night layout picked from
 * NightModeConfig, and hands the picked option back to the activity that started it. Three options
 * return a numeric code at once. The fourth opens DocFeedbackActivity and passes along that
 * screen's result.
 */
package com.wellatro.news.ui.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.preference.NightModeConfig;


public class DislikeOptionDialog extends HipuBaseAppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_FEEDBACK = 102;
    private String mDocId;
    private String mChannelId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NightModeConfig.getInstance().getNightMode()) {
            setContentView(R.layout.dislike_option_layout);
        } else {
            setContentView(R.layout.dislike_option_layout_for_night);
        }
        findViewById(R.id.option1).setOnClickListener(this);
        findViewById(R.id.option2).setOnClickListener(this);
        findViewById(R.id.option3).setOnClickListener(this);
        findViewById(R.id.option4).setOnClickListener(this);
        // docId and channelId may be null if the launcher leaves them out; they are used only to
        // forward to the feedback screen.
        Intent intent = getIntent();
        mDocId = intent.getStringExtra("docId");
        mChannelId = intent.getStringExtra("channelId");
    }

    @Override
    public void onClick(View view) {
        // Starts at code 1, so a click from any unmatched view id also returns 1; option2 gives 7
        // and option3 gives 8.
        int result = 1;
        switch (view.getId()) {
            case R.id.option1:
                result = 1;
                break;
            case R.id.option2:
                result = 7;
                break;
            case R.id.option3:
                result = 8;
                break;
            case R.id.option4:
                Intent intent = new Intent(this, DocFeedbackActivity.class);
                intent.putExtra("docid", mDocId);
                intent.putExtra("channelid", mChannelId);
                startActivityForResult(intent, REQUEST_FEEDBACK);
                // Returning here keeps the dialog open until the feedback screen reports back in
                // onActivityResult.
                return;
        }
        Intent intent = new Intent();
        intent.putExtra("option", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome still closes the dialog but leaves its result unset, so the caller
        // gets RESULT_CANCELED and no option.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
        finish();
    }

    public void onCancel(View v) {
        // overridePendingTransition must come after finish() to replace the exit animation.
        finish();
        overridePendingTransition(R.anim.no_action, R.anim.ad_slide_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_action, R.anim.ad_slide_down);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_action, R.anim.ad_slide_down);
    }

    @Override
    public int getPageEnumId() {
        return 31;
    }

}
