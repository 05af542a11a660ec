package com.wellatro.news.data.provider;

/** The skin information that the app hands its modules. */
public interface SkinInfoDataProvider {
}
