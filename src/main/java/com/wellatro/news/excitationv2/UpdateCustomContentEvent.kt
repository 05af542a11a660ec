/*
 * Marker event type with no fields of its own.
 */
package com.wellatro.news.excitationv2

import com.wellatro.news.event.IBaseEvent

class UpdateCustomContentEvent : IBaseEvent
