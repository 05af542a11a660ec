package com.wellatro.news.event.doc;

import com.wellatro.news.event.IBaseEvent;

/** A new skin was loaded; the screens redraw with it. */
public class SkinLoaderEvent implements IBaseEvent {
}
