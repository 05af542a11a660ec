package com.wellatro.news.lockscreen.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document the lock screen shows. Gson reads it from the "push_list" entries; getters and
 * setters serve the local copy kept as JSON.
 */
public class LockScreenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("docid")
    private String docId;
    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String summary;
    @SerializedName("image")
    private String image;
    /**
     * Time in milliseconds until which the document may show.
     */
    @SerializedName("date")
    private long date;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Two entries are the same document when their doc ids match, so a list holds each once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LockScreenBean)) {
            return false;
        }
        String other = ((LockScreenBean) o).docId;
        return docId == null ? other == null : docId.equals(other);
    }

    @Override
    public int hashCode() {
        return docId == null ? 0 : docId.hashCode();
    }
}
