/*
 * Binds a novel promotion to a card with a cover, title, author, read count and an add-to-shelf
 * button. Tapping the card logs an event and opens BookInfoActivity with the book's uuid. Tapping
 * the unselected button logs an event, shows progress and dispatches a BookShelfCompleteApi ADD
 * request, whose result drives a toast and the button's success or fail state. onResume re-reads
 * the local shelf so the button's selected state can be refreshed after binding.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.api.novel.BookShelfCompleteApi;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.news.ui.novel.BookShelfLocalStorage;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

/**
 * A novel detail card showing in article page.
 *
 */
public class NovelDetailCard extends RecyclerView.ViewHolder {
    public final View mItemView;
    public final YdNetworkImageView mBookCover;
    public final TextView mAuthorName;
    public final TextView mBookName;
    public final TextView mBookCount;
    public final YdProgressButton mAddToShelf;
    /**
     * Last bound card. Both click handlers read it at click time rather than capturing the bound
     * value, so they follow any later rebind.
     */
    public NovelPromotionCard mCard;

    public NovelDetailCard(View itemView) {
        super(itemView);
        mItemView = itemView;
        itemView.setTag(R.id.card_type, "novel");
        mBookCover = (YdNetworkImageView) itemView.findViewById(R.id.book_cover);
        mAuthorName = (TextView) itemView.findViewById(R.id.author_name);
        mBookName = (TextView) itemView.findViewById(R.id.book_title);
        mBookCount = (TextView) itemView.findViewById(R.id.book_count);
        mAddToShelf = (YdProgressButton) itemView.findViewById(R.id.add_to_shelf);
    }

    public void onBind(NovelPromotionCard card) {
        // extract data from param
        mCard = card;
        // A null card returns before touching any views, so the text, images and listeners from
        // the previous bind stay in place.
        if (mCard == null) {
            return;
        }
        final NovelPromotionCard.AppInfo appInfo = card.appInfo;
        // init views

        mBookCover.setImageUrl(appInfo.cover, 8, true);
        mBookName.setText(appInfo.bookName);
        mAuthorName.setText(appInfo.authorName);
        long clickCounts = 0;
        try {
            // A missing or non-numeric count throws NumberFormatException and leaves the count at
            // 0; negative values are clamped to 0.
            clickCounts = Long.parseLong(appInfo.clickcount);
            if (clickCounts < 0) {
                clickCounts = 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String cc2Show = "";
        // Counts of 10000 or more are shown in units of ten thousand using integer division, so
        // 123456 becomes 12 followed by the ten_thousand string; smaller counts are shown as they
        // are.
        if (clickCounts >= 10000) {
            cc2Show += clickCounts / 10000 + ResourceUtil.getString(R.string.ten_thousand);
        } else {
            cc2Show = String.valueOf(clickCounts);
        }
        mBookCount.setText(cc2Show + ResourceUtil.getString(R.string.read_title));
        // Selected means the book is already in the local shelf; only the unselected state reacts
        // to a click.
        if (BookShelfLocalStorage.isInBookShelf(appInfo.uuid)) {
            mAddToShelf.setSelected(true);
        } else {
            mAddToShelf.setSelected(false);
        }
        mAddToShelf.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View view) {
                Report.Builder eventID = new Report.Builder(3228).page(34);
                eventID.submit();
                mAddToShelf.start();
                BookShelfCompleteApi bookShelfCompleteApi = new BookShelfCompleteApi(BookShelfCompleteApi.Operation.ADD, new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        BookShelfCompleteApi api = (BookShelfCompleteApi) task;

                        // Success needs both the task result and the API result to report success;
                        // anything else shows the failure prompt and calls fail() on the button.
                        if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                            CustomizedToastUtil.showPrompt(R.string.novel_shlef_book_added, true);
                            mAddToShelf.success();
                        } else {
                            CustomizedToastUtil.showPrompt(R.string.novel_shelf_book_fail, false);
                            mAddToShelf.fail();
                        }
                    }
                });
                // Reads the uuid from mCard when the click happens, which may differ from the
                // appInfo captured at bind time.
                bookShelfCompleteApi.setSingleBook(mCard.appInfo.uuid);
                bookShelfCompleteApi.dispatch();
            }

            @Override
            public void onClickInSelectedState(View view) {
            }
        });

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against clicks that arrive after mCard was set to null by a null bind.
                if (mCard == null) {
                    return;
                }
                Report.Builder eventID = new Report.Builder(3227).page(34);
                eventID.submit();
                Context context = mItemView.getContext();
                Intent intent = new Intent(context, BookInfoActivity.class);
                intent.putExtra("bookinfo_uuid_key", mCard.appInfo.uuid);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Refreshes only the shelf selection from local storage without reloading the other views, and
     * does nothing before a non-null bind.
     */
    public void onResume() {
        if (mCard == null) {
            return;
        }
        if (BookShelfLocalStorage.isInBookShelf(mCard.appInfo.uuid)) {
            mAddToShelf.setSelected(true);
        } else {
            mAddToShelf.setSelected(false);
        }
    }
}
