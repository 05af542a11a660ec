package unnamed;

import com.sina.weibo.sdk.share.ShareTransActivity;

/** Holds the {@link ShareTransActivity} passed to the constructor. */
public final class ShareTransActivityHolder implements ActivityCallback {
    /**
     * Final, so the held activity is fixed at construction.
     */
    public final ShareTransActivity activity;

    public ShareTransActivityHolder(ShareTransActivity activity) {
        this.activity = activity;
    }
}
