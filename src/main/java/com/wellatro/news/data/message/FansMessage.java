package com.wellatro.news.data.message;

/** A notice that someone new follows the reader. */
public class FansMessage extends BaseMessage {

    @Override
    public int getMessageType() {
        return FANS;
    }
}
