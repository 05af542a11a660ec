package com.wellatro.news.ui.newslist.newstructure.comic.bean;

/**
 * Entity of the COMICFAVORITE table, as ComicFavoriteDao reads and writes it.
 */
public class ComicFavorite {
    private String albumId;
    private String docId;
    private String title;
    private String cover_h;
    private String cover_v;
    private String type;
    private String reading_chapter_id;
    private String reading_chapter_url;
    private int reading_chapter_order_num;
    private String newest_chapter_id;
    private String newest_chapter_url;
    private int newest_chapter_order_num;

    public ComicFavorite() {
    }

    public ComicFavorite(String albumId, String docId, String title, String cover_h, String cover_v, String type, String reading_chapter_id, String reading_chapter_url, int reading_chapter_order_num, String newest_chapter_id, String newest_chapter_url, int newest_chapter_order_num) {
        this.albumId = albumId;
        this.docId = docId;
        this.title = title;
        this.cover_h = cover_h;
        this.cover_v = cover_v;
        this.type = type;
        this.reading_chapter_id = reading_chapter_id;
        this.reading_chapter_url = reading_chapter_url;
        this.reading_chapter_order_num = reading_chapter_order_num;
        this.newest_chapter_id = newest_chapter_id;
        this.newest_chapter_url = newest_chapter_url;
        this.newest_chapter_order_num = newest_chapter_order_num;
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

    public String getNewest_chapter_id() {
        return newest_chapter_id;
    }

    public void setNewest_chapter_id(String newest_chapter_id) {
        this.newest_chapter_id = newest_chapter_id;
    }

    public String getNewest_chapter_url() {
        return newest_chapter_url;
    }

    public void setNewest_chapter_url(String newest_chapter_url) {
        this.newest_chapter_url = newest_chapter_url;
    }

    public int getNewest_chapter_order_num() {
        return newest_chapter_order_num;
    }

    public void setNewest_chapter_order_num(int newest_chapter_order_num) {
        this.newest_chapter_order_num = newest_chapter_order_num;
    }
}
