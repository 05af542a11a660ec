/*
 * Hosts the comment list for one document. onCreate reads the document id, card, channel id and
 * push flag from the launching intent and reconciles id and card so each can fill in the other. It
 * then hands them to a CommentFragment through an arguments bundle. The fragment shares the
 * inherited commentDetailHelper and reports card changes back, and the activity mirrors each
 * change into mCard. Callers start the activity through either launchActivity overload with
 * request code 1010, and leaving it by back or onBack returns RESULT_OK.
 */
package com.wellatro.news.ui.comment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.fragment.CommentFragment;
import com.wellatro.news.ui.comment.fragment.OnCardUpdateListener;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class CommentActivity extends HipuBasedCommentActivity implements IPageTimeEventExtraParams {
    private String channelFromId;
    private boolean isFromPush;

    @Override
    public int getPageEnumId() {
        return 59;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);

        setToolbarTitleText(getString(2131886454));

        // This must run before prepareFragmentBundle, because the bundle copies mCard,
        // channelFromId and isFromPush as they are set here.
        parseFromIntent(getIntent());

        TextView writeComment = (TextView) findViewById(2131362313);
        writeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String from = "inputbox";
                ReportProxy.logEvent(CommentActivity.this, "replyComment", from);
                ContentValues values = new ContentValues();
                values.put("from", from);
                onWriteComment(false);
            }
        });

        //launch fragment.
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(prepareFragmentBundle());
        commentFragment.setCommentHelper(commentDetailHelper);
        commentFragment.setCardUpdateListener(new OnCardUpdateListener() {
            @Override
            public void onCardUpdate(Card data) {
                // The callback's argument is ignored and the card is reread from the shared
                // helper, so mCard always matches what the helper holds.
                mCard = commentDetailHelper.getCard();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // so the fragment change is not recorded in saved state.
        ft.replace(R.id.container, commentFragment).commitAllowingStateLoss();
    }

    private void parseFromIntent(Intent intent) {
        mDocId = intent.getStringExtra("docid");
        mCard = (Card) intent.getSerializableExtra("card");
        channelFromId = intent.getStringExtra("channelid");
        isFromPush = intent.getBooleanExtra("is_from_push", false);

        // Example: launched with only docid "abc", a bare Card with id "abc" is created; launched
        // with only a card, mDocId becomes card.id. If both are given, both are kept as they are;
        // if neither is given, both stay null.
        if (mCard != null && TextUtils.isEmpty(mDocId)) {
            mDocId = mCard.id;
        } else if (mCard == null && !TextUtils.isEmpty(mDocId)) {
            mCard = new Card();
            mCard.id = mDocId;
        }

    }

    private Bundle prepareFragmentBundle() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("card", mCard);
        arguments.putString("channelid", channelFromId);
        arguments.putBoolean("is_from_push", isFromPush);
        return arguments;
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // waiting on request 1010 receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    public static void launchActivity(Activity activity, String docId, String channelFromId, boolean isFromPush) {
        // The launch is skipped silently when there is no activity or it is already finishing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("docid", docId);
            intent.putExtra("channelid", channelFromId);
            intent.putExtra("is_from_push", isFromPush);
            activity.startActivityForResult(intent, 1010);
        }
    }

    /**
     * Only the card is sent; parseFromIntent derives mDocId from card.id.
     */
    public static void launchActivity(Activity activity, Card card, String channelFromId, boolean isFromPush) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("card", card);
            intent.putExtra("channelid", channelFromId);
            intent.putExtra("is_from_push", isFromPush);
            activity.startActivityForResult(intent, 1010);
        }
    }

    @Override
    public String getActionSrc() {
        return "galleryComment";
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {

    }
}
