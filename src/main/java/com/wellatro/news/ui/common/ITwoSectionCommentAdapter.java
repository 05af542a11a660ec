package com.wellatro.news.ui.common;

/**
 * An adapter whose comments stand in two sections (for example hot and latest), each loaded more
 * on its own; the loading and error cards call back into it.
 */
public interface ITwoSectionCommentAdapter {
    void fetchComments(boolean shouldScroll);

    void appendMoreCommentsToFirstSection(boolean shouldScroll);

    void appendMoreCommentsToSecondSection(boolean shouldScroll);
}
