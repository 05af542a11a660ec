/*
 * Empty Dagger module: it declares no bindings, so including it adds nothing to a graph.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

@dagger.Module
public class ComicBoardListModule {
}
