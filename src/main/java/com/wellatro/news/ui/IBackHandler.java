/*
 * Contract for being told which Fragment is currently selected.
 */
package com.wellatro.news.ui;

import androidx.fragment.app.Fragment;

public interface IBackHandler {
    public void setSelectedFragment(Fragment selectedFragment);
}
