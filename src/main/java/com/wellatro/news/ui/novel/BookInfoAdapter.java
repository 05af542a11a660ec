/*
 * Adapts the chapter list of the book detail page, showing each row's trimmed chapter name. Rows
 * of NORMAL type open their chapter URL in the web view and send the same read reports as the
 * detail page's read button. Other types, such as the heading added by addFakeItems, get no click
 * handling. The book name reaches the reports only after setBookName has been called.
 */
package com.wellatro.news.ui.novel;

import android.content.Context;
import android.view.View;

import com.wellatro.customwidgets.adapter.SimpleListAdapter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

public class BookInfoAdapter extends SimpleListAdapter<BookInfoData.ChaptersEntity.ChapterEntity, BookInfoViewHolder> {
    public final int mPageId;
    public String bookName;

    public final String uuid;

    public BookInfoAdapter(Context context, int layout, int pageId, String uuid) {
        super(context, layout);
        this.mPageId = pageId;
        this.uuid = uuid;
    }

    public void setBookName(String bookname) {
        bookName = bookname;
    }


    @Override
    public BookInfoViewHolder createViewHolder(View view, int position) {
        return new BookInfoViewHolder(view);
    }

    @Override
    public void bindView(BookInfoViewHolder holder, int position) {
        BookInfoData.ChaptersEntity.ChapterEntity data = mDataList.get(position);
        // Each row needs a non-null chaptername, since it is trimmed here and again on click.
        holder.tvTitle.setText(data.chaptername.trim());

        if (data.type == BookInfoData.ChapterType.NORMAL) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mContext).url(data.url).toolbarType("top").title(data.chaptername.trim()));
                    new Report.Builder(801).page(mPageId).card(92).actionId("ReadNow").docId(uuid).word(bookName).submit();
                    HashMap<String, String> fields = new HashMap<String, String>();
                    fields.put("bookname",bookName);
                    ReportProxy.logEvent(mContext, "ReadBookContent", fields);
                }
            });
        } else {
            // Clears any listener left on this holder from an earlier bind, so heading rows stay
            // inert.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * 添加目录项
     */
    public void addFakeItems(int maxpartnum) {
        // 首先添加一大目录
        final BookInfoData.ChaptersEntity.ChapterEntity chapterEntity = new BookInfoData.ChaptersEntity.ChapterEntity();
        chapterEntity.type = BookInfoData.ChapterType.TITLE_INDEX;
        // For a maxpartnum of 120 the row reads "目录 共120章"; TITLE_INDEX keeps it unclickable in
        // bindView.
        chapterEntity.chaptername = "目录 共" + maxpartnum + "章";
        mDataList.add(chapterEntity);
    }
}
