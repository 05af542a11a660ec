/*
 * An event type with no fields, typed as an ad event.
 */
package com.wellatro.news.ui.navibar.infobar;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class UpdateHotWordEvent implements IBaseAdEvent {

}
