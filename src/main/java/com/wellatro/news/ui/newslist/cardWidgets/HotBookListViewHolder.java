/*
 * A list view holder that renders the same three-book card. The base constructor receives the
 * layout id and a new FunctionCardViewHelper; this constructor then stores each item's cover,
 * reader count and title views in arrays indexed 0 to 2 and makes the holder the click listener.
 * onBindViewHolder hands the card and extra data to the base class first, then stores the card and
 * fills the views. Clicks either open the dislike window, which reports through the base class's
 * actionHelper, or open the book detail screen, and both read the card stored at bind time.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.HotBookListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.report.Report;

/**
 * Hot book list view holder
 */
public class HotBookListViewHolder extends BaseItemViewHolderWithExtraData<HotBookListCard, FunctionCardViewHelper<HotBookListCard>> implements View.OnClickListener {

    /**
     * Sizes the three view arrays; the constructor fills slots 0 to 2.
     */
    public static int LEN = 3;
    public final View fbButton;
    public int mSourceType = 0;
    public final YdRatioImageView[] mBookImages = new YdRatioImageView[LEN];
    public final TextView[] mReadNumber = new TextView[LEN];
    public final TextView[] mBookTitle = new TextView[LEN];

    /**
     * Card from the latest bind; the click handlers read it, so the holder must be bound before it
     * is tapped.
     */
    public HotBookListCard mHotBookListCard;


    /**
     * Views are looked up after the base constructor, which receives the layout id; each container
     * is registered for clicks and its children go into slot 0, 1 or 2.
     */
    public HotBookListViewHolder(ViewGroup parent) {
        super(parent, 2131558827, new FunctionCardViewHelper<>());
        // feedback button
        fbButton = findViewById(2131362417);
        fbButton.setOnClickListener(this);

        // the three book items
        View bookItem0 = findViewById(2131362279);
        bookItem0.setOnClickListener(this);
        findSubView(bookItem0, 0);
        View bookItem1 = findViewById(2131362280);
        bookItem1.setOnClickListener(this);
        findSubView(bookItem1, 1);
        View bookItem2 = findViewById(2131362281);
        bookItem2.setOnClickListener(this);
        findSubView(bookItem2, 2);
    }


    /**
     * Puts one item's cover, reader count and title views into slot num; a null container leaves
     * the slot empty.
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

    @Override
    public void onBindViewHolder(HotBookListCard hotBookListCard, ActionHelperRelatedData actionHelperRelatedData) {
        // The base class is bound before this holder stores the card, and the generic type already
        // fixes the card type, so unlike the custom view there is no type check here.
        super.onBindViewHolder(hotBookListCard, actionHelperRelatedData);

        mHotBookListCard = hotBookListCard;

        if (fbButton != null) {
            fbButton.setVisibility(mHotBookListCard.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }

        // book_items is read by index, so the card must hold at least HotBookListCard.LEN items.
        for (int index = 0; index < HotBookListCard.LEN; index++) {
            mBookImages[index].setImageUrl(mHotBookListCard.book_items[index].coverImageUrl, 7, true);
            mReadNumber[index].setText(mHotBookListCard.book_items[index].readerNumber);
            mBookTitle[index].setText(mHotBookListCard.book_items[index].bookName);
        }
    }

    @Override
    public void onClick(View v) {
        // The feedback button opens the dislike window; item containers 0, 1 and 2 open
        // book_items[0], [1] and [2]. Any other id is ignored.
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
     * Shows the dislike window for the bound card, anchored at the given view, using the item
     * view's context.
     */
    public final void handleBadFeedBackAnim(View views) {
        BadFeedBackHelper badFeedBackHelper = new BadFeedBackHelper();

        badFeedBackHelper.showBadFeedbackWindow(itemView.getContext(),
                mHotBookListCard, views, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason dislikeOpRetBean) {
                        dislikeOpRetBean.setShouldReportDeleteDoc(false);
                        // actionHelper belongs to the base class and is the helper created in this
                        // holder's constructor; the reason was first marked not to report a
                        // document deletion.
                        actionHelper.dislikeItem(mHotBookListCard, dislikeOpRetBean);
                        new Report.Builder(28)
                                .page(17)
                                .card(88)
                                .impressionId(mHotBookListCard.impId)
                                .submit();
                    }
                });
    }

    /**
     * The click report with uuid and impression id is submitted before the activity starts; the
     * uuid travels under bookinfo_uuid_key.
     */
    public final void launchBookInfo(String uuid) {
        new Report.Builder(501)
        .page(17)
        .card(93)
                .docId(uuid)
        .impressionId(mHotBookListCard.impId)
        .submit();
        Intent intent = new Intent(itemView.getContext(), BookInfoActivity.class);
        intent.putExtra("bookinfo_uuid_key", uuid);
        itemView.getContext().startActivity(intent);

    }

}
