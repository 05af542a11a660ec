package com.wellatro.news.profile.action;

/** Told how an action on a profile (such as reporting a user) ended. */
public interface ActionListener {
    void success(Object result);

    void failed();
}
