/*
 * Contract by which a notification service reports its lookup name and the Service class that
 * backs it.
 */
package com.wellatro.news.push.notification;

public interface INotificationService {
    String name();

    Class getServiceClass();
}
