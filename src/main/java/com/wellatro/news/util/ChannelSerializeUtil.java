package com.wellatro.news.util;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes cached lists to files, each as a serialized ArrayList that SerializeUtil reads back. A
 * copy of the list is written, so the caller may go on changing it.
 */
public final class ChannelSerializeUtil {

    private ChannelSerializeUtil() {
    }

    public static void saveNewsListToFile(List<Card> newsList, String path) {
        saveList(newsList, path);
    }

    /**
     * The ugc channel's cards, read back as UgcJokeCard items.
     */
    public static void saveUgcListToFile(List<Card> newsList, String path) {
        saveList(newsList, path);
    }

    public static void saveFollowingFriendsListToFile(List<UserFriend> friends, String path) {
        saveList(friends, path);
    }

    public static void saveDiscoveryCardsToFile(List<Card> cards, String path) {
        saveList(cards, path);
    }

    /**
     * A null list writes nothing.
     */
    private static void saveList(List<?> list, String path) {
        if (list == null) {
            return;
        }
        SerializeUtil.saveObjectToFile(new ArrayList<>(list), path);
    }
}
