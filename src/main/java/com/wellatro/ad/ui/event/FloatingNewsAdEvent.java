/*
 * Event with no fields, so its type alone is the message.
 */
package com.wellatro.ad.ui.event;

public class FloatingNewsAdEvent implements IBaseAdEvent {

}
