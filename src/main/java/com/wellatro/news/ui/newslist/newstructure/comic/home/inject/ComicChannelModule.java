package com.wellatro.news.ui.newslist.newstructure.comic.home.inject;

import dagger.Module;

/**
 * 一点动漫页面的dagger2模块
 */
@Module
public abstract class ComicChannelModule {
}
