/*
 * Holds Migu navigation jump state, a target category id and a card value, in one shared instance
 * that callers write and read. The newInstance method creates that instance lazily on first call,
 * checking for null again while holding the class lock.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

public class MiguJumpManager {
    /**
     * This shared instance stays null until newInstance is first called.
     */
    public static MiguJumpManager sMiguJumpManager;
    public String currentCategory;
    public String currentCategoryId;
    public String jumpCardValue;
    public String jumpCategoryId;

    public static MiguJumpManager newInstance() {
        if (sMiguJumpManager == null) {
            synchronized (MiguJumpManager.class) {
                if (sMiguJumpManager == null) {
                    sMiguJumpManager = new MiguJumpManager();
                }
            }
        }
        return sMiguJumpManager;
    }

    /**
     * Each value stays until it is overwritten, and nothing here clears it.
     */
    public void setJumpCategoryId(String jumpCategoryId) {
        this.jumpCategoryId = jumpCategoryId;
    }

    public void setJumpCardValue(String jumpCardValue) {
        this.jumpCardValue = jumpCardValue;
    }

    /**
     * This returns null until setJumpCategoryId has been called on the shared instance.
     */
    public String getJumpCategoryId() {
        return this.jumpCategoryId;
    }

    public String getJumpCardValue() {
        return this.jumpCardValue;
    }
}
