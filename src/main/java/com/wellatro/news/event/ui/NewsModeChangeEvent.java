/*
 * Event carrying the current mode as an int and whether to animate the change; the one-argument
 * constructor leaves isChangeAnim false.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class NewsModeChangeEvent implements IBaseEvent {

    public int currentMode;
    public boolean isChangeAnim;

    public NewsModeChangeEvent(int currentMode) {
        this.currentMode = currentMode;
    }

    public NewsModeChangeEvent(int currentMode, boolean isChangeAnim) {
        this.currentMode = currentMode;
        this.isChangeAnim = isChangeAnim;
    }
}
