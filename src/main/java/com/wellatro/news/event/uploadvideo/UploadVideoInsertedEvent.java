package com.wellatro.news.event.uploadvideo;

/**
 * A new video upload was queued.
 */
public class UploadVideoInsertedEvent extends UploadVideoEvent {
}
