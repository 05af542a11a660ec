/*
 * Carries the interest id and template chosen for a vertical navigation page as a Serializable
 * value, so it can travel in a fragment's argument Bundle. Values are set on the mutable Builder
 * fields and then copied into final fields by build.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.presentation;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

import java.io.Serializable;

public class VerticalNavigationData implements Serializable {
    /**
     * Bundle key that VerticalNavigationFragment uses both to store and to read this object.
     */
    public static final String VERTICAL_NAVIGATION_DATA = "vertical_navigation_data";

    private static final long serialVersionUID = 1L;

    public final String interestId;
    public final FullContentNaviItem.TEMPLATE template;

    private VerticalNavigationData(Builder builder) {
        interestId = builder.interestId;
        template = builder.template;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String interestId;
        public FullContentNaviItem.TEMPLATE template;

        private Builder() {
        }

        public VerticalNavigationData build() {
            return new VerticalNavigationData(this);
        }
    }
}
