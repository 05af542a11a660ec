/*
 * Event naming a user by utk together with an int operation code. The OP annotation marks that
 * code but declares no values and is only present at compile time.
 */
package com.wellatro.news.profile.event;

import com.wellatro.news.event.IBaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpdateFansCountEvent implements IBaseEvent {

    /**
     * SOURCE retention keeps the annotation out of class files, so nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OP {

    }

    public String utk;
    @OP
    public int operation;

    public UpdateFansCountEvent(String utk, @OP int operation) {
        this.utk = utk;
        this.operation = operation;
    }
}
