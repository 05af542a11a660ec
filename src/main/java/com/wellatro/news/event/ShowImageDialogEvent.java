package com.wellatro.news.event;

/** Asks the home screen to offer the picture setting (posted when the network turns slow). */
public class ShowImageDialogEvent implements IBaseEvent {
}
