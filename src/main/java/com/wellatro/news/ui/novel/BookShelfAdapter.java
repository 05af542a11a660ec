/*
 * Backs the shelf grid with a list of books plus an add tile marked by isAddItem. bindView draws
 * either a cover and name or the add tile. The manage flag decides whether tapping a cover toggles
 * its checked flag or opens the book's info page. BookShelfActivity fills the list through
 * setBookList and addBookList and switches modes through setManageStatus. For deletion it uses the
 * check helpers, and each of them skips the add tile.
 */
package com.wellatro.news.ui.novel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.customwidgets.adapter.SimpleListAdapter;
import com.wellatro.news.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends SimpleListAdapter<BookShelfData, BookShelfViewHolder> {
    /**
     * Change it only through setManageStatus so that the grid redraws.
     */
    public boolean mbIsManageStatus;
    public final int mPageId;

    public BookShelfAdapter(Context context, int nLayoutId, int pageId) {
        super(context, nLayoutId);
        mPageId = pageId;
    }

    @Override
    public BookShelfViewHolder createViewHolder(View rootView, int nResId) {
        return new BookShelfViewHolder(rootView);
    }

    /**
     * Listeners and stable attributes are set in both branches, so a recycled cell never keeps the
     * settings of the other item kind.
     */
    @Override
    public void bindView(BookShelfViewHolder holder, final int position) {
        final BookShelfData data = mDataList.get(position);

        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        if (data.isAddItem) {
            holder.imgPic.setImageResource(nightMode ? R.drawable.bookshelf_add_night : R.drawable.bookshelf_add);
            holder.imgPic.clearStableAttrs(512L);

            // 跳转到更多书籍
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Go To Search Channel
                    Channel channel = GroupDataManager.getInstance().getUserChannel(BookShelfActivity.NOVEL_CHANNEL_FROMID, "g181");
                    if (channel != null && !TextUtils.isEmpty(channel.id)) {
                        // Casting mContext requires the adapter to be built with an Activity,
                        // which BookShelfActivity does by passing itself.
                        NavibarHomeActivity.launchToGroup((Activity)mContext, "g181", channel.id, false);
                    } else {
                        Channel novelChannel = new Channel();
                        novelChannel.url = BookShelfActivity.NOVEL_URL_CHANNEL;
                        ChannelRouter.searchChannel((Activity)mContext, novelChannel);
                    }

                    new Report.Builder(300)
                            .page(mPageId)
                            .actionId("Ownbooks")
                            .submit();
                }
            });
        } else {     // normal item
            holder.imgPic.addStableAttrs(512L);
            if (!TextUtils.isEmpty(data.picUrl)) {
                holder.imgPic.setImageUrl(data.picUrl, 0, true);
            } else {
                DebugException.throwIt("BookShelf Image Url is Empty!");
            }
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mbIsManageStatus) {
                        // In manage status and select one
                        data.checked = !data.checked;
                        notifyDataSetChanged();
                    } else {
                        // Not In manage status, go to book info page!
                        Intent intent = new Intent(mContext, com.wellatro.news.ui.novel.BookInfoActivity.class);
                        // The info page reads the book id from the extra "bookinfo_uuid_key".
                        intent.putExtra("bookinfo_uuid_key", data.uuid);
                        mContext.startActivity(intent);

                        new Report.Builder(26)
                                .page(mPageId)
                                .docId(data.uuid)
                                .word(data.bookname)
                                .submit();
                    }
                }
            });
        }

        // The check mark shows only in manage mode and never on the add tile. Its drawable is
        // still set even while hidden.
        holder.showCheck(mbIsManageStatus && !data.isAddItem);
        holder.setBookCheck(data.checked);

        if (data.isAddItem) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(data.bookname);
            holder.tvName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the mode is unchanged, which avoids a needless full redraw.
     */
    public void setManageStatus(boolean bIsManageStatus) {
        if (mbIsManageStatus != bIsManageStatus) {
            mbIsManageStatus = bIsManageStatus;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same item objects in a new list, leaving out the add tile and books with an
     * empty uuid.
     */
    public List<BookShelfData> getCheckedBookList()
    {
        List<BookShelfData> list = new ArrayList<BookShelfData>();

        for (BookShelfData data : mDataList) {
            if (!data.isAddItem && data.checked && !TextUtils.isEmpty(data.uuid)) {
                list.add(data);
            }
        }

        return list;
    }

    public boolean hasCheckBook()
    {
        for (BookShelfData data : mDataList) {
            if (!data.isAddItem && data.checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each book is inserted at index 0, so the input [A, B] ends up as [B, A, ...] ahead of the
     * existing items. With withCheck, a tile is appended only if none is present yet.
     */
    public void addBookList(List<BookShelfData> mBookList, boolean withCheck) {
        for (BookShelfData book : mBookList) {
            mDataList.add(0, book);
        }

        // need to add "添加书架" item to the end of the list
        if (withCheck) {
            boolean hasAdditionItem = false;
            for (BookShelfData each : mDataList) {
                if (each.isAddItem == true) {
                    hasAdditionItem = true;
                    break;
                }
            }

            if (!hasAdditionItem) {
                BookShelfData addItem = new BookShelfData();
                addItem.checked = false;
                addItem.isAddItem = true;
                addItem.uuid = "addition";
                mDataList.add(addItem);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Appends the tile to the caller's own list and then hands that list to setAll.
     */
    public void setBookList(List<BookShelfData> mBookList) {
        // set add item!
        BookShelfData addItem = new BookShelfData();
        addItem.checked = false;
        addItem.isAddItem = true;
        addItem.uuid = "addition";
        mBookList.add(addItem);

        setAll(mBookList);
    }

    // return count number of deleted
    public int removeChecked()
    {
        int nDeleteCount = 0;
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            BookShelfData data = mDataList.get(i);
            if (!data.isAddItem && data.checked) {
                mDataList.remove(i);
                nDeleteCount++;
            }
        }

        notifyDataSetChanged();
        return nDeleteCount;
    }

    /**
     * False when the list holds only the add tile or nothing at all.
     */
    public boolean hasUndeletedBook()
    {
        for (BookShelfData book : mDataList) {
            if (!book.isAddItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does not notify; the caller is responsible for redrawing.
     */
    public void clearAllCheck()
    {
        for (BookShelfData data : mDataList) {
            if (!data.isAddItem) {
                data.checked = false;
            }
        }
    }
}
