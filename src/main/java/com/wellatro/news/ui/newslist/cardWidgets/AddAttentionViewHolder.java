/*
 * Shows an add-attention card whose single progress button subscribes to or unsubscribes from the
 * card's WeMedia channel through actionHelper. A click chooses bookWellatroHao or
 * unBookWellatroHao by the button's selected state. Results come back through mBookListener, which
 * moves the button through its loading, success and failure states only when the reported id
 * matches the bound channel. Binding resets the button, hands the card to actionHelper and submits
 * a report each time.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AddAttentionCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;
import com.wellatro.report.Report;

public class AddAttentionViewHolder extends BaseItemViewHolderWithExtraData<AddAttentionCard,
        WeMediaCardPresenter<AddAttentionCard>> implements WeMediaCardContract.View, View.OnClickListener {

    public YdProgressButton button;

    public AddAttentionViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_list_item_addattention_card, new WeMediaCardPresenter());
        actionHelper.setView(this);
        initWidget();
    }

    public final void initWidget() {

        // Setting the 13sp text size in code overrides whatever size the layout declares.
        button = (YdProgressButton) findViewById(R.id.add_attention_btn);
        button.setOnClickListener(this);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_attention_btn:
                // A selected button is treated as already booked, so the click undoes the booking.
                // Both calls pass the adapter position minus one and mBookListener.
                if (button.getSelectedState()) {
                    actionHelper.unBookWellatroHao(getAdapterPosition() - 1, mBookListener);
                } else {
                    actionHelper.bookWellatroHao(getAdapterPosition() - 1, mBookListener);
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(AddAttentionCard card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Without a channel, the button state and the data held by actionHelper are left as they
        // were.
        if (card.getWeMediaChannel() != null) {
            button.setEnabled(true);
            button.setSelected(false);
            actionHelper.setData(card);
        }

        // Runs on every bind, so a card scrolled off and back again is reported again.
        Report.Builder builder = new Report.Builder(2501)
                .card(6515)
                .page(17)
                ;
        builder.submit();
    }

    @Override
    public void updateThumbUI() {

    }


    /**
     * Callbacks for other channels are ignored by comparing fromId against both the channel's id
     * and its fromId. For example, with channel id "a" and fromId "b", a callback carrying "b"
     * counts as a match.
     */
    public final WeMediaCardContract.Presenter.OnItemUIChangeListener mBookListener = new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
        @Override
        public void onBookStatusChanged(String fromId, boolean isLoading, boolean success) {
            if (card != null && card.getWeMediaChannel() != null) {
                Channel channel = card.getWeMediaChannel();

                // A channel with neither id nor fromId can never match, so any callback resets the
                // button to enabled, unselected and failed.
                if (TextUtils.isEmpty(channel.id) && TextUtils.isEmpty(channel.fromId)) {
                    button.setEnabled(true);
                    button.setSelected(false);
                    button.fail();
                } else if (TextUtils.equals(channel.id, fromId) || TextUtils.equals(channel.fromId, fromId)) {
                    if (isLoading) {
                        button.start();
                    } else if (success) {
                        button.setSelected(false);
                        button.success();
                    } else {
                        button.setSelected(false);
                        button.fail();
                    }
                }
            }
        }
    };

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }
}
