package com.wellatro.news.event.uploadvideo;

import com.wellatro.news.event.IBaseEvent;

/**
 * Base of the video upload events.
 */
public class UploadVideoEvent implements IBaseEvent {
}
