package com.wellatro.news.data.provider;

/** The push information that the app hands its modules. */
public interface PushInfoDataProvider {
}
