package com.wellatro.news.push.notification;

/** A doc recommended in the notification bar, as the server sends it (read with Gson). */
public class NotificationRecommend {
    private String docid;
    private String name;

    public String getDocid() {
        return docid;
    }

    public String getName() {
        return name;
    }
}
