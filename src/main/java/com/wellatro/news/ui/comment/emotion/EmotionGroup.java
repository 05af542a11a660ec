package com.wellatro.news.ui.comment.emotion;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of emotions shown as pages of row x column cells of size dp, rowMargin apart (dp, or a
 * share of the free height when below 1). With a delete key, the last cell of every page is DEL
 * and a short last page is filled with NULL. Groups sort by order. Read from an emotionGroup.json
 * (Gson) or filled in code.
 */
public class EmotionGroup implements Comparable<EmotionGroup> {

    public boolean withDel;
    public int order;
    public int resType;
    public String typeThumbnail;
    public int row;
    public int column;
    public int size;
    public float rowMargin;
    public List<Emotion> emotions = new ArrayList<>();
    private transient List<Emotion> pagedEmotions;

    public EmotionGroup() {
        this(true);
    }

    public EmotionGroup(boolean withDel) {
        this.withDel = withDel;
    }

    public void setEmotions(List<Emotion> emotions) {
        this.emotions = emotions == null ? new ArrayList<Emotion>() : emotions;
        pagedEmotions = null;
    }

    /** The cells of every page in order, delete keys and fillers included. */
    public List<Emotion> getEmotions() {
        if (pagedEmotions == null) {
            if (!withDel || getCountPerPage() <= 1) {
                pagedEmotions = emotions;
            } else {
                List<Emotion> cells = new ArrayList<>();
                int perPage = getCountPerPage() - 1;
                for (int page = 0; page < getPageCount(); page++) {
                    int start = page * perPage;
                    int end = Math.min(start + perPage, emotions.size());
                    cells.addAll(emotions.subList(start, end));
                    for (int i = end - start; i < perPage; i++) {
                        cells.add(Emotion.NULL);
                    }
                    cells.add(Emotion.DEL);
                }
                pagedEmotions = cells;
            }
        }
        return pagedEmotions;
    }

    public int getCountPerPage() {
        return row * column;
    }

    public int getPageCount() {
        int perPage = withDel ? getCountPerPage() - 1 : getCountPerPage();
        if (perPage <= 0 || emotions == null) {
            return 0;
        }
        return (emotions.size() + perPage - 1) / perPage;
    }

    public int getResType() {
        return resType;
    }

    public String getTypeThumbnail() {
        return typeThumbnail;
    }

    public void setTypeThumbnail(String typeThumbnail) {
        this.typeThumbnail = typeThumbnail;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
        pagedEmotions = null;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
        pagedEmotions = null;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public float getRowMargin() {
        return rowMargin;
    }

    public void setRowMargin(float rowMargin) {
        this.rowMargin = rowMargin;
    }

    @Override
    public int compareTo(EmotionGroup other) {
        return Integer.compare(order, other.order);
    }
}
