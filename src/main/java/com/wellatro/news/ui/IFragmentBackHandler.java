package com.wellatro.news.ui;

/**
 * A fragment that wants the first look at the back key of its host activity.
 */
public interface IFragmentBackHandler {
    /**
     * @return true when the fragment has consumed the back press, so the activity does nothing more
     */
    boolean onFragmentBackPressed();
}
