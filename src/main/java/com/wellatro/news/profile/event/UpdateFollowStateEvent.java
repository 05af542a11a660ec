/*
 * Event reporting a user's follow state, whether that state is still loading, and whether the
 * change was made manually.
 */
package com.wellatro.news.profile.event;

import com.wellatro.news.event.IBaseEvent;

public class UpdateFollowStateEvent implements IBaseEvent {

    public String mUtk;
    public boolean mbIsFollowed;
    public boolean mbIsLoading;
    public boolean mbIsFinalState;// 表示最终状态

    // 是否是用户手动去关注的
    public boolean isManually;

    public UpdateFollowStateEvent(String utk, boolean isLoading, boolean isFollowed) {
        mUtk = utk;
        mbIsFollowed = isFollowed;
        mbIsLoading = isLoading;
        // Final state is always the opposite of loading, so a loading event is never final and a
        // finished one always is.
        mbIsFinalState = !isLoading;
    }

    public UpdateFollowStateEvent(String utk, boolean isLoading, boolean isFollowed, boolean manually) {
        this(utk, isLoading, isFollowed);
        // The three-argument constructor leaves this false.
        isManually = manually;
    }

    public boolean isManually() {
        return isManually;
    }

}
