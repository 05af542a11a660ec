/*
 * Holds one reading-history record for a comic album: its ids, title, cover images, type, author,
 * the chapter being read and when it was last read. It is a plain Serializable value object that
 * ComicReadingHistoryDao stores keyed by albumId, while equality and hashing here follow docId
 * alone.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ComicReadingHistory implements Serializable {
    private String albumId;
    private String docId;
    private String title;
    private String cover_h;
    private String cover_v;
    private String type;
    private String author;
    private String reading_chapter_id;
    private String reading_chapter_url;
    private int reading_chapter_order_num;
    private long last_reading_time;

    public ComicReadingHistory() {
    }

    /**
     * Every field except albumId keeps its default: null for strings and 0 for the order number
     * and the timestamp.
     */
    public ComicReadingHistory(String albumId) {
        this.albumId = albumId;
    }

    /**
     * The parameter order matches the DAO's column order, and ComicReadingHistoryDao.readEntity
     * passes cursor values positionally in that order.
     */
    public ComicReadingHistory(String albumId, String docId, String title, String cover_h, String cover_v, String type, String author,
                               String reading_chapter_id, String reading_chapter_url, int reading_chapter_order_num, long last_reading_time) {
        this.albumId = albumId;
        this.docId = docId;
        this.title = title;
        this.cover_h = cover_h;
        this.cover_v = cover_v;
        this.type = type;
        this.author = author;
        this.reading_chapter_id = reading_chapter_id;
        this.reading_chapter_url = reading_chapter_url;
        this.reading_chapter_order_num = reading_chapter_order_num;
        this.last_reading_time = last_reading_time;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_h() {
        return cover_h;
    }

    public void setCover_h(String cover_h) {
        this.cover_h = cover_h;
    }

    public String getCover_v() {
        return cover_v;
    }

    public void setCover_v(String cover_v) {
        this.cover_v = cover_v;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReading_chapter_id() {
        return reading_chapter_id;
    }

    public void setReading_chapter_id(String reading_chapter_id) {
        this.reading_chapter_id = reading_chapter_id;
    }

    public String getReading_chapter_url() {
        return reading_chapter_url;
    }

    public void setReading_chapter_url(String reading_chapter_url) {
        this.reading_chapter_url = reading_chapter_url;
    }

    public int getReading_chapter_order_num() {
        return reading_chapter_order_num;
    }

    public void setReading_chapter_order_num(int reading_chapter_order_num) {
        this.reading_chapter_order_num = reading_chapter_order_num;
    }

    public long getLast_reading_time() {
        return last_reading_time;
    }

    public void setLast_reading_time(long last_reading_time) {
        this.last_reading_time = last_reading_time;
    }

    @Override
    public String toString() {
        // The int order number is formatted through %s and the long timestamp through %d.
        // String.format uses the default locale.
        return String.format("Album %s docId %s latest chapter id is %s (order_num = %s), timestamp is %d",
                albumId, docId, reading_chapter_id, reading_chapter_order_num, last_reading_time);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ComicReadingHistory) {
            return TextUtils.equals(((ComicReadingHistory) obj).docId, docId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return docId.hashCode();
    }
}
