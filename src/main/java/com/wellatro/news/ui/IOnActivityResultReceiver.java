package com.wellatro.news.ui;

import android.content.Intent;

/**
 * Gets the activity results that the host activity hands on (for example from a share or login
 * SDK screen).
 *
 * @see IOnActivityResultSender
 */
public interface IOnActivityResultReceiver {
    /**
     * @return true when the result was handled
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
