package com.wellatro.news.ui.share2.data;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: a share finished successfully.
 */
public class ShareSuccessEvent implements IBaseEvent {
}
