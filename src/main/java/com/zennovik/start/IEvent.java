package com.zennovik.start;

/**
 * A handler registered with the dispatchers: execute runs an event, executeResult delivers a
 * result back under the same name.
 */
public interface IEvent {
    void execute(String event, Object body);

    void executeResult(String event, Object body);
}
