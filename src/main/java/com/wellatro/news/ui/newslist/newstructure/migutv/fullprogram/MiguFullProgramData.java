package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram;

import java.io.Serializable;

/**
 * What the full program page of a Migu TV category is opened with: the category, the time of the
 * program list and the text that describes that time. It travels in a Bundle, so it is
 * Serializable.
 */
public class MiguFullProgramData implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String categoryId;
    public final long programListTime;
    public final String description;

    private MiguFullProgramData(Builder builder) {
        categoryId = builder.categoryId;
        programListTime = builder.programListTime;
        description = builder.description;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String categoryId;
        private long programListTime;
        private String description;

        private Builder() {
        }

        public Builder categoryId(String val) {
            categoryId = val;
            return this;
        }

        public Builder programListTime(long val) {
            programListTime = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public MiguFullProgramData build() {
            return new MiguFullProgramData(this);
        }
    }
}
