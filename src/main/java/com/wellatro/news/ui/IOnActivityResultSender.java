package com.wellatro.news.ui;

/**
 * An activity that hands its activity results to the receiver set here (null to stop).
 */
public interface IOnActivityResultSender {
    void setReceiver(IOnActivityResultReceiver receiver);
}
