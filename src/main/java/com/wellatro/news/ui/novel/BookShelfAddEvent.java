/*
 * Carries newly shelved books to BookShelfActivity through EventBus.
 */
package com.wellatro.news.ui.novel;

import java.util.List;

public class BookShelfAddEvent {
    public final List<BookShelfData> books;

    public BookShelfAddEvent(List<BookShelfData> books) {
        this.books = books;
    }

    public List<BookShelfData> getBooks()
    {
        return books;
    }
}
