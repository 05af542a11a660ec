package com.wellatro.news.event.login;

import com.wellatro.news.event.IBaseEvent;

/**
 * The active account changed (login, guest creation or relogin).
 */
public class LoginEvent implements IBaseEvent {
}
