/*
 * A list view holder for a ticket-buying card. It shows a logo, a title, three summary lines cut
 * from one "|"-separated string and up to two bottom buttons. Each bottom button opens the card's
 * URL at its own index through the helper, and onClick opens the document in a browser. The card
 * and actionHelper come from NewsBaseViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.MaoyanBuyTicketCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MaoyanBuyTicketViewHelper;
import com.wellatro.nightmode.widget.YdTextView;

public class MaoyanBuyTicketViewHolder extends NewsBaseViewHolder<MaoyanBuyTicketCard, MaoyanBuyTicketViewHelper> {

    public YdNetworkImageView mLogoImageView;

    public YdTextView mTitle;
    public YdTextView mSummary1;
    public YdTextView mSummary2;
    public YdTextView mSummary3;
    public YdTextView mButton1;
    public YdTextView mButton2;

    /**
     * Only looks up child views; all data binding waits for showItemData.
     */
    public MaoyanBuyTicketViewHolder(ViewGroup parent) {
        super(parent, R.layout.maoyan_buy_ticket_card, new MaoyanBuyTicketViewHelper());

        mLogoImageView = (YdNetworkImageView) findViewById(R.id.image);

        mTitle = (YdTextView) findViewById(R.id.title);
        mSummary1 = (YdTextView) findViewById(R.id.summary_1);
        mSummary2 = (YdTextView) findViewById(R.id.summary_2);
        mSummary3 = (YdTextView) findViewById(R.id.summary_3);
        mButton1 = (YdTextView) findViewById(R.id.text_1);
        mButton2 = (YdTextView) findViewById(R.id.text_2);


    }

    @Override
    public void showItemData() {
        super.showItemData();

        mLogoImageView.withImageUrl(card.getLogoUrl()).build();
        mTitle.setText(card.title);

        // Always yields exactly three strings, so the three index reads below never go out of
        // bounds.
        String[] summaryDetails = get3SummaryItems(card.summary);
        mSummary1.setText(summaryDetails[0]);
        mSummary2.setText(summaryDetails[1]);
        mSummary3.setText(summaryDetails[2]);


        // With no bottom buttons the whole button row is removed and binding stops here; with more
        // than two, only the first two are shown.
        if (card.getBottomButtons() == null || card.getBottomButtons().size() == 0) {
            findViewById(R.id.button_layout).setVisibility(View.GONE);
            return;
        }

        findViewById(R.id.button_layout).setVisibility(View.VISIBLE);


        // Button n calls openNthUrl with index n, so the first button is tied to entry 0.
        mButton1.setText(card.getBottomButtons().get(0).name);
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.openNthUrl(card, 0);
            }
        });
        // With exactly one button the second is set to GONE; otherwise it is made visible again,
        // which matters when the holder is reused.
        if (card.getBottomButtons().size() < 2) {
            mButton2.setVisibility(View.GONE);
        } else {
            mButton2.setVisibility(View.VISIBLE);
            mButton2.setText(card.getBottomButtons().get(1).name);
            mButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionHelper.openNthUrl(card, 1);
                }
            });
        }


    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * Opens the card's document in a browser through the helper.
     */
    @Override
    public void onClick(View v) {
        actionHelper.openDocInBrowser(card);
    }

    /**
     * Returns three trimmed parts or, on any bad input, the three fixed default labels. For
     * example, "a | b |c" splits to ["a ", " b ", "c"] and trims to ["a", "b", "c"]. "a|b" gives
     * two parts and "a||c" has an empty part, so both fall back to the defaults. "a|b|" also falls
     * back, because split drops trailing empty strings and leaves two parts.
     */
    public final String[] get3SummaryItems(String stringWithVerticalLine) {
        String[] defaultResult = new String[]{"官方平台", "在线购票", "提前选座"};
        if (TextUtils.isEmpty(stringWithVerticalLine)) {
            return defaultResult;
        }

        String[] result = stringWithVerticalLine.split("\\|");
        if (result.length != 3) {
            return defaultResult;
        }

        for (int i = 0; i < result.length; i++) {
            if (TextUtils.isEmpty(result[i])) {
                return defaultResult;
            }

            // A part made only of spaces, such as " " in "a| |c", passes the first check but trims
            // to empty, so it is checked again.
            result[i] = result[i].trim();
            if (TextUtils.isEmpty(result[i])) {
                return defaultResult;
            }
        }

        return result;

    }
}
