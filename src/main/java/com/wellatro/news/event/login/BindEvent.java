package com.wellatro.news.event.login;

import com.wellatro.news.event.IBaseEvent;

/**
 * A mobile number or third-party account was bound to the active account.
 */
public class BindEvent implements IBaseEvent {
}
