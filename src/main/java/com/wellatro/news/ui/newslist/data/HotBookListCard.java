/*
 * Parses a hot book list card: base fields first, then the "books" array. Only entries whose name,
 * cover, click count and uuid are all non-empty are kept. fromJson returns the card only when at
 * least LEN books survive, so a list with just two valid books is discarded as a whole.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "hot_book_list")
public class HotBookListCard extends Card {
    private static final long serialVersionUID = 3L;
    /**
     * Null until fromJson finds a "books" array, and stays null when that key is missing.
     */
    public HotBookListCard.BookInformation[] book_items;

    public static class BookInformation implements Serializable {
        private static final long serialVersionUID = 3L;
        public String bookName;
        public String coverImageUrl;
        public String readerNumber;
        public String uuid;

        public BookInformation(String bookName, String coverImageUrl, String readerNumber, String uuid) {
            this.bookName = bookName;
            this.coverImageUrl = coverImageUrl;
            this.readerNumber = readerNumber;
            this.uuid = uuid;
        }
    }

    @Nullable
    public static HotBookListCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            HotBookListCard card = new HotBookListCard();
            Card.fromJson(card, jsonObject);
            JSONArray jsarr = jsonObject.optJSONArray("books");
            if (jsarr != null) {
                int len = jsarr.length();
                ArrayList<HotBookListCard.BookInformation> tempBookList = new ArrayList<>();

                // Entries that are not objects, or that lack any of the four strings, are skipped;
                // e.g. five entries with one missing its cover give four books.
                for (int i = 0; i < len; ++i) {
                    JSONObject jsobj = jsarr.optJSONObject(i);
                    if (jsobj != null) {
                        HotBookListCard.BookInformation bookInformation = null;
                        String bookName = jsobj.optString("bookname");
                        String coverImageUrl = jsobj.optString("cover");
                        // readerNumber keeps the click count as text.
                        String readerNumber = jsobj.optString("clickcount");
                        String uuid = jsobj.optString("uuid");
                        if (!TextUtils.isEmpty(bookName) && !TextUtils.isEmpty(coverImageUrl) && !TextUtils.isEmpty(readerNumber) && !TextUtils.isEmpty(uuid)) {
                            bookInformation = new HotBookListCard.BookInformation(bookName, coverImageUrl, readerNumber, uuid);
                            tempBookList.add(bookInformation);
                        }
                    }
                }

                card.book_items = tempBookList.toArray(new HotBookListCard.BookInformation[tempBookList.size()]);
            }

            // Requires at least LEN entries; with LEN at 3, a list of two returns null, as does a
            // missing "books" array.
            return card.book_items != null && card.book_items.length >= LEN ? card : null;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    /**
     * fromJson reads this at parse time, so changing it changes the minimum for every later parse.
     */
    public static int LEN = 3;
}
