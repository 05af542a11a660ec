package com.wellatro.vine.view;

import android.widget.ProgressBar;

/**
 * A vine video view that shows its playing progress on a progress bar given from outside.
 */
public interface IVineVideoView {

    void attachProgressBar(ProgressBar progressBar);
}
