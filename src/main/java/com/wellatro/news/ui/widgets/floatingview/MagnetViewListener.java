package com.wellatro.news.ui.widgets.floatingview;

/**
 * Listener for handling specific magnetic view interactions.
 */

public interface MagnetViewListener {

    /**
     * On Magnetic View is clicked.
     */

    void onClick(FloatingMagnetView magnetView);

}
