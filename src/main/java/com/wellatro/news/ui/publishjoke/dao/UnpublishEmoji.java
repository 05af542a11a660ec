package com.wellatro.news.ui.publishjoke.dao;

/**
 * The span of one emoji in the text of the draft saved at update_ts. Stored by UnpublishEmojiDao.
 */
public class UnpublishEmoji {
    private long update_ts;
    private int pos_start;
    private int pos_end;

    public UnpublishEmoji() {
    }

    public UnpublishEmoji(long update_ts, int pos_start, int pos_end) {
        this.update_ts = update_ts;
        this.pos_start = pos_start;
        this.pos_end = pos_end;
    }

    public long getUpdate_ts() {
        return update_ts;
    }

    public void setUpdate_ts(long update_ts) {
        this.update_ts = update_ts;
    }

    public int getPos_start() {
        return pos_start;
    }

    public void setPos_start(int pos_start) {
        this.pos_start = pos_start;
    }

    public int getPos_end() {
        return pos_end;
    }

    public void setPos_end(int pos_end) {
        this.pos_end = pos_end;
    }
}
