package com.wellatro.news.ui.interestsplash.strategy;

/**
 * Which interest-choice UI the home page and a rebooted app show.
 */
public interface IInterestUITypeStrategy {
    /**
     * The home page's interest UI type, 0 when none is shown.
     */
    int getHomeInterestUIType();

    /**
     * 1 when a rebooted app asks for interests, else 0.
     */
    int getRebootInterestUIType();
}
