/*
 * A serializable value holding a recommended channel's from id, game name and word. equals and
 * hashCode both cover all three fields and treat two nulls as a match, so instances work as set
 * members and map keys.
 */
package com.wellatro.news.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class RecommendChannel implements Serializable {
    private static final long serialVersionUID = -561256092416396105L;

    private String fromId;
    private String gameName;
    private String word;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a RecommendChannel.
        if (o == null || getClass() != o.getClass()) return false;

        RecommendChannel that = (RecommendChannel) o;

        if (fromId != null ? !fromId.equals(that.fromId) : that.fromId != null) return false;
        if (gameName != null ? !gameName.equals(that.gameName) : that.gameName != null)
            return false;
        return word != null ? word.equals(that.word) : that.word == null;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31, and a null field adds 0, matching the null
        // handling in equals.
        int result = fromId != null ? fromId.hashCode() : 0;
        result = 31 * result + (gameName != null ? gameName.hashCode() : 0);
        result = 31 * result + (word != null ? word.hashCode() : 0);
        return result;
    }
}
