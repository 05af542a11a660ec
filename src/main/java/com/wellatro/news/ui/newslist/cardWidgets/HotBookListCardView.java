/*
 * A custom RelativeLayout that shows a feed card of three books, each with a cover image, reader
 * count and title, and handles taps on them. Construction inflates the layout and stores each
 * item's child views in three parallel arrays indexed 0 to 2. setItemData stores the card and
 * fills those arrays from its book_items. Tapping an item submits a report and opens
 * BookInfoActivity with that book's uuid. The feedback button opens a dislike window, and the
 * chosen reason goes to the FunctionCardViewHelper given to setFuncCardViewHelper, so both the
 * card and the helper must be set before any tap.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.HotBookListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.report.Report;

public class HotBookListCardView extends RelativeLayout implements View.OnClickListener {



    /**
     * Length of the per-book view arrays below; they are sized from it when an instance is
     * created, and initWidgets fills slots 0, 1 and 2.
     */
    public static int LEN = 3;

    /**
     * Its visibility follows the card's newsFeedBackFobidden flag, and it anchors the dislike
     * window.
     */
    public View fbButton;

    public int mSourceType = 0;


    /**
     * Adapter position of the bound card, stored by setItemData.
     */
    public int mPosition;
    public Context mContext;
    public final YdRatioImageView[] mBookImages = new YdRatioImageView[LEN];
    public final TextView[] mReadNumber = new TextView[LEN];
    public final TextView[] mBookTitle = new TextView[LEN];
    /**
     * Card from the latest successful setItemData; every click path reads it, so it must be bound
     * before the view can be tapped.
     */
    public HotBookListCard mHotBookListCard;


    /**
     * Receives dislike actions; it must be set before the user picks a reason in the feedback
     * window, because the reason callback calls it directly.
     */
    public FunctionCardViewHelper mHelper;

    public void setFuncCardViewHelper(FunctionCardViewHelper actionHelper) {
        mHelper = actionHelper;
    }

    public HotBookListCardView(Context context) {
        super(context);
        init(context);
    }

    public HotBookListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the card layout with this view as parent; the children must exist before
     * initWidgets can look them up.
     */
    public final void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131558827, this);
        initWidgets();
    }

    /**
     * This view is the single click listener for the feedback button and all three item
     * containers, so onClick tells them apart by view id; each container's children go into slot
     * 0, 1 or 2 in that order.
     */
    public final void initWidgets() {
        // feedback button
        fbButton = findViewById(2131362417);
        fbButton.setOnClickListener(this);

        // the three book items
        View view0 = findViewById(2131362279);
        view0.setOnClickListener(this);
        findSubView(view0, 0);
        View view1 = findViewById(2131362280);
        view1.setOnClickListener(this);
        findSubView(view1, 1);
        View view2 = findViewById(2131362281);
        view2.setOnClickListener(this);
        findSubView(view2, 2);
    }

    /**
     * Puts one item's cover, reader count and title views into slot num of the three arrays; a
     * null container leaves the slot empty.
     */
    public final void findSubView(View view, int num) {
        if (view == null || num > LEN || num < 0) {
            return;
        }
        // cover image, reader count and title of one book item
        mBookImages[num] = view.findViewById(2131362286);
        mReadNumber[num] = view.findViewById(2131365450);
        mBookTitle[num] = view.findViewById(2131362290);
    }

    /**
     * Any card that is not a HotBookListCard is ignored and leaves the previous card and views as
     * they were. Otherwise stores the position and card, hides the feedback button when feedback
     * is forbidden, and redraws the books.
     */
    public void setItemData(Card card, int position) {
        if (!(card instanceof HotBookListCard)) {
            return;
        }
        mPosition = position;
        mHotBookListCard = (HotBookListCard) card;

        if (fbButton != null) {
            fbButton.setVisibility(mHotBookListCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }

        showItemData();
    }

    /**
     * Copies each book's cover URL, reader count and name into the matching slot; book_items is
     * read by index, so the card must hold at least HotBookListCard.LEN items.
     */
    public final void showItemData() {
        for (int index = 0; index < HotBookListCard.LEN; index++) {
            mBookImages[index].setImageUrl(mHotBookListCard.book_items[index].coverImageUrl, 7, true);
            mReadNumber[index].setText(mHotBookListCard.book_items[index].readerNumber);
            mBookTitle[index].setText(mHotBookListCard.book_items[index].bookName);
        }

    }

    @Override
    public void onClick(View v) {
        // Container 0 maps to book_items[0], 1 to [1] and 2 to [2]; ids other than the four
        // registered ones are ignored.
        switch (v.getId()) {
            case 2131362417:
                handleBadFeedBackAnim(fbButton);
                break;
            case 2131362279:
                launchBookInfo(mHotBookListCard.book_items[0].uuid);
                break;
            case 2131362280:
                launchBookInfo(mHotBookListCard.book_items[1].uuid);
                break;
            case 2131362281:
                launchBookInfo(mHotBookListCard.book_items[2].uuid);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the dislike window for the bound card, anchored at the given view. When the user picks
     * a reason, the reason is marked not to report a document deletion, passed to
     * mHelper.dislikeItem, and then a report with the card's impression id is submitted.
     */
    public final void handleBadFeedBackAnim(View views) {
        BadFeedBackHelper badFeedBackHelper = new BadFeedBackHelper();

        badFeedBackHelper.showBadFeedbackWindow(mContext,
                mHotBookListCard, views, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason dislikeOpRetBean) {
                        dislikeOpRetBean.setShouldReportDeleteDoc(false);
                        mHelper.dislikeItem(mHotBookListCard, dislikeOpRetBean);
                        new Report.Builder(28)
                                .page(17)
                                .card(88)
                                .impressionId(mHotBookListCard.impId)
                                .submit();
                    }
                });
    }

    /**
     * Submits a click report with the book uuid and the card's impression id first, then starts
     * the detail screen.
     */
    public final void launchBookInfo(String uuid) {
        new Report.Builder(501)
        .page(17)
        .card(93)
                .docId(uuid)
        .impressionId(mHotBookListCard.impId)
        .submit();
        Intent intent = new Intent(mContext, BookInfoActivity.class);
        // BookInfoActivity has to read the uuid under this same key.
        intent.putExtra("bookinfo_uuid_key", uuid);
        mContext.startActivity(intent);

    }

}
