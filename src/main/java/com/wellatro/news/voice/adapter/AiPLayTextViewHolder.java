/*
 * Text-row holder whose gotoNews opens NewsActivity. It sends actionParamsDocid as "docid" when
 * the card's action is "doc" and that id is non-empty, otherwise it sends the card's docid, and it
 * passes channelFromId along as well.
 */
package com.wellatro.news.voice.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.ui.newsmain.NewsActivity;

public class AiPLayTextViewHolder extends AiPLayViewHolder {

    public AiPLayTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void gotoNews() {
        Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
        if (TextUtils.equals(mCard.action, "doc") && !TextUtils.isEmpty(mCard.actionParamsDocid)) {
            intent.putExtra("docid", mCard.actionParamsDocid);
        } else {
            intent.putExtra("docid", mCard.docid);
        }
        intent.putExtra("channel_from_id", mCard.channelFromId);
        // An existing NewsActivity in the task is brought to the front instead of a new one being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        itemView.getContext().startActivity(intent);
    }
}
