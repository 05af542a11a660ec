/*
 * Keeps two card lists in static fields shared by the whole process; the cache methods store the
 * given list reference itself, the getters return null until a list is cached, and clear drops
 * both.
 */
package com.wellatro.news.ui.content.video;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;

public class VideoImmerseDataCache {

    public static ArrayList<Card> sCoverList;
    public static ArrayList<Card> sFullList;

    public static void cacheCoverList(ArrayList<Card> coverList){
        sCoverList = coverList;
    }
    public static ArrayList<Card> getCoverList(){
        return sCoverList;
    }

    public static void cacheFullList(ArrayList<Card> fullList){
        sFullList = fullList;
    }

    public static ArrayList<Card> getFullList(){
        return sFullList;
    }

    public static void clear(){
        sCoverList = null;
        sFullList = null;
    }

}
