/*
 * Has no fields; the event type itself is the message.
 */
package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.event.IBaseEvent;

public class UpdateTopBarEvent implements IBaseEvent {

}
