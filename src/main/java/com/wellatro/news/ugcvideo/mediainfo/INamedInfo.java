package com.wellatro.news.ugcvideo.mediainfo;

/**
 * Something a video is published under (a topic or a talk), shown by its name.
 */
public interface INamedInfo {
    String getName();
}
