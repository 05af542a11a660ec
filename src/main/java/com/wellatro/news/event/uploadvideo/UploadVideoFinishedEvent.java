package com.wellatro.news.event.uploadvideo;

/**
 * A video upload finished.
 */
public class UploadVideoFinishedEvent extends UploadVideoEvent {
}
